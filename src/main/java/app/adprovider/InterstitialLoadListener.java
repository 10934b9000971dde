/*
 * Load outcome of an interstitial; success hands back the provider that can now show it.
 */
package app.adprovider;

public interface InterstitialLoadListener {
    void onAdFailedToLoad();

    void onAdLoaded(InterstitialAdProvider provider);
}
