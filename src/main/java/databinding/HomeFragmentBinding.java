/*
 * Binds a home layout with a title image and a home container. The merge, game and collection
 * entries each have an image plus a LinearLayout button. It also binds a settings text button, an
 * image named buttonIap, a banner frame and two native ad views. These button fields are
 * LinearLayouts, unlike the TextView buttons with the same ids in HomeBinding, so bind works only
 * on a tree where those ids name LinearLayouts.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/home_fragment.xml. */
public final class HomeFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageViewTitle;
    public final LinearLayout layoutHome;
    public final ImageView imageViewMerge;
    public final ImageView imageViewGame;
    public final ImageView imageViewCollection;
    /**
     * Typed as LinearLayout here, so a tree whose buttonMerge is a TextView, as HomeBinding
     * expects, makes the implicit cast in bind throw ClassCastException.
     */
    public final LinearLayout buttonMerge;
    public final LinearLayout buttonGame;
    public final LinearLayout buttonCollection;
    public final TextView buttonSetting;
    public final ImageView buttonIap;
    public final FrameLayout banner;
    public final NativeAdView nativeAdView;
    public final NativeAdView nativeRecommend;

    /**
     * Private; bind passes the views in this parameter order, and neighbouring parameters of the
     * same type would still compile if swapped.
     */
    private HomeFragmentBinding(LinearLayout rootView, ImageView imageViewTitle, LinearLayout layoutHome, ImageView imageViewMerge, ImageView imageViewGame, ImageView imageViewCollection, LinearLayout buttonMerge, LinearLayout buttonGame, LinearLayout buttonCollection, TextView buttonSetting, ImageView buttonIap, FrameLayout banner, NativeAdView nativeAdView, NativeAdView nativeRecommend) {
        this.rootView = rootView;
        this.imageViewTitle = imageViewTitle;
        this.layoutHome = layoutHome;
        this.imageViewMerge = imageViewMerge;
        this.imageViewGame = imageViewGame;
        this.imageViewCollection = imageViewCollection;
        this.buttonMerge = buttonMerge;
        this.buttonGame = buttonGame;
        this.buttonCollection = buttonCollection;
        this.buttonSetting = buttonSetting;
        this.buttonIap = buttonIap;
        this.banner = banner;
        this.nativeAdView = nativeAdView;
        this.nativeRecommend = nativeRecommend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller places getRoot into its container.
        return inflate(inflater, null, false);
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that root is this layout's top view, which bind then casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFragmentBinding bind(View rootView) {
        // Thirteen lookups run in one pass, each searching the tree from rootView; the fields then
        // spare callers from searching again.
        return new HomeFragmentBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.imageViewTitle),
                rootView.findViewById(R.id.layoutHome),
                rootView.findViewById(R.id.imageViewMerge),
                rootView.findViewById(R.id.imageViewGame),
                rootView.findViewById(R.id.imageViewCollection),
                rootView.findViewById(R.id.buttonMerge),
                rootView.findViewById(R.id.buttonGame),
                rootView.findViewById(R.id.buttonCollection),
                rootView.findViewById(R.id.buttonSetting),
                rootView.findViewById(R.id.buttonIap),
                rootView.findViewById(R.id.banner),
                rootView.findViewById(R.id.nativeAdView),
                rootView.findViewById(R.id.nativeRecommend));
    }
}
