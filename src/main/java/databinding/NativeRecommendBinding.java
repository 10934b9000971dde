/*
 * Binds the native recommend dialog layout, a ConstraintLayout root holding a close button and a
 * native ad view. inflate builds the view and ends in bind, which looks up both children by id and
 * passes them to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_native_recommend_dialog.xml. */
public final class NativeRecommendBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView buttonClose;
    public final NativeAdView nativeAdView;

    /**
     * Public, so a caller that already holds the root and both children can build the binding
     * directly without going through bind's lookups.
     */
    public NativeRecommendBinding(ConstraintLayout rootView, ImageView buttonClose, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NativeRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_native_recommend_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root, or the cast throws. The children are
     * looked up in the order the constructor takes them.
     */
    public static NativeRecommendBinding bind(View rootView) {
        return new NativeRecommendBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.buttonClose),
                rootView.findViewById(R.id.nativeAdView));
    }
}
