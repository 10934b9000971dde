/*
 * Passes a banner's load outcome to the ad chain. A failed load asks the chain link to try the
 * next source, and a successful load cancels the link. Both callbacks do nothing when no chain
 * link was given.
 */
package ads.admob;


import app.ads.AdChainLink;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final AdChainLink listener;

    public BannerAdListener(AdChainLink listener, AdView adView, AdMobBannerFactory factory) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        if (listener != null) {
            loadAdError.getMessage();
            listener.loadNext();
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (listener != null) {
            listener.cancel();
        }
    }
}
