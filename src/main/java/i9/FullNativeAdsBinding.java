/*
 * Holds the three views of layout/full_native_ads.xml under a FrameLayout root. NativeAdsFragment
 * inflates it, loads the ad into fullNativeAdsLayout, writes the countdown into textViewCount and
 * reveals buttonTurnOff when closing is allowed.
 */
package i9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/full_native_ads.xml. */
public final class FullNativeAdsBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final NativeAdView fullNativeAdsLayout;
    /**
     * An ImageView, not a Button: it takes a click listener like any view but carries no text.
     */
    public final ImageView buttonTurnOff;
    public final TextView textViewCount;

    private FullNativeAdsBinding(FrameLayout rootView, NativeAdView fullNativeAdsLayout, ImageView buttonTurnOff, TextView textViewCount) {
        this.rootView = rootView;
        this.fullNativeAdsLayout = fullNativeAdsLayout;
        this.buttonTurnOff = buttonTurnOff;
        this.textViewCount = textViewCount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FullNativeAdsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true with a null parent throws NullPointerException. NativeAdsFragment passes false
     * and returns the root from onCreateView for the fragment to attach.
     */
    public static FullNativeAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.full_native_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FullNativeAdsBinding bind(View rootView) {
        return new FullNativeAdsBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.fullNativeAdsLayout),
                rootView.findViewById(R.id.buttonTurnOff),
                rootView.findViewById(R.id.textViewCount));
    }
}
