/*
 * Loads and shows a single AdMob interstitial for one ad unit. loadAd stores the load listener and
 * starts an SDK load. Its InterstitialLoadCallback writes the loaded ad, or null on failure, back
 * into interstitialAd and then reports to loadListener. showAd reads that field, so it can only
 * show after a load has succeeded. Full-screen events go to a FullScreenCallbackDispatcher built
 * from this object, and showListener is stored here before that dispatcher is attached.
 */
package ads.admob;

import android.app.Activity;
import android.util.Log;

import app.ads.AdNetwork;

import app.remoteconfig.LogConfig;

import kotlin.jvm.internal.Intrinsics;

import ads.FullScreenCallbackDispatcher;

import app.adprovider.AdShowListener;
import app.adprovider.InterstitialAdProvider;
import app.adprovider.InterstitialLoadListener;


import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdMobInterstitial implements InterstitialAdProvider {

    public final String adUnitId;
    /**
     * Written by InterstitialLoadCallback: it holds the ad after a successful load and null after
     * a failed one. It stays null until a load succeeds.
     */
    public InterstitialAd interstitialAd;

    public InterstitialLoadListener loadListener;
    public AdShowListener showListener;

    public AdMobInterstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override // InterstitialAdProvider
    public void showAd(Activity activity, AdShowListener adShowListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Without a unit id or a loaded ad, the listener is told at once and nothing is shown.
        if (adUnitId == null || interstitialAd == null) {
            adShowListener.onAdFailedToShow("No interstitial is loaded.");
            return;
        }
        showListener = adShowListener;
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd == null) {
            return;
        }
        // The callback is in place before the ad shows, so no show event is missed.
        interstitialAd.setFullScreenContentCallback(
                new FullScreenCallbackDispatcher(this, 2));
        interstitialAd.show(activity);
    }

    @Override // InterstitialAdProvider
    public InterstitialAdProvider loadAd(Activity activity,
                                         InterstitialLoadListener interstitialLoadListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String message = "Load ads " + this + " " + adUnitId;
        LogConfig logConfig = LogConfig.instance;
        Intrinsics.checkNotNull(logConfig);
        // LogConfig.instance must already be set, because checkNotNull throws before the load
        // starts if it is null.
        if (logConfig.loggingEnabled) {
            Log.d("AdmobInterstitial", message);
        }
        // Stored before the load starts because the callback reads it from this object when the
        // result arrives. With a null unit id the listener is still stored, but no load is
        // started.
        loadListener = interstitialLoadListener;
        if (adUnitId != null) {
            InterstitialAd.load(activity, adUnitId, new AdRequestBuilder().build(),
                    new InterstitialLoadCallback(this));
        }
        return this;
    }
}
