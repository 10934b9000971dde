/*
 * Gives static wrappers for single platform calls: storage and battery constraints on a job
 * builder, a notification channel with id common, and clipping a region out of a canvas.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.graphics.Canvas;
import android.graphics.RectF;

public abstract class NotificationUtils {
    public static void setStorageNotLow(JobInfo.Builder builder, final boolean notLow) {
        builder.setRequiresStorageNotLow(notLow);
    }

    /**
     * Only constructs the channel with default importance; it exists on the device once passed to
     * NotificationManager.createNotificationChannel.
     */
    public static NotificationChannel createChannel() {
        return new NotificationChannel("common", "Common", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel getChannel(final NotificationManager manager) {
        // Returns null when no channel with id common has been created yet.
        return manager.getNotificationChannel("common");
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, final boolean notLow) {
        builder.setRequiresBatteryNotLow(notLow);
    }

    public static void clipOutBounds(Canvas canvas, final RectF bounds) {
        canvas.clipOutRect(bounds);
    }
}
