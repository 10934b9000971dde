package app.adsource;

import android.content.Context;

import com.veltelix.ads.NativeAdView;

import app.ads.ItemRemovalTask;

/** A native ad source (AdMob or the house "recommend app" ad): loads an ad, then binds it into a view. */
public interface NativeAdSource {
    void bind(NativeAdView view);

    NativeAdSource load(Context context, ItemRemovalTask task);
}
