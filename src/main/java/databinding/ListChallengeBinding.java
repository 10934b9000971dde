/*
 * Binds the challenge list layout, which pairs a cup image, a button and level text for each of
 * two games and adds two native ad views. bind finds the eight children by id under a LinearLayout
 * root, and both inflate overloads end in bind. The instance keeps those references for as long as
 * the view tree is in use.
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

/** View binding of layout/fragment_list_challenge.xml. */
public final class ListChallengeBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The suffixes 1 and 2 pair each cup image with its button and level text, so code updating
     * one game reads all three fields with the same suffix.
     */
    public final ImageView imageCupGame1;
    public final TextView buttonGame1;
    public final TextView textLevelInfo1;
    public final ImageView imageCupGame2;
    public final TextView buttonGame2;
    public final TextView textLevelInfo2;
    public final NativeAdView nativeRecommend;
    public final NativeAdView nativeAdView;

    /**
     * Private, so bind alone creates instances.
     */
    private ListChallengeBinding(LinearLayout rootView, ImageView imageCupGame1, TextView buttonGame1, TextView textLevelInfo1, ImageView imageCupGame2, TextView buttonGame2, TextView textLevelInfo2, NativeAdView nativeRecommend, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.imageCupGame1 = imageCupGame1;
        this.buttonGame1 = buttonGame1;
        this.textLevelInfo1 = textLevelInfo1;
        this.imageCupGame2 = imageCupGame2;
        this.buttonGame2 = buttonGame2;
        this.textLevelInfo2 = textLevelInfo2;
        this.nativeRecommend = nativeRecommend;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ListChallengeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps root as this layout's own top view; the parent, if any, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_list_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListChallengeBinding bind(View rootView) {
        // Throws ClassCastException when rootView is not a LinearLayout; an id absent from the
        // tree yields a null field.
        return new ListChallengeBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.imageCupGame1),
                rootView.findViewById(R.id.buttonGame1),
                rootView.findViewById(R.id.textLevelInfo1),
                rootView.findViewById(R.id.imageCupGame2),
                rootView.findViewById(R.id.buttonGame2),
                rootView.findViewById(R.id.textLevelInfo2),
                rootView.findViewById(R.id.nativeRecommend),
                rootView.findViewById(R.id.nativeAdView));
    }
}
