/*
 * Typed view holder for the wrong-answer screen of game 2. inflate builds the layout and passes
 * its root to bind, which resolves every referenced child once by id into final fields. Callers
 * then fill the level, keyword, answer slots and ad slot through these fields without further
 * lookups.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/**
 * View binding of layout/fragment_game2_wrong_answer.xml.
 * layoutAnswer holds four hidden ImageView slots, one per chosen emoji.
 */
public final class FragmentGame2WrongAnswerBinding implements ViewBinding {
    /**
     * Exposed through getRoot. Its LinearLayout type has to match the layout's top element for the
     * cast in bind to succeed.
     */
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView textLevel;
    public final TextView keyWord;
    public final LinearLayout layoutAnswer;
    public final TextView buttonTryAgain;
    public final NativeAdView nativeAdView;

    private FragmentGame2WrongAnswerBinding(LinearLayout rootView, TextView title, TextView textLevel, TextView keyWord, LinearLayout layoutAnswer, TextView buttonTryAgain, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.title = title;
        this.textLevel = textLevel;
        this.keyWord = keyWord;
        this.layoutAnswer = layoutAnswer;
        this.buttonTryAgain = buttonTryAgain;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGame2WrongAnswerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGame2WrongAnswerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to the parent manually rather than through inflate, so bind always
        // receives the layout root and never the parent. The parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_game2_wrong_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id yields a null field with no error at bind time. A root of another type fails
     * the LinearLayout cast immediately.
     */
    public static FragmentGame2WrongAnswerBinding bind(View rootView) {
        return new FragmentGame2WrongAnswerBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.textLevel),
                rootView.findViewById(R.id.keyWord),
                rootView.findViewById(R.id.layoutAnswer),
                rootView.findViewById(R.id.buttonTryAgain),
                rootView.findViewById(R.id.nativeAdView));
    }
}
