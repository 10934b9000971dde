/*
 * Routes full-screen ad events to one of three owners, chosen by an integer kind: 0 for an
 * AdmobOpenAppManager, 1 for an AdxOpenAppManager, anything else for an AdMobInterstitial. For the
 * app-open managers, showing sets the class's static isShowingAd flag and dismissal clears it,
 * drops the stored ad and starts a new load. For interstitials, each event is logged when
 * LogConfig allows it and passed on to the interstitial's AdShowListener.
 */
package ads;

import android.util.Log;

import com.veltelix.ads.AdmobOpenAppManager;
import com.veltelix.ads.AdxOpenAppManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.adprovider.AdShowListener;

import app.ads.AdNetwork;

import kotlin.jvm.internal.Intrinsics;

import app.remoteconfig.LogConfig;

import ads.admob.AdMobInterstitial;

public final class FullScreenCallbackDispatcher extends FullScreenContentCallback {
    public final int kind;
    /**
     * Cast to the type that kind selects on every event, so a mismatched owner throws
     * ClassCastException.
     */
    public final Object owner;

    public FullScreenCallbackDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.kind) {
            case 0 ->  {
                AdmobOpenAppManager manager = (AdmobOpenAppManager) this.owner;
                manager.appOpenAd = null;
                AdmobOpenAppManager.isShowingAd = false;
                String unitId = manager.adUnitId;
                if (unitId != null) {
                    // Kind 0 reloads only when a unit id is stored; with a null id the manager is
                    // left without an ad.
                    manager.loadAd(unitId);
                }
            }
            case 1 ->  {
                AdxOpenAppManager manager = (AdxOpenAppManager) this.owner;
                manager.appOpenAd = null;
                AdxOpenAppManager.isShowingAd = false;
                // Kind 1 reloads without a null check and with no callback, so nothing is told
                // whether the new load succeeds.
                manager.loadAd(manager.adUnitId, null);
            }
            default ->  {
                AdMobInterstitial interstitial = (AdMobInterstitial) this.owner;
                String msg = "onAdDismissedFullScreenContent " + this + " " + interstitial.adUnitId;
                Intrinsics.checkNotNullParameter(msg, "message");
                LogConfig cfg = LogConfig.instance;
                // Throws if LogConfig.instance was never set, so it must exist before any
                // interstitial event arrives.
                Intrinsics.checkNotNull(cfg);
                if (cfg.loggingEnabled) {
                    Log.d("AdmobInterstitial", msg);
                }
                super.onAdDismissedFullScreenContent();
                AdShowListener listener = interstitial.showListener;
                if (listener != null) {
                    listener.onAdDismissed(AdNetwork.ADMOB);
                }
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            // For app-open kinds a failed show changes nothing: isShowingAd and the stored ad stay
            // as they were.
            case 0 ->  {
                Intrinsics.checkNotNullParameter(adError, "adError");
            }
            case 1 ->  {
                Intrinsics.checkNotNullParameter(adError, "adError");
            }
            default ->  {
                Intrinsics.checkNotNullParameter(adError, "adError");
                super.onAdFailedToShowFullScreenContent(adError);
                AdMobInterstitial interstitial = (AdMobInterstitial) this.owner;
                String msg = "onAdFailedToShowFullScreenContent " + this + " " + interstitial.adUnitId;
                Intrinsics.checkNotNullParameter(msg, "message");
                LogConfig cfg = LogConfig.instance;
                Intrinsics.checkNotNull(cfg);
                if (cfg.loggingEnabled) {
                    Log.d("AdmobInterstitial", msg);
                }
                AdShowListener listener = interstitial.showListener;
                if (listener != null) {
                    listener.onAdFailedToShow(adError.getMessage());
                }
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.kind) {
            case 0 ->  {
                // isShowingAd is static, so one flag covers every instance of the manager class.
                AdmobOpenAppManager.isShowingAd = true;
            }
            case 1 ->  {
                AdxOpenAppManager.isShowingAd = true;
            }
            default ->  {
                super.onAdShowedFullScreenContent();
                AdMobInterstitial interstitial = (AdMobInterstitial) this.owner;
                String msg = "onAdShowedFullScreenContent " + this + " " + interstitial.adUnitId;
                Intrinsics.checkNotNullParameter(msg, "message");
                LogConfig cfg = LogConfig.instance;
                Intrinsics.checkNotNull(cfg);
                if (cfg.loggingEnabled) {
                    Log.d("AdmobInterstitial", msg);
                }
                AdShowListener listener = interstitial.showListener;
                if (listener != null) {
                    listener.onAdShowed(AdNetwork.ADMOB);
                }
                // Cleared after the listener runs, so the interstitial holds no ad until a new one
                // is stored.
                interstitial.interstitialAd = null;
            }
        }
    }
}
