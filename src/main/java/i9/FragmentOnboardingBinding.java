/*
 * Exposes layout/fragment_onboarding.xml as fields. inflate builds the tree, and bind finds its
 * five children by id under a LinearLayout root and stores them through the private constructor.
 */
package i9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_onboarding.xml. */
public final class FragmentOnboardingBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * buttonNext3 is a LinearLayout, not a Button. The layout must put a LinearLayout or a
     * subclass under that id, or bind throws ClassCastException.
     */
    public final LinearLayout buttonNext3;
    /**
     * This is the androidx ViewPager2, so the older ViewPager widget under this id would fail
     * bind's cast.
     */
    public final ViewPager2 viewPager;
    public final TextView textNext;
    public final ImageView imageViewArrow;
    public final NativeAdView nativeAdView;

    private FragmentOnboardingBinding(LinearLayout rootView, LinearLayout buttonNext3, ViewPager2 viewPager, TextView textNext, ImageView imageViewArrow, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.buttonNext3 = buttonNext3;
        this.viewPager = viewPager;
        this.textNext = textNext;
        this.imageViewArrow = imageViewArrow;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; parent only lends layout parameters. The view is added
     * afterwards when attachToParent is true, and a null parent then throws NullPointerException.
     */
    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnboardingBinding bind(View rootView) {
        return new FragmentOnboardingBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonNext3),
                rootView.findViewById(R.id.viewPager),
                rootView.findViewById(R.id.textNext),
                rootView.findViewById(R.id.imageViewArrow),
                rootView.findViewById(R.id.nativeAdView));
    }
}
