/*
 * Binds the first game's wrong-answer layout: a title, a result emoji with left and right emoji
 * images, a try-again button and a native ad view. Both inflate overloads inflate the layout
 * detached and then call bind. bind casts the root to LinearLayout and resolves the six children
 * by id once.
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

/** View binding of layout/fragment_game1_wrong_answer.xml. */
public final class Game1WrongAnswerBinding implements ViewBinding {
    /**
     * Returned by getRoot and kept private, so the root is reached through the ViewBinding
     * interface.
     */
    private final LinearLayout rootView;
    public final TextView title;
    public final ImageView emojiResult;
    public final ImageView emojiLeft;
    public final ImageView emojiRight;
    public final TextView buttonTryAgain;
    public final NativeAdView nativeAdView;

    /**
     * Private, so bind is the only way to build an instance, and every field is set together.
     */
    private Game1WrongAnswerBinding(LinearLayout rootView, TextView title, ImageView emojiResult, ImageView emojiLeft, ImageView emojiRight, TextView buttonTryAgain, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.title = title;
        this.emojiResult = emojiResult;
        this.emojiLeft = emojiLeft;
        this.emojiRight = emojiRight;
        this.buttonTryAgain = buttonTryAgain;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Game1WrongAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Game1WrongAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game1_wrong_answer, parent, false);
        // Attaching after inflation, rather than inside inflate, keeps root as the layout's own
        // top view, which bind then casts.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Game1WrongAnswerBinding bind(View rootView) {
        return new Game1WrongAnswerBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.emojiResult),
                rootView.findViewById(R.id.emojiLeft),
                rootView.findViewById(R.id.emojiRight),
                rootView.findViewById(R.id.buttonTryAgain),
                rootView.findViewById(R.id.nativeAdView));
    }
}
