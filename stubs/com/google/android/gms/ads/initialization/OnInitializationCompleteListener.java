/* Stand-in for Google Mobile Ads' OnInitializationCompleteListener (not served): the callback of MobileAds.initialize. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
