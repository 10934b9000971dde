/*
 * Gives a settings screen its five action rows (rate, share, feedback, policy and the one named
 * buttonCMP) and a native ad view as fields of one object. inflate creates the layout and passes
 * the root to bind. bind finds each child once by id, so later code never repeats the lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_settings.xml. */
public final class SettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView buttonRateApp;
    public final TextView buttonShareApp;
    public final TextView buttonFeedback;
    public final TextView buttonPolicy;
    public final TextView buttonCMP;
    public final NativeAdView nativeAdView;

    private SettingsBinding(LinearLayout rootView, TextView buttonRateApp, TextView buttonShareApp, TextView buttonFeedback, TextView buttonPolicy, TextView buttonCMP, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.buttonRateApp = buttonRateApp;
        this.buttonShareApp = buttonShareApp;
        this.buttonFeedback = buttonFeedback;
        this.buttonPolicy = buttonPolicy;
        this.buttonCMP = buttonCMP;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is left to the explicit addView rather than the inflater, so the inflater returns
     * the layout's own root and bind always receives it, never parent. Parent serves only for
     * layout params.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children under rootView in the order the constructor takes them. The root is
     * cast to LinearLayout, which the layout's top element has to be.
     */
    public static SettingsBinding bind(View rootView) {
        return new SettingsBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonRateApp),
                rootView.findViewById(R.id.buttonShareApp),
                rootView.findViewById(R.id.buttonFeedback),
                rootView.findViewById(R.id.buttonPolicy),
                rootView.findViewById(R.id.buttonCMP),
                rootView.findViewById(R.id.nativeAdView));
    }
}
