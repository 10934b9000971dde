/*
 * Glide listener that runs an optional success or failure Runnable when a drawable request
 * completes; both callbacks return false, so Glide still delivers the result or the failure to the
 * target itself.
 */
package app.gamehelper;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class DrawableLoadCallback implements RequestListener<Drawable> {
    public final Runnable onSuccess;
    public final Runnable onFailure;

    public DrawableLoadCallback(Runnable onSuccess, Runnable onFailure) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Runnable runnable = this.onSuccess;
        if (runnable != null) {
            runnable.run();
        }
        // false lets Glide put the resource into the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A null onFailure is skipped; returning false below leaves Glide to apply its normal
        // failure handling to the target.
        Runnable runnable = this.onFailure;
        if (runnable != null) {
            runnable.run();
        }
        return false;
    }
}
