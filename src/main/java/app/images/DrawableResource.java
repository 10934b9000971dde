/*
 * Base Glide resource that holds one non-null Drawable. get hands each caller a fresh copy built
 * from the drawable's ConstantState when one exists, and otherwise the shared instance itself.
 */
package app.images;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource implements Resource, Initializable {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        com.bumptech.glide.util.Preconditions.checkNotNull(drawable);
        this.drawable = drawable;
    }

    @Override
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) return this.drawable;
        return constantState.newDrawable();
    }
}
