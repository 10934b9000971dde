/*
 * Binds the first game's reward layout: a cup image, content text, home and play-again buttons and
 * a native ad view under a LinearLayout root. Instances come from bind, called directly or through
 * either inflate overload, and keep the five child references found there.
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

/** View binding of layout/fragment_game1_reward.xml. */
public final class Game1RewardBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imageCup;
    public final TextView textContent;
    public final TextView buttonHome;
    public final TextView buttonPlayAgain;
    public final NativeAdView nativeAdView;

    private Game1RewardBinding(LinearLayout rootView, ImageView imageCup, TextView textContent, TextView buttonHome, TextView buttonPlayAgain, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.imageCup = imageCup;
        this.textContent = textContent;
        this.buttonHome = buttonHome;
        this.buttonPlayAgain = buttonPlayAgain;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Game1RewardBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    public static Game1RewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout parameters for the root at this step.
        View root = inflater.inflate(R.layout.fragment_game1_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view inflated from another layout can be passed here; lookups then return null for any id
     * it lacks.
     */
    public static Game1RewardBinding bind(View rootView) {
        return new Game1RewardBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.imageCup),
                rootView.findViewById(R.id.textContent),
                rootView.findViewById(R.id.buttonHome),
                rootView.findViewById(R.id.buttonPlayAgain),
                rootView.findViewById(R.id.nativeAdView));
    }
}
