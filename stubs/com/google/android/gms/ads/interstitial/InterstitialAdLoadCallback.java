/* Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (not served): load callback for stand-in interstitials. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
