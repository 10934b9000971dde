/*
 * Builds an AdMob banner view for an activity and starts loading it, with load outcomes reported
 * back to the ad chain through a BannerAdListener. The ad size is either the one given at
 * construction or, when that is null, an anchored adaptive size fitted to the screen width. An
 * optional collapsible value reaches the AdMob adapter as a network extra on the request.
 */
package ads.admob;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import app.ads.AdChainLink;

import kotlin.jvm.internal.Intrinsics;

import adcore.BannerViewFactory;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class AdMobBannerFactory implements BannerViewFactory {

    /**
     * When null, createView builds nothing and returns null.
     */
    public final String adUnitId;
    public final AdSize adSize;

    public AdMobBannerFactory(AdSize adSize, String adUnitId) {
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    /**
     * Returns null when no ad unit id is set. Otherwise it returns the AdView at once while the
     * load is still running, and the outcome reaches adChainLink later through the listener.
     */
    @Override // BannerViewFactory
    public View createView(Activity activity, AdChainLink adChainLink, String collapsible) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Bundle bundle = null;
        AdView adView = null;
        String adUnitId = this.adUnitId;
        if (adUnitId != null) {
            adView = new AdView(activity);
            AdSize adSize = this.adSize;
            if (adSize == null) {
                DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
                int widthPixels = displayMetrics.widthPixels;
                // The adaptive size call takes a width in density-independent pixels, so pixels
                // are divided by density: 1080 px at density 2.75 gives 392.7, which the int cast
                // turns into 392 dp.
                adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (widthPixels / displayMetrics.density));
                // Falls back to the fixed standard banner size when no adaptive size comes back.
                if (adSize == null) {
                    adSize = AdSize.BANNER;
                    Intrinsics.checkNotNullExpressionValue(adSize, "BANNER");
                }
            }
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnitId);
            // The listener is attached before loadAd so that neither load outcome is missed.
            adView.setAdListener(new BannerAdListener(adChainLink, adView, this));
            // Only a non-null collapsible value produces an extras bundle; otherwise the request
            // carries none.
            if (collapsible != null) {
                bundle = new Bundle();
                bundle.putString("collapsible", collapsible);
            }
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            if (bundle != null) {
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            }
            adView.loadAd(adRequestBuilder.build());
        }
        return adView;
    }
}
