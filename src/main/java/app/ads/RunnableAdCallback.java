/*
 * Adapts a plain Runnable to the show-listener interface. The optional onDone runs when the ad is
 * dismissed or fails to show, and nothing happens when the ad is shown.
 */
package app.ads;

import app.adprovider.AdShowListener;

public final class RunnableAdCallback implements AdShowListener {

    public final Runnable onDone;

    public RunnableAdCallback(Runnable onDone) {
        this.onDone = onDone;
    }

    @Override
    public final void onAdDismissed(AdNetwork adNetwork) {
        Runnable runnable = this.onDone;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onAdFailedToShow(String str) {
        Runnable runnable = this.onDone;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public final void onAdShowed(AdNetwork adNetwork) {
    }
}
