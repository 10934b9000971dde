package ads.admob;

import androidx.fragment.app.e_2;

import app.ads.AdChainLink;
import app.ads.ItemRemovalTask;

import util.Checks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.of0;

/**
 * One listener serves three uses, chosen by mode. Mode 0: the owner is an AdMobNativeAd and the
 * payload an ItemRemovalTask. Mode 1: the payload is an AdChainLink. Mode 2: the second
 * constructor sets an ad unit id payload.
 */
public final class NativeAdListener extends AdListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public NativeAdListener(Object payload, int mode, Object owner) {
        this.mode = mode;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Payload and owner are cast by mode, so a mode that doesn't match the objects passed
        // throws ClassCastException.
        switch (mode) {
            case 0:
                Checks.checkNotNullParameter(loadAdError, "adError");
                ItemRemovalTask removalTask = (ItemRemovalTask) this.payload;
                if (removalTask != null) {
                    loadAdError.getMessage();
                    removalTask.removeAndRetry();
                }
                break;
            case 1:
                Checks.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);
                AdChainLink adChainLink = (AdChainLink) this.payload;
                if (adChainLink != null) {
                    loadAdError.getMessage();
                    adChainLink.loadNext();
                }
                break;
            default:
                ((of0) owner).G1(of0.F1(loadAdError), (String) payload);
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (mode) {
            case 0:
                super.onAdLoaded();
                final AdMobNativeAd adMobNativeAd = (AdMobNativeAd) this.owner;
                NativeAd nativeAd = adMobNativeAd.nativeAd;
                if (nativeAd != null) {
                    // The paid-event listener is set only if the owner already holds the delivered
                    // native ad. Otherwise none is attached.
                    nativeAd.setOnPaidEventListener(new e_2(nativeAd, 11, adMobNativeAd));
                }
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

    public NativeAdListener(of0 delegate, String adUnitId) {
        this.mode = 2;
        this.owner = delegate;
        this.payload = adUnitId;
    }
}
