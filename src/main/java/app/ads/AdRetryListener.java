/*
 * Wraps a load listener so that a failed ad unit is dropped from the pending list and loading
 * moves on to the remaining units through AdState.loadWithFallback. A success goes straight to the
 * wrapped delegate. The same pending list object is passed along at each retry, so it shrinks by
 * this listener's entry with each failure.
 */
package app.ads;

import android.app.Activity;

import app.adprovider.InterstitialAdProvider;
import app.adprovider.InterstitialLoadListener;
import app.remoteconfig.AdUnitConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdRetryListener implements InterstitialLoadListener {

    public final InterstitialLoadListener delegate;
    public final List pending;
    public final AdUnitConfig adItem;

    public final AdState adState;
    public final Activity activity;
    public final String adKey;

    public AdRetryListener(InterstitialLoadListener delegate, List pending, AdUnitConfig adItem, AdState adState, Activity activity, String adKey) {
        this.delegate = delegate;
        this.pending = pending;
        this.adItem = adItem;
        this.adState = adState;
        this.activity = activity;
        this.adKey = adKey;
    }

    @Override
    public final void onAdFailedToLoad() {
        this.pending.remove(this.adItem);
        this.adState.loadWithFallback(this.activity, this.adKey, this.pending, this.delegate);
    }

    @Override
    public final void onAdLoaded(InterstitialAdProvider interstitialAdProvider) {
        InterstitialLoadListener listener = this.delegate;
        // The delegate must be non-null by the time an ad loads; a null delegate passes
        // construction and only throws here.
        Intrinsics.checkNotNull(listener);
        listener.onAdLoaded(interstitialAdProvider);
    }
}
