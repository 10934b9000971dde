package app.adprovider;

import android.app.Activity;

/** One interstitial ad network: loads an ad, then shows it. */
public interface InterstitialAdProvider {
    void showAd(Activity activity, AdShowListener listener);

    InterstitialAdProvider loadAd(Activity activity, InterstitialLoadListener listener);
}
