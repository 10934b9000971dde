/*
 * Handles show events for the interstitial kept under the fixed key "full", keeping AdState in
 * step and running the optional onDone when the user is finished with the ad. Kind 0 also writes
 * debug log lines when LogConfig.debugLogging is on. Otherwise both branches do the same work,
 * except that on dismissal they run onDone before or after clearing isShowing. Reloading is split
 * by network: for IRONSOURCE the next ad is requested on dismissal, and for any other network
 * right after the ad is shown.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import app.adprovider.AdShowListener;
import app.remoteconfig.LogConfig;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenAdCallback implements AdShowListener {

    public final int kind;
    public final AdState adState;
    public final Activity activity;
    public final Runnable onDone;
    public final String adKey;
    public final boolean reloadOnShow;

    public FullScreenAdCallback(AdState adState, Activity activity, Runnable onDone, int kind) {
        this.kind = kind;
        this.adState = adState;
        this.activity = activity;
        this.onDone = onDone;
        // Every instance works on the "full" slot, because the constructor takes no key.
        this.adKey = "full";
        // Always true, so the reload-on-show branch below depends only on the ad network.
        this.reloadOnShow = true;
    }

    @Override
    public final void onAdDismissed(AdNetwork adNetwork) {
        String adKey = this.adKey;
        Activity activity = this.activity;
        int kind = this.kind;
        Runnable onDone = this.onDone;
        AdState adState = this.adState;
        switch (kind) {
            case 0:
                LogConfig logConfig = LogConfig.instance;
                Intrinsics.checkNotNull(logConfig);
                if (logConfig.debugLogging) {
                    Log.d("TAG::", "onAdDismissedFullScreenContent: ");
                }
                // Stamped when the ad closes rather than when it appears, so the time marks when
                // the ad left the screen.
                adState.lastShownTime = System.currentTimeMillis();
                adState.isShowing = false;
                if (onDone != null) {
                    onDone.run();
                }

                // IRONSOURCE ads are skipped by the reload in onAdShowed, so their next ad is
                // requested here instead; other networks were already reloaded when they were
                // shown.
                if (adNetwork == AdNetwork.IRONSOURCE) {
                    adState.loadAd(activity, adKey, null);
                }
                break;
            default:
                adState.lastShownTime = System.currentTimeMillis();
                if (onDone != null) {
                    onDone.run();
                }

                adState.isShowing = false;
                if (adNetwork == AdNetwork.IRONSOURCE) {
                    adState.loadAd(activity, adKey, null);
                }
                break;
        }
    }

    @Override
    public final void onAdFailedToShow(String str) {
        int kind = this.kind;
        Runnable onDone = this.onDone;
        Activity activity = this.activity;
        AdState adState = this.adState;
        switch (kind) {
            case 0:
                LogConfig logConfig = LogConfig.instance;
                Intrinsics.checkNotNull(logConfig);
                if (logConfig.debugLogging) {
                    Log.d("TAG::", "onAdFailedToShowFullScreenContent: ");
                }
                adState.isShowing = false;
                // No reload happens on this path, and onDone is handed to onShowFailed instead of
                // being run here.
                adState.onShowFailed(activity, onDone);
                break;
            default:
                adState.isShowing = false;
                adState.onShowFailed(activity, onDone);
        }
    }

    @Override
    public final void onAdShowed(AdNetwork adNetwork) {
        Activity activity = this.activity;
        int kind = this.kind;
        boolean reload = this.reloadOnShow;
        String adKey = this.adKey;
        AdState adState = this.adState;
        switch (kind) {
            case 0:
                LogConfig logConfig = LogConfig.instance;
                Intrinsics.checkNotNull(logConfig);
                if (logConfig.debugLogging) {
                    Log.d("TAG::", "onAdShowedFullScreenContent: ");
                }
                adState.isShowing = true;
                // The shown ad is dropped from loadedAds before any reload starts, so the consumed
                // ad can no longer be found under adKey.
                adState.loadedAds.remove(adKey);
                if (reload && adNetwork != AdNetwork.IRONSOURCE) {
                    adState.loadAd(activity, adKey, null);
                }
                break;
            default:
                adState.isShowing = true;
                adState.loadedAds.remove(adKey);
                if (reload && adNetwork != AdNetwork.IRONSOURCE) {
                    adState.loadAd(activity, adKey, null);
                }
                break;
        }
    }
}
