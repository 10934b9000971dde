/*
 * Typed view holder for the language picker screen. bind resolves each child once by id into final
 * fields. The title bar is reached through a nested holder that searches only inside the included
 * toolbar view, so two levels of lookup happen when the binding is created.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_language_common.xml. */
public final class FragmentLanguageCommonBinding implements ViewBinding {
    /**
     * The cast in bind requires the layout's top element to be a LinearLayout.
     */
    private final LinearLayout rootView;
    public final ToolbarWrapper toolbarWrapper;
    public final RecyclerView rvLanguage;
    public final TextView btnCheck;
    public final NativeAdView nativeAd;
    public final FrameLayout banner;

    private FragmentLanguageCommonBinding(LinearLayout rootView, ToolbarWrapper toolbarWrapper, RecyclerView rvLanguage, TextView btnCheck, NativeAdView nativeAd, FrameLayout banner) {
        this.rootView = rootView;
        this.toolbarWrapper = toolbarWrapper;
        this.rvLanguage = rvLanguage;
        this.btnCheck = btnCheck;
        this.nativeAd = nativeAd;
        this.banner = banner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLanguageCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLanguageCommonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added by hand, so bind gets the layout root
        // rather than the parent. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_language_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLanguageCommonBinding bind(View rootView) {
        // The toolbar is found first and its title is then searched inside it. If
        // R.id.toolbarWrapper is absent, the nested constructor calls findViewById on null and
        // throws NullPointerException. The other fields simply become null when their id is
        // missing.
        return new FragmentLanguageCommonBinding(
                (LinearLayout) rootView,
                new ToolbarWrapper(rootView.findViewById(R.id.toolbarWrapper)),
                rootView.findViewById(R.id.rvLanguage),
                rootView.findViewById(R.id.btnCheck),
                rootView.findViewById(R.id.nativeAd),
                rootView.findViewById(R.id.banner));
    }

    /** The screen's title bar. */
    public static final class ToolbarWrapper {
        /**
         * This is the only view the nested holder resolves; it is null if the toolbar lacks
         * R.id.tvTitle.
         */
        public final TextView tvTitle;

        /**
         * Package-private, so bind in this package is what creates it. It searches only the given
         * subtree, so a tvTitle elsewhere in the layout is not matched.
         */
        ToolbarWrapper(View root) {
            tvTitle = root.findViewById(R.id.tvTitle);
        }
    }
}
