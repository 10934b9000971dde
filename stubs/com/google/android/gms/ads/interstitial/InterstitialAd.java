/* Stand-in for Google Mobile Ads' InterstitialAd (not served): loads succeed or fail per AdsStandIn; show reports shown then dismissed. */
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;

public class InterstitialAd extends AdsStandIn.FullScreenAd {
    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(adUnitId, callback, InterstitialAd::new);
    }
}
