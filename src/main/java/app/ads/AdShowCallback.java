/*
 * Forwards each show event to the wrapped callback first and then updates the shared AdState.
 * Showing sets isShowing, discards the ad stored under currentAdKey and starts loading a
 * replacement for that key. Dismissal clears isShowing and stamps lastShownTime, while a failed
 * show only clears isShowing.
 */
package app.ads;

import android.app.Activity;

import app.adprovider.AdShowListener;

public final class AdShowCallback implements AdShowListener {

    public final AdShowListener delegate;
    public final AdState adState;
    public final Activity activity;

    public AdShowCallback(RunnableAdCallback adCallback, AdState adState, Activity activity) {
        this.delegate = adCallback;
        this.adState = adState;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed(AdNetwork adNetwork) {
        AdShowListener listener = this.delegate;
        if (listener != null) {
            listener.onAdDismissed(adNetwork);
        }

        this.adState.isShowing = false;
        this.adState.lastShownTime = System.currentTimeMillis();
    }

    @Override
    public final void onAdFailedToShow(String str) {
        AdShowListener listener = this.delegate;
        if (listener != null) {
            listener.onAdFailedToShow(str);
        }

        this.adState.isShowing = false;
    }

    @Override
    public final void onAdShowed(AdNetwork adNetwork) {
        AdShowListener listener = this.delegate;
        if (listener != null) {
            listener.onAdShowed(adNetwork);
        }

        AdState state = this.adState;
        state.isShowing = true;
        // The consumed ad is removed before loadAd is called, and the reload is given a null
        // listener, so it has no completion callback.
        state.loadedAds.remove(this.adState.currentAdKey);
        state.loadAd(this.activity, state.currentAdKey, null);
    }
}
