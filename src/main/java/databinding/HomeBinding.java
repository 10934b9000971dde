/*
 * Binds the home layout: merge, game, collection and setting buttons as TextViews, a native
 * recommendation ad view and a banner frame. Callers obtain an instance through inflate or bind
 * and read the public final fields. bind performs the single round of id lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_home.xml. */
public final class HomeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView buttonMerge;
    public final TextView buttonGame;
    public final TextView buttonCollection;
    public final TextView buttonSetting;
    public final NativeAdView nativeRecommend;
    public final FrameLayout banner;

    /**
     * Private constructor; only bind creates instances, passing the views in the same order as
     * these parameters.
     */
    private HomeBinding(LinearLayout rootView, TextView buttonMerge, TextView buttonGame, TextView buttonCollection, TextView buttonSetting, NativeAdView nativeRecommend, FrameLayout banner) {
        this.rootView = rootView;
        this.buttonMerge = buttonMerge;
        this.buttonGame = buttonGame;
        this.buttonCollection = buttonCollection;
        this.buttonSetting = buttonSetting;
        this.nativeRecommend = nativeRecommend;
        this.banner = banner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the caller must place
        // getRoot into a container.
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout.
        return new HomeBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonMerge),
                rootView.findViewById(R.id.buttonGame),
                rootView.findViewById(R.id.buttonCollection),
                rootView.findViewById(R.id.buttonSetting),
                rootView.findViewById(R.id.nativeRecommend),
                rootView.findViewById(R.id.banner));
    }
}
