/*
 * Binds the first game's correct-answer screen: a result title, firework and result emoji images,
 * left and right emoji, a Lottie cup animation, and a progress row with a difficulty image, a
 * clip-drawable progress image and step text. It also binds a next-level button and a native ad.
 * bind looks up all twelve children by id from the LinearLayout root, and both inflate overloads
 * reach it, so outside code never calls the constructor.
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

/**
 * View binding of layout/fragment_game1_correct_answer.xml.
 * progressBar is an ImageView whose drawable is a ClipDrawable (drawable/progress_level_clip).
 */
public final class Game1CorrectAnswerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final ImageView gifFirework;
    public final ImageView emojiResult;
    public final ImageView emojiLeft;
    public final ImageView emojiRight;
    /**
     * Typed as LottieAnimationView, so the view with this id must be one, or the implicit cast in
     * bind throws ClassCastException.
     */
    public final LottieAnimationView gifRewardCup;
    public final LinearLayout layoutProgress;
    public final ImageView imageDifficulty;
    /**
     * Because the drawable is a ClipDrawable, its level, from 0 to 10000, sets how much of it
     * shows; for example, level 5000 reveals half.
     */
    public final ImageView progressBar;
    public final TextView textProgressStep;
    public final TextView buttonNextLevel;
    public final NativeAdView nativeAdView;

    private Game1CorrectAnswerBinding(LinearLayout rootView, TextView title, ImageView gifFirework, ImageView emojiResult, ImageView emojiLeft, ImageView emojiRight, LottieAnimationView gifRewardCup, LinearLayout layoutProgress, ImageView imageDifficulty, ImageView progressBar, TextView textProgressStep, TextView buttonNextLevel, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.title = title;
        this.gifFirework = gifFirework;
        this.emojiResult = emojiResult;
        this.emojiLeft = emojiLeft;
        this.emojiRight = emojiRight;
        this.gifRewardCup = gifRewardCup;
        this.layoutProgress = layoutProgress;
        this.imageDifficulty = imageDifficulty;
        this.progressBar = progressBar;
        this.textProgressStep = textProgressStep;
        this.buttonNextLevel = buttonNextLevel;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Game1CorrectAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Game1CorrectAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses attachToRoot false so that the returned view is the layout root itself, which bind
        // can cast; any attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_game1_correct_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a LinearLayout; a missing child becomes a null
     * field rather than causing a failure here.
     */
    public static Game1CorrectAnswerBinding bind(View rootView) {
        return new Game1CorrectAnswerBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.gifFirework),
                rootView.findViewById(R.id.emojiResult),
                rootView.findViewById(R.id.emojiLeft),
                rootView.findViewById(R.id.emojiRight),
                rootView.findViewById(R.id.gifRewardCup),
                rootView.findViewById(R.id.layoutProgress),
                rootView.findViewById(R.id.imageDifficulty),
                rootView.findViewById(R.id.progressBar),
                rootView.findViewById(R.id.textProgressStep),
                rootView.findViewById(R.id.buttonNextLevel),
                rootView.findViewById(R.id.nativeAdView));
    }
}
