/*
 * Binds the second game's correct-answer layout: level text, keyword text, an answer row, a
 * next-level button and a native ad view. bind resolves these five by id under a LinearLayout
 * root. Both inflate overloads end there, so each instance reflects one inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/**
 * View binding of layout/fragment_game2_correct_answer.xml.
 * layoutAnswer holds four hidden ImageView slots, one per chosen emoji.
 */
public final class Game2CorrectAnswerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView textLevel;
    public final TextView keyWord;
    /**
     * The four slots get no fields of their own here, so code that fills them goes through this
     * row.
     */
    public final LinearLayout layoutAnswer;
    public final TextView buttonNextLevel;
    public final NativeAdView nativeAdView;

    private Game2CorrectAnswerBinding(LinearLayout rootView, TextView textLevel, TextView keyWord, LinearLayout layoutAnswer, TextView buttonNextLevel, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.textLevel = textLevel;
        this.keyWord = keyWord;
        this.layoutAnswer = layoutAnswer;
        this.buttonNextLevel = buttonNextLevel;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Game2CorrectAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Game2CorrectAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is the layout root rather than the parent;
        // attaching, if requested, follows below.
        View root = inflater.inflate(R.layout.fragment_game2_correct_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Game2CorrectAnswerBinding bind(View rootView) {
        // Each argument lines up with the constructor parameter of the same name, and that
        // parameter's type decides the implicit cast of each lookup.
        return new Game2CorrectAnswerBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.textLevel),
                rootView.findViewById(R.id.keyWord),
                rootView.findViewById(R.id.layoutAnswer),
                rootView.findViewById(R.id.buttonNextLevel),
                rootView.findViewById(R.id.nativeAdView));
    }
}
