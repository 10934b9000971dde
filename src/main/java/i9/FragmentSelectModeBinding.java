/*
 * Exposes the six child views of layout/fragment_select_mode.xml. Both inflate overloads build the
 * tree and route it through bind, which resolves each child by id beneath the LinearLayout root
 * and stores it via the private constructor.
 */
package i9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_select_mode.xml. */
public final class FragmentSelectModeBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The three buttons are typed TextView. A Button is a TextView subclass, so either widget
     * works in the layout.
     */
    public final TextView btnMerge;
    public final TextView btnMix;
    public final TextView btnBack;
    public final LinearLayout llFeatureFunction;
    /**
     * Two ad views under separate ids. A layout lacking either one leaves that field null rather
     * than failing bind.
     */
    public final NativeAdView nativeSelectMode;
    public final NativeAdView nativeCollapseSelectMode;

    /**
     * The order here must follow bind's argument order, since views are matched by position.
     */
    private FragmentSelectModeBinding(LinearLayout rootView, TextView btnMerge, TextView btnMix, TextView btnBack, LinearLayout llFeatureFunction, NativeAdView nativeSelectMode, NativeAdView nativeCollapseSelectMode) {
        this.rootView = rootView;
        this.btnMerge = btnMerge;
        this.btnMix = btnMix;
        this.btnBack = btnBack;
        this.llFeatureFunction = llFeatureFunction;
        this.nativeSelectMode = nativeSelectMode;
        this.nativeCollapseSelectMode = nativeCollapseSelectMode;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the root's layout_
     * attributes are dropped.
     */
    public static FragmentSelectModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelectModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelectModeBinding bind(View rootView) {
        return new FragmentSelectModeBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.btnMerge),
                rootView.findViewById(R.id.btnMix),
                rootView.findViewById(R.id.btnBack),
                rootView.findViewById(R.id.llFeatureFunction),
                rootView.findViewById(R.id.nativeSelectMode),
                rootView.findViewById(R.id.nativeCollapseSelectMode));
    }
}
