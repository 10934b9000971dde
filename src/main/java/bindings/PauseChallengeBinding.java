/*
 * Typed holder for the pause dialog's views. inflate builds the layout and passes its root to
 * bind, which casts the root and looks up each child once by id. Each result is stored in a final
 * field, so one binding always describes one inflated tree and callers skip repeated findViewById.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/dialog_pause_challenge.xml. */
public final class PauseChallengeBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout so callers need no cast; the cast in bind fails if the
     * layout's top element is another type.
     */
    private final FrameLayout rootView;
    public final LinearLayout background;
    public final TextView textTitle;
    public final MaterialCardView cardViewAds;
    public final TextView buttonContinue;
    public final NativeAdView nativeAdView;

    private PauseChallengeBinding(FrameLayout rootView, LinearLayout background, TextView textTitle, MaterialCardView cardViewAds, TextView buttonContinue, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.background = background;
        this.textTitle = textTitle;
        this.cardViewAds = cardViewAds;
        this.buttonContinue = buttonContinue;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout_ attributes of the root element have no container to be resolved
     * against, and the view is not attached anywhere.
     */
    public static PauseChallengeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PauseChallengeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view by hand keeps root as the layout's own
        // root. Inflating with true would return the parent, which bind cannot cast. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.dialog_pause_challenge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nothing is checked for null. An id missing from the tree leaves its field null, and that
     * only shows when a caller uses the field.
     */
    public static PauseChallengeBinding bind(View rootView) {
        return new PauseChallengeBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.background),
                rootView.findViewById(R.id.textTitle),
                rootView.findViewById(R.id.cardViewAds),
                rootView.findViewById(R.id.buttonContinue),
                rootView.findViewById(R.id.nativeAdView));
    }
}
