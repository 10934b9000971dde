/* Stand-in for Google Mobile Ads' NativeAd (not served): fixed plain placeholder text assets and a green icon. */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/**
 * Every ad gives the same fixed text, no store (null), a 4.0 rating and a plain green icon;
 * destroy does nothing.
 */
public class NativeAd {
    public String getHeadline() {
        return "Stand-in app";
    }

    public String getBody() {
        return "A plain placeholder native ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getAdvertiser() {
        return "Stand-in";
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return 4.0;
    }

    public Image getIcon() {
        return new ColorImage();
    }

    public Bundle getExtras() {
        return new Bundle();
    }

    public void destroy() {
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    private static class ColorImage extends Image {
        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(0xFF2E7D32);
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
