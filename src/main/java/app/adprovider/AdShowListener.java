/*
 * Callbacks a shown full-screen ad reports through, naming its network on show and dismissal.
 */
package app.adprovider;

import app.ads.AdNetwork;

public interface AdShowListener {
    void onAdShowed(AdNetwork network);

    void onAdDismissed(AdNetwork network);

    void onAdFailedToShow(String message);
}
