/*
 * Draws 50 randomly placed, scaled and translucent copies of one bitmap, which is read from the
 * view's styled attributes. While the view is attached, accelerometer readings update the tilt
 * field, and a background HandlerThread's handler gets a message after every draw. onMeasure
 * builds the flakes array and onAttachedToWindow creates calcHandler, so both must run before
 * onDraw.
 */
package com.valvarex.snowingview.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.View;

import b6.DisplayUtil;

import cd.StyleableIds;

import d0.Snowflake;

import java.util.Random;

import l.FrameHandler;

import dd.RandomHolder;

public class SnowingView extends View implements SensorEventListener {
    private static final int MSG_CALC = 233;
    public Context context;
    public SensorManager sensorManager;
    public Snowflake[] flakes;
    public Bitmap flakeBitmap;
    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    public float tilt;
    public long lastTime = -1;

    public HandlerThread calcThread;
    public FrameHandler calcHandler;
    public Matrix matrix;
    public float pivotX;
    public float pivotY;

    public SnowingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.SnowingView);
        flakeBitmap = BitmapFactory.decodeResource(getResources(), ta.getResourceId(0, -1));
        pivotX = flakeBitmap.getWidth() / 2f;
        pivotY = flakeBitmap.getHeight() / 2f;
        ta.recycle();

        this.context = context;
        // The layout editor gets no sensor manager, so it stays null and the later null checks
        // skip sensor registration.
        if (!isInEditMode()) {
            sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        }

        matrix = new Matrix();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Each attach starts the tilt sensor and the calculation thread that a detach stops. */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }

        calcThread = new HandlerThread("calculate_thread");
        calcThread.start();

        // Because the handler is bound to calcThread's looper, its messages are handled off the UI
        // thread.
        calcHandler = new FrameHandler(this, calcThread.getLooper(), 6);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        // Pending frame messages are cleared before the looper quits.
        calcHandler.removeMessages(MSG_CALC);
        calcThread.quit();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Snowflake flake : flakes) {
            // The bitmap is scaled about its own centre and then shifted by the flake position.
            // For example, a 40x40 bitmap at scale 0.5 covers pixels 10 to 30 before the shift.
            matrix.setTranslate(0, 0);
            matrix.postScale(flake.scale, flake.scale, pivotX, pivotY);
            matrix.postTranslate(flake.x, flake.y);
            paint.setColor(flake.color);
            canvas.drawBitmap(flakeBitmap, matrix, paint);
        }

        // Each frame queues one message for the calculation thread.
        calcHandler.sendEmptyMessage(MSG_CALC);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // Every measure pass discards the old flakes and places new random ones.
        flakes = new Snowflake[50];
        for (int i = 0; i < flakes.length; i++) {
            Snowflake snowflake = new Snowflake();
            Random random = RandomHolder.RANDOM;
            // x falls in [-bitmapWidth, viewWidth + bitmapWidth). With width 1080 and a 40 px
            // bitmap, that is -40 to 1120, so a flake can start partly off screen.
            snowflake.x = random.nextFloat() * (viewWidth + flakeBitmap.getWidth() * 2) - flakeBitmap.getWidth();
            snowflake.y = random.nextFloat() * (viewHeight + flakeBitmap.getHeight() * 2) - flakeBitmap.getHeight();
            float minSize = DisplayUtil.dpToPx(context, 75f);
            float maxSize = DisplayUtil.dpToPx(context, 150f);
            if (minSize != maxSize) {
                minSize += random.nextFloat() * (maxSize - minSize);
            }
            snowflake.size = minSize;
            // Addition binds tighter than the shift, so the alpha is 10 to 254 and the RGB is
            // zero. Only that alpha affects the drawn bitmap.
            snowflake.color = random.nextInt(245) + 10 << 24;
            // Scale ranges from 0.3 to 1.0.
            snowflake.scale = random.nextFloat() * 0.7f + 0.3f;
            flakes[i] = new Snowflake(snowflake);
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // X-axis acceleration in m/s² is turned into g and then divided by ten, so a reading of
        // 9.81 gives 0.1.
        tilt = event.values[0] / 9.81f / 10f;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
