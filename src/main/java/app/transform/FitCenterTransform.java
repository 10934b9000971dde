/*
 * Scales a bitmap to fit inside the target size with its aspect ratio kept, using Glide's
 * TransformationUtils.fitCenter. It has no state, so all instances are equal and share one hash.
 * Its disk cache key is the same string Glide's own FitCenter writes.
 */
package app.transform;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class FitCenterTransform extends BitmapTransformation {
    public static final byte[] ID = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public final boolean equals(Object object) {
        // Equality by type alone matches the constant hash code, so Glide treats any two instances
        // as the same transformation.
        return object instanceof FitCenterTransform;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only these bytes feed the cache key, so changing them changes which cached results
        // match.
        messageDigest.update(ID);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, bitmap, outWidth, outHeight);
    }
}
