/*
 * Glide resource for a decoded drawable whose behaviour depends on kind: 0 for an ordinary
 * drawable, any other value for a GifAnimationDrawable. For a plain drawable, recycle does nothing
 * and size is four bytes per intrinsic pixel. For an animated one, recycle stops playback,
 * releases the frame loader's targets and returns the decoder's buffers and bitmaps to their
 * pools, and size adds up those same buffers.
 */
package app.images;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.bitmap.FrameBitmapProvider;
import app.gif.FrameLoader;
import app.gif.FrameTarget;
import app.gif.GifAnimationDrawable;
import app.gifdecoder.GifFrameDecoder;
import app.pool.ArrayBufferPool;
import app.pool.BitmapRecycler;

import com.bumptech.glide.q_2;

public final class SizedDrawableResource extends DrawableResource {
    // 0 wraps a plain drawable, any other value a GifAnimationDrawable
    public final int kind;

    public SizedDrawableResource(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final void recycle() {
        switch (kind) {
            case 0:
                return;
            default: {
                GifAnimationDrawable gifDrawable = (GifAnimationDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                FrameLoader frameLoader = gifDrawable.state.frameLoader;
                frameLoader.callbacks.clear();
                Bitmap firstFrame = frameLoader.firstFrame;
                if (firstFrame != null) {
                    // The first frame goes back to the bitmap pool and the field is nulled, so a
                    // second recycle would skip it instead of returning it twice.
                    frameLoader.bitmapPool.put(firstFrame);
                    frameLoader.firstFrame = null;
                }
                frameLoader.isRunning = false;
                FrameTarget currentTarget = frameLoader.currentTarget;
                q_2 requestManager = frameLoader.requestManager;
                // Each of the three frame targets (current, next, pending) is passed to the
                // request manager's l only when it is set, and is then nulled so it is not passed
                // again.
                if (currentTarget != null) {
                    requestManager.l(currentTarget);
                    frameLoader.currentTarget = null;
                }
                FrameTarget nextTarget = frameLoader.nextTarget;
                if (nextTarget != null) {
                    requestManager.l(nextTarget);
                    frameLoader.nextTarget = null;
                }
                FrameTarget pendingTarget = frameLoader.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.l(pendingTarget);
                    frameLoader.pendingTarget = null;
                }
                GifFrameDecoder frameDecoder = (GifFrameDecoder) frameLoader.decoder;
                // The decoder drops its header, raw data and frame data. Each scratch array
                // (workBuffer, pixels, block) is returned to the array pool only when both the
                // array and the pool exist, and previousImage goes to the bitmap pool.
                frameDecoder.header = null;
                byte[] workBuffer = frameDecoder.workBuffer;
                FrameBitmapProvider bitmapProvider = frameDecoder.bitmapProvider;
                if (workBuffer != null) {
                    ArrayBufferPool arrayPool = (ArrayBufferPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(workBuffer);
                    }
                }
                int[] pixels = frameDecoder.pixels;
                if (pixels != null) {
                    ArrayBufferPool arrayPool = (ArrayBufferPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(pixels);
                    }
                }
                Bitmap previousImage = frameDecoder.previousImage;
                if (previousImage != null) {
                    ((BitmapRecycler) bitmapProvider.bitmapPool).put(previousImage);
                }
                frameDecoder.previousImage = null;
                frameDecoder.rawData = null;
                frameDecoder.frameData = null;
                byte[] block = frameDecoder.block;
                if (block != null) {
                    ArrayBufferPool arrayPool = (ArrayBufferPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(block);
                    }
                }
                frameLoader.isCleared = true;
                return;
            }
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (kind) {
            default:
                return GifAnimationDrawable.class;
            case 0:
                return this.drawable.getClass();
        }
    }

    @Override
    public final int getSize() {
        switch (kind) {
            default: {
                FrameLoader frameLoader = ((GifAnimationDrawable) this.drawable).state.frameLoader;
                GifFrameDecoder frameDecoder = (GifFrameDecoder) frameLoader.decoder;
                // Example: 10,000 bytes of raw data, a 1,024-byte work buffer, 250,000 pixels and
                // a frameSize of 1,000,000 give 11,024 + 1,000,000 + 1,000,000 = 2,011,024 bytes.
                // Each int in pixels is counted as four bytes.
                int size = frameDecoder.rawData.limit() + frameDecoder.workBuffer.length;
                return frameDecoder.pixels.length * 4 + size + frameLoader.frameSize;
            }
            case 0:
                // For example, 100 by 50 gives 20,000 bytes. A width of -1 with a height of 50
                // gives -200, which Math.max lifts to 1.
                return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
        }
    }

    @Override
    public final void initialize() {
        switch (kind) {
            // Kind 1 goes straight to the GIF's first frame. Any other kind checks the drawable's
            // actual type: a BitmapDrawable has its bitmap prepared, and a drawable that is
            // neither a bitmap nor a GIF is left alone.
            case 1: {
                ((GifAnimationDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
                break;
            }
            default: {
                if (this.drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) this.drawable).getBitmap().prepareToDraw();
                    break;
                }
                if (!(this.drawable instanceof GifAnimationDrawable)) break;
                ((GifAnimationDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
            }
        }
    }
}
