/*
 * Wraps the collection detail screen: a LinearLayout root with a circle background, a result icon,
 * two further icons icon1 and icon2, save and share buttons, and a native ad view. The constructor
 * is private, so instances come only from bind, which inflate routes through.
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

/** View binding of layout/fragment_detail_collection.xml. */
public final class FragmentDetailCollectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageCircleBackground;
    public final ImageView iconResult;
    public final ImageView icon1;
    public final ImageView icon2;
    public final TextView buttonSave;
    public final TextView buttonShare;
    public final NativeAdView nativeAdView;

    private FragmentDetailCollectionBinding(LinearLayout rootView, ImageView imageCircleBackground, ImageView iconResult, ImageView icon1, ImageView icon2, TextView buttonSave, TextView buttonShare, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.imageCircleBackground = imageCircleBackground;
        this.iconResult = iconResult;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.buttonSave = buttonSave;
        this.buttonShare = buttonShare;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes from the XML are not applied.
     */
    public static FragmentDetailCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params to the inflated root but is never attached by the inflater.
     * addView runs only when attachToParent is true, which needs a non-null parent.
     */
    public static FragmentDetailCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_detail_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view is found by id under the root, in constructor order. A missing id gives null, and
     * a root that is not a LinearLayout makes the cast throw.
     */
    public static FragmentDetailCollectionBinding bind(View rootView) {
        return new FragmentDetailCollectionBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.imageCircleBackground),
                rootView.findViewById(R.id.iconResult),
                rootView.findViewById(R.id.icon1),
                rootView.findViewById(R.id.icon2),
                rootView.findViewById(R.id.buttonSave),
                rootView.findViewById(R.id.buttonShare),
                rootView.findViewById(R.id.nativeAdView));
    }
}
