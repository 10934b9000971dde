/*
 * Receives the SDK's interstitial load result for one AdMobInterstitial and writes it back into
 * that holder. On success the loaded ad is stored in the holder's interstitialAd and the holder is
 * passed to its loadListener. On failure the field is cleared and the listener is told, with no
 * error details passed on. When no listener was stored, only the field changes.
 */
package ads.admob;

import android.util.Log;


import kotlin.jvm.internal.Intrinsics;

import app.adprovider.InterstitialLoadListener;

import app.remoteconfig.LogConfig;


import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdMobInterstitial adHolder;

    public InterstitialLoadCallback(AdMobInterstitial adMobInterstitial) {
        this.adHolder = adMobInterstitial;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // LogConfig.instance must be set, because a null instance makes checkNotNull throw before
        // the field is cleared or the listener is told.
        String message = "onAdsFailed " + this + " - " + this.adHolder.adUnitId;
        LogConfig logConfig = LogConfig.instance;
        Intrinsics.checkNotNull(logConfig);
        if (logConfig.loggingEnabled) {
            Log.d("AdmobInterstitial", message);
        }
        // Clearing the field means a later showAd reports a failure instead of showing an ad from
        // an earlier load.
        this.adHolder.interstitialAd = null;
        InterstitialLoadListener interstitialLoadListener = this.adHolder.loadListener;
        if (interstitialLoadListener != null) {
            loadAdError.getMessage();
            interstitialLoadListener.onAdFailedToLoad();
        }
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        String message = "onAdsLoaded " + this + " " + this.adHolder.adUnitId;
        LogConfig logConfig = LogConfig.instance;
        Intrinsics.checkNotNull(logConfig);
        if (logConfig.loggingEnabled) {
            Log.d("AdmobInterstitial", message);
        }
        // Stored before the listener runs, so a showAd called from inside onAdLoaded finds the ad.
        this.adHolder.interstitialAd = interstitialAd;
        InterstitialLoadListener interstitialLoadListener = this.adHolder.loadListener;
        if (interstitialLoadListener != null) {
            interstitialLoadListener.onAdLoaded(this.adHolder);
        }
    }
}
