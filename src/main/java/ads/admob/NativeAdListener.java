/*
 * Turns AdMob load events into calls on the app's ad objects, and the mode field decides how
 * payload is read. In mode 0, which AdMobNativeAd.load uses, a failure makes the ItemRemovalTask
 * remove and retry. A success there does nothing beyond the base class, because the ad itself
 * arrives through the loader's native-ad callback. In mode 1 a failure moves the chain link on to
 * its next source, and a success cancels it. A null payload makes either mode ignore the event.
 */
package ads.admob;


import app.ads.AdChainLink;
import app.ads.ItemRemovalTask;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One listener serves two uses, chosen by mode. Mode 0: the owner is an AdMobNativeAd and the
 * payload an ItemRemovalTask. Mode 1: the payload is an AdChainLink. (Mode 2, an SDK-internal use,
 * is held out of the build in src/unbuilt.)
 */
public final class NativeAdListener extends AdListener {
    /**
     * Must match the payload's type: the casts below throw ClassCastException if mode 0 gets a
     * payload that is not an ItemRemovalTask, or mode 1 one that is not an AdChainLink.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    /**
     * Arguments come payload first and owner last, and the mode 0 and mode 1 branches never read
     * owner.
     */
    public NativeAdListener(Object payload, int mode, Object owner) {
        this.mode = mode;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "adError");
                ItemRemovalTask removalTask = (ItemRemovalTask) this.payload;
                if (removalTask != null) {
                    loadAdError.getMessage();
                    removalTask.removeAndRetry();
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                AdChainLink adChainLink = (AdChainLink) this.payload;
                if (adChainLink != null) {
                    loadAdError.getMessage();
                    adChainLink.loadNext();
                }
                break;
            // Any other mode ignores load failures.
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (mode) {
            case 0:
                super.onAdLoaded();
                break;
            case 1:
                super.onAdLoaded();
                AdChainLink adChainLink = (AdChainLink) this.payload;
                if (adChainLink != null) {
                    adChainLink.cancel();
                }
                break;
            default:
                super.onAdLoaded();
                return;
        }
    }
}
