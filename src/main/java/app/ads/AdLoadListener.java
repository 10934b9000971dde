/*
 * Records the outcome of an interstitial load in the shared AdState and signals completion. On
 * success the provider is stored in AdState.loadedAds under adKey and then the optional onDone
 * runs. On failure only onDone runs, so the caller gets the same completion signal either way.
 */
package app.ads;

import android.util.Log;

import app.adprovider.InterstitialAdProvider;
import app.adprovider.InterstitialLoadListener;
import app.remoteconfig.LogConfig;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener implements InterstitialLoadListener {

    public final AdState adState;
    public final String adKey;
    public final Runnable onDone;

    public AdLoadListener(AdState adState, String adKey, Runnable onDone) {
        this.adState = adState;
        this.adKey = adKey;
        this.onDone = onDone;
    }

    @Override
    public final void onAdFailedToLoad() {
        Runnable runnable = this.onDone;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAdProvider interstitialAdProvider) {
        // The message is built before the put below, so it lists the loaded ads as they were
        // before this one is added.
        String message = "onAdLoaded: " + interstitialAdProvider + " " + this.adState.loadedAds;
        LogConfig logConfig = LogConfig.instance;
        Intrinsics.checkNotNull(logConfig);
        if (logConfig.debugLogging) {
            Log.d("TAG::", message);
        }
        this.adState.loadedAds.put(this.adKey, interstitialAdProvider);
        Runnable runnable = this.onDone;
        if (runnable != null) {
            runnable.run();
        }
    }
}
