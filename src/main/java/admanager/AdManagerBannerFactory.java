/*
 * Builds an Ad Manager banner for the banner chain. Each createView call makes a new view, sets
 * the size and unit, and attaches a listener holding the chain and this factory. It then starts
 * the load before returning, so the caller adds a view that is still loading and learns the result
 * only through the chain.
 */
package admanager;

import android.app.Activity;
import android.view.View;

import adcore.BannerViewFactory;
import ads.admob.NativeAdListener;
import app.ads.AdChainLink;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/** Ad Manager banner of a fixed BANNER size; its load result drives the banner chain. */
public final class AdManagerBannerFactory implements BannerViewFactory {
    public final String adUnitId;

    public AdManagerBannerFactory(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public View createView(Activity activity, AdChainLink chain, String placement) {
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new NativeAdListener(chain, 1, this));
        adView.loadAd(new AdManagerAdRequest.Builder().build());
        return adView;
    }
}
