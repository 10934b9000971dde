package com.veltelix.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/**
 * The app's native ad slot: a template (layout/native_ad_view) holding the network's ad view and the
 * asset views an ad is bound into. The title and description of a house ad share the headline and
 * body views.
 */
public class NativeAdView extends FrameLayout {
    public final TextView headlineView;
    public final TextView bodyView;
    public final TextView callToActionView;
    public final TextView advertiserView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final RatingBar ratingBar;
    public final ViewGroup mediaContainer;
    /** The native template that the onboarding flow asks for; the slot has the one template above. */
    private int admobTemplateType;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.native_ad_view, this, true);
        headlineView = findViewById(R.id.ad_headline);
        bodyView = findViewById(R.id.ad_body);
        callToActionView = findViewById(R.id.ad_call_to_action);
        advertiserView = findViewById(R.id.ad_advertiser);
        titleView = headlineView;
        descriptionView = bodyView;
        iconView = findViewById(R.id.ad_icon);
        ratingBar = findViewById(R.id.ad_stars);
        mediaContainer = findViewById(R.id.ad_media);
    }

    public void setAdmobTemplateType(int type) {
        admobTemplateType = type;
    }
}
