/*
 * Wraps the home screen: a LinearLayout root holding a title image, an inner home layout, and the
 * buttons btnGame, btnEmoji, btnCharacter, btnCollection and buttonSetting. It also holds the
 * image button buttonIap, a banner container and a native ad view. The constructor is private, so
 * instances are built only by bind, which inflate calls once it has the root.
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

/** View binding of layout/fragment_home_v2.xml. */
public final class FragmentHomeV2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageViewTitle;
    public final LinearLayout layoutHome;
    public final TextView btnGame;
    public final TextView btnEmoji;
    public final TextView btnCharacter;
    public final TextView btnCollection;
    public final TextView buttonSetting;
    public final ImageView buttonIap;
    public final FrameLayout banner;
    public final NativeAdView nativeAdView;

    private FragmentHomeV2Binding(LinearLayout rootView, ImageView imageViewTitle, LinearLayout layoutHome, TextView btnGame, TextView btnEmoji, TextView btnCharacter, TextView btnCollection, TextView buttonSetting, ImageView buttonIap, FrameLayout banner, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.imageViewTitle = imageViewTitle;
        this.layoutHome = layoutHome;
        this.btnGame = btnGame;
        this.btnEmoji = btnEmoji;
        this.btnCharacter = btnCharacter;
        this.btnCollection = btnCollection;
        this.buttonSetting = buttonSetting;
        this.buttonIap = buttonIap;
        this.banner = banner;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so no container layout params are applied to the root.
     */
    public static FragmentHomeV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. attachToParent only decides whether the root is then added to
     * parent, which must be non-null when it is true.
     */
    public static FragmentHomeV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten views are looked up by id in constructor order. The cast needs a LinearLayout root, and
     * any id missing from the layout leaves that field null.
     */
    public static FragmentHomeV2Binding bind(View rootView) {
        return new FragmentHomeV2Binding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.imageViewTitle),
                rootView.findViewById(R.id.layoutHome),
                rootView.findViewById(R.id.btnGame),
                rootView.findViewById(R.id.btnEmoji),
                rootView.findViewById(R.id.btnCharacter),
                rootView.findViewById(R.id.btnCollection),
                rootView.findViewById(R.id.buttonSetting),
                rootView.findViewById(R.id.buttonIap),
                rootView.findViewById(R.id.banner),
                rootView.findViewById(R.id.nativeAdView));
    }
}
