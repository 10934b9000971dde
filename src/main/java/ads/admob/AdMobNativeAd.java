/*
 * Loads one AdMob native ad for an ad unit and fills an app-side NativeAdView layout with it. load
 * starts an AdLoader whose native-ad callback stores the ad in nativeAd and reports success
 * through the ItemRemovalTask's callback. A NativeAdListener in mode 0 handles a failed load by
 * asking the task to remove and retry. bind is meant to run after a successful load. It copies the
 * headline, body, call to action, icon, rating and store or advertiser text into the layout's
 * views, registers those views with the SDK's own NativeAdView, and attaches the ad last.
 */
package ads.admob;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;


import app.ads.ItemRemovalTask;

import kotlin.jvm.internal.Intrinsics;

import app.adsource.NativeAdSource;

import com.veltelix.ads.NativeAdView;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdMobNativeAd implements NativeAdSource {

    public final String adUnitId;

    /**
     * Null until the loader delivers an ad, and bind returns without touching any view while it is
     * null.
     */
    public NativeAd nativeAd;

    public AdMobNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Any exception thrown while binding is printed and swallowed, and views filled before it stay
     * as they are. One example is a layout where R.id.native_ad_view is missing or is not the
     * SDK's NativeAdView.
     */
    @Override // NativeAdSource
    public void bind(NativeAdView nativeAdView) {
        try {
            if (adUnitId == null || this.nativeAd == null) {
                return;
            }
            NativeAd nativeAd = this.nativeAd;
            String secondaryText = null;
            // Each asset is read into a local once, up front, and the later branches work from
            // these values.
            String store = nativeAd != null ? nativeAd.getStore() : null;
            NativeAd nativeAd2 = this.nativeAd;
            String advertiser = nativeAd2 != null ? nativeAd2.getAdvertiser() : null;
            NativeAd nativeAd3 = this.nativeAd;
            String headline = nativeAd3 != null ? nativeAd3.getHeadline() : null;
            NativeAd nativeAd4 = this.nativeAd;
            String body = nativeAd4 != null ? nativeAd4.getBody() : null;
            NativeAd nativeAd5 = this.nativeAd;
            String callToAction = nativeAd5 != null ? nativeAd5.getCallToAction() : null;
            NativeAd nativeAd6 = this.nativeAd;
            Double starRating = nativeAd6 != null ? nativeAd6.getStarRating() : null;
            NativeAd nativeAd7 = this.nativeAd;
            NativeAd.Image icon = nativeAd7 != null ? nativeAd7.getIcon() : null;
            NativeAd nativeAd8 = this.nativeAd;
            if (nativeAd8 != null) {
                nativeAd8.getExtras();
            }
            // The SDK's view wrapper lives inside the app layout under this id, and the cast below
            // requires it to be the SDK's NativeAdView class.
            View adView =
                    nativeAdView.findViewById(R.id.native_ad_view);
            Intrinsics.checkNotNullExpressionValue(adView, "findViewById(...)");
            com.google.android.gms.ads.nativead.NativeAdView googleAdView =
                    (com.google.android.gms.ads.nativead.NativeAdView) adView;
            MediaView mediaView =
                    (MediaView) nativeAdView.findViewById(R.id.media_view);
            // Asset views are registered with the SDK view so that the SDK treats them as this
            // ad's assets.
            googleAdView.setCallToActionView(nativeAdView.callToActionView);
            googleAdView.setHeadlineView(nativeAdView.headlineView);
            googleAdView.setMediaView(mediaView);
            View view = nativeAdView.advertiserView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
            NativeAd nativeAd9 = this.nativeAd;
            String store2 = nativeAd9.getStore();
            String advertiser2 = nativeAd9.getAdvertiser();
            // Store text is chosen only when a store is set and no advertiser is. With store "S"
            // and an empty advertiser, advertiserView is registered as the store view and shows
            // "S". With a non-empty advertiser, it is registered as the advertiser view instead.
            // With both empty, the secondary text is "".
            boolean showStore = !TextUtils.isEmpty(store2) && TextUtils.isEmpty(advertiser2);
            if (showStore) {
                googleAdView.setStoreView(nativeAdView.advertiserView);
                secondaryText = store;
            } else if (!TextUtils.isEmpty(advertiser)) {
                googleAdView.setAdvertiserView(nativeAdView.advertiserView);
                secondaryText = advertiser;
            } else {
                secondaryText = "";
            }
            TextView textView = nativeAdView.headlineView;
            if (textView != null) {
                textView.setText(headline);
            }
            TextView textView2 = nativeAdView.callToActionView;
            if (textView2 != null) {
                textView2.setText(callToAction);
            }
            // The secondary text and the rating bar share one slot. A missing or zero rating shows
            // the text and hides the bar, and a positive rating such as 4.5 hides the text and
            // shows the bar.
            if (starRating == null || starRating.doubleValue() <= 0.0d) {
                TextView textView3 = nativeAdView.advertiserView;
                if (textView3 != null) {
                    textView3.setText(secondaryText);
                }
                View view2 = nativeAdView.advertiserView;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                View view3 = nativeAdView.ratingBar;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
            } else {
                View view4 = nativeAdView.advertiserView;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
                View view5 = nativeAdView.ratingBar;
                if (view5 != null) {
                    view5.setVisibility(View.VISIBLE);
                }
                RatingBar ratingBar = nativeAdView.ratingBar;
                if (ratingBar != null) {
                    // Caps the bar at five stars.
                    ratingBar.setMax(5);
                }
                RatingBar ratingBar2 = nativeAdView.ratingBar;
                if (ratingBar2 != null) {
                    googleAdView.setStarRatingView(ratingBar2);
                }
            }
            // With no icon the view becomes INVISIBLE rather than GONE, so it keeps its space in
            // the layout.
            if (icon != null) {
                ImageView imageView = nativeAdView.iconView;
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                ImageView imageView2 = nativeAdView.iconView;
                if (imageView2 != null) {
                    imageView2.setImageDrawable(icon.getDrawable());
                }
            } else {
                ImageView imageView3 = nativeAdView.iconView;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.INVISIBLE);
                }
            }
            // The body is set and registered only when the layout has a body view.
            TextView textView4 = nativeAdView.bodyView;
            if (textView4 != null) {
                textView4.setText(body);
                googleAdView.setBodyView(nativeAdView.bodyView);
            }
            NativeAd nativeAd10 = this.nativeAd;
            if (nativeAd10 == null) {
                return;
            }
            // The ad is attached last, after every asset view has been registered on the SDK view.
            googleAdView.setNativeAd(nativeAd10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this at once and reports its result later. With a null unit id no request is made
     * and the task is never called back.
     */
    @Override // NativeAdSource
    public NativeAdSource load(Context context, ItemRemovalTask itemRemovalTask) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (adUnitId == null) {
            return this;
        }
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    // The ad is stored before the success callback runs, so the source can already
                    // bind when onSuccess is called.
                    nativeAd = ad;
                    // Success is reported only when the task has a callback set.
                    if (itemRemovalTask.callback != null) {
                        itemRemovalTask.callback.onSuccess(this);
                    }
                })
                .withAdListener(new NativeAdListener(itemRemovalTask, 0, this))
                .withNativeAdOptions(new NativeAdOptions.Builder().setMediaAspectRatio(3).build())
                .build()
                .loadAd(new AdRequestBuilder().build());
        return this;
    }
}
