/*
 * Wraps the inflated fragment_merge_idea layout so a screen reaches its back, random and apply
 * buttons, the two picked icons, the result icon and a native ad view through fields instead of
 * lookups. A screen calls inflate, or calls bind on a view it already has, and both paths end in
 * bind. bind looks each view up once and hands them all to the private constructor, and the final
 * fields then hold those views for the binding's life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_merge_idea.xml. */
public final class MergeIdeaFragmentBinding implements ViewBinding {
    /**
     * bind casts the layout's root to this type, so the top element of fragment_merge_idea has to
     * be a LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView buttonBack;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView iconResult;
    public final TextView buttonRandom;
    public final TextView buttonApply;
    public final NativeAdView nativeAdView;

    private MergeIdeaFragmentBinding(LinearLayout rootView, TextView buttonBack, ImageView icon1, ImageView icon2, ImageView iconResult, TextView buttonRandom, TextView buttonApply, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.iconResult = iconResult;
        this.buttonRandom = buttonRandom;
        this.buttonApply = buttonApply;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MergeIdeaFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build the root's layout params and never attaches it, and
     * the add is done by hand when asked for. With attachToParent true, parent must not be null.
     */
    public static MergeIdeaFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_merge_idea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MergeIdeaFragmentBinding bind(View rootView) {
        return new MergeIdeaFragmentBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonBack),
                rootView.findViewById(R.id.icon1),
                rootView.findViewById(R.id.icon2),
                rootView.findViewById(R.id.iconResult),
                rootView.findViewById(R.id.buttonRandom),
                rootView.findViewById(R.id.buttonApply),
                rootView.findViewById(R.id.nativeAdView));
    }
}
