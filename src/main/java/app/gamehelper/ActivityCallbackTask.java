/*
 * Runnable that defers a callback behind an activity in one of three modes fixed at construction.
 * Mode 0 posts the callback to the UI thread unless the activity is finishing. Mode 1 shows an ad
 * if AdsUtils reports one ready, and otherwise starts ad loading with a delayed mode-2 task. Any
 * other mode shows a ready ad, or else runs the callback directly.
 */
package app.gamehelper;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdLoaderHelper;

import app.ads.util.AdsUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallbackTask implements Runnable {
    public final int mode;
    public final Activity activity;
    public final Runnable callback;

    /**
     * Mode 0 is the only path that tolerates a null callback; with one, run does nothing.
     */
    public ActivityCallbackTask(FragmentActivity fragmentActivity, Runnable uiCallback) {
        mode = 0;
        callback = uiCallback;
        activity = fragmentActivity;
    }

    public ActivityCallbackTask(Activity activity, Runnable callback, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                if (callback != null && !activity.isFinishing()) {
                    activity.runOnUiThread(callback);
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                if (AdsUtils.isAdReady(activity)) {
                    AdsUtils.showAd(activity, callback);
                } else {
                    // Without a ready ad, continue in mode 2 once loading is done
                    ActivityCallbackTask fallback = new ActivityCallbackTask(activity, callback, 2);
                    // When this wrapper is run, PriorityRunnable mode 0 reposts the fallback 100
                    // ms later instead of running it at once.
                    PriorityRunnable delayed = new PriorityRunnable(fallback, 0);
                    // The loader is a shared singleton created lazily from the first activity that
                    // reaches here, and prepare is called on each pass through this branch.
                    if (AdLoaderHelper.instance == null) {
                        AdLoaderHelper.instance = new AdLoaderHelper(activity);
                    }
                    AdLoaderHelper loader = AdLoaderHelper.instance;
                    Intrinsics.checkNotNull(loader);
                    loader.prepare();
                    AdsUtils.loadAd(activity, loader, delayed);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                if (AdsUtils.isAdReady(activity)) {
                    AdsUtils.showAd(activity, callback);
                } else {
                    callback.run();
                }
                return;
        }
    }
}
