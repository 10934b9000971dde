package common;

import android.graphics.drawable.Drawable;

import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeSuccessfullyFragment;

import analytics.core.SoundHolder;

/** A screen's action held until a permission is granted; kind 16 saves the merge result's drawable. */
public final class ActionRunnable implements Runnable {
    public final MergeSuccessfullyFragment fragment;
    public final int kind;
    public final Drawable drawable;

    public ActionRunnable(MergeSuccessfullyFragment fragment, int kind, Drawable drawable) {
        this.fragment = fragment;
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (kind == 16) {
            fragment.saveBitmap(SoundHolder.toBitmap(drawable));
        }
    }
}
