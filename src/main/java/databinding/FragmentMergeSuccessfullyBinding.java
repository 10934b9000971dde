/*
 * Wraps the merge result screen: a LinearLayout root with a back button, a circle background and
 * the result image. It also holds two image views gifCrafting and gifCongratulation, a Lottie
 * animation view, save, share and create-more buttons, and a native ad view. The constructor is
 * private, so bind is the only way to build it, and both inflate overloads end there.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_merge_successfully.xml. */
public final class FragmentMergeSuccessfullyBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView buttonBack;
    public final ImageView imageCircleBackground;
    public final ImageView resultImage;
    public final ImageView gifCrafting;
    public final ImageView gifCongratulation;
    /**
     * A Lottie view, which plays animations described in Lottie's JSON format.
     */
    public final LottieAnimationView animationView;
    public final TextView buttonSave;
    public final TextView buttonShare;
    public final TextView buttonCreateMore;
    public final NativeAdView nativeAdView;

    private FragmentMergeSuccessfullyBinding(LinearLayout rootView, TextView buttonBack, ImageView imageCircleBackground, ImageView resultImage, ImageView gifCrafting, ImageView gifCongratulation, LottieAnimationView animationView, TextView buttonSave, TextView buttonShare, TextView buttonCreateMore, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.imageCircleBackground = imageCircleBackground;
        this.resultImage = resultImage;
        this.gifCrafting = gifCrafting;
        this.gifCongratulation = gifCongratulation;
        this.animationView = animationView;
        this.buttonSave = buttonSave;
        this.buttonShare = buttonShare;
        this.buttonCreateMore = buttonCreateMore;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching, so the caller places the root itself.
     */
    public static FragmentMergeSuccessfullyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached and added to parent with addView only when
     * attachToParent is true; a null parent with true throws.
     */
    public static FragmentMergeSuccessfullyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_merge_successfully, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten child views are found by id under the root, in constructor order. The root must be a
     * LinearLayout, and an id absent from the layout leaves that field null.
     */
    public static FragmentMergeSuccessfullyBinding bind(View rootView) {
        return new FragmentMergeSuccessfullyBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonBack),
                rootView.findViewById(R.id.imageCircleBackground),
                rootView.findViewById(R.id.resultImage),
                rootView.findViewById(R.id.gifCrafting),
                rootView.findViewById(R.id.gifCongratulation),
                rootView.findViewById(R.id.animationView),
                rootView.findViewById(R.id.buttonSave),
                rootView.findViewById(R.id.buttonShare),
                rootView.findViewById(R.id.buttonCreateMore),
                rootView.findViewById(R.id.nativeAdView));
    }
}
