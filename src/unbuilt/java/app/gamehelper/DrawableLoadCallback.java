package app.gamehelper;

import loadlisteners.ImageLoadListener;

import loadtargets.LoadTarget;

import loaderrors.LoadError;

public final class DrawableLoadCallback implements ImageLoadListener {
    public final Runnable onSuccess;
    public final Runnable onFailure;

    public DrawableLoadCallback(Runnable runnable, Runnable runnable2) {
        this.onSuccess = runnable;
        this.onFailure = runnable2;
    }

    @Override
    public final void onResourceReady(Object resource, LoadTarget target) {
        Runnable runnable = this.onFailure;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onLoadFailed(LoadError e, LoadTarget target) {
        // A failed load runs onSuccess, which is the first constructor argument.
        Runnable runnable = this.onSuccess;
        if (runnable != null) {
            runnable.run();
        }
    }
}
