/* Stand-in for Google Mobile Ads' AdListener (not served): no-op callbacks for banner and native loads. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
