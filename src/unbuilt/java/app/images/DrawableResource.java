package app.images;

import android.graphics.drawable.Drawable;

import app.resource.InitializableResource;
import app.resource.ResourceHandle;

public abstract class DrawableResource implements ResourceHandle, InitializableResource {
    public final Drawable drawable;

    public DrawableResource(Drawable drawable) {
        com.bumptech.glide.e_2.j(drawable);
        this.drawable = drawable;
    }

    /**
     * A drawable with a constant state yields a new instance per call, so callers do not share its
     * mutable state.
     */
    @Override
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) return this.drawable;
        return constantState.newDrawable();
    }
}
