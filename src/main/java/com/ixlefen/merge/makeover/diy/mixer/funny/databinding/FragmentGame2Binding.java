/*
 * Typed view holder for the game 2 screen. inflate creates the tree and hands its root to bind.
 * bind finds each child once by id and keeps it in a final field, so the fragment reads views
 * directly rather than searching the tree each time.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_game2.xml. */
public final class FragmentGame2Binding implements ViewBinding {
    /**
     * The root's declared type must match the layout's top element, or the cast in bind throws
     * ClassCastException.
     */
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView timeText;
    public final TextView buttonPause;
    public final TextView keyWordText;
    public final LinearLayout answerContainer;
    public final TextView actionButton;
    public final RecyclerView recyclerView;
    public final FrameLayout banner;

    private FragmentGame2Binding(LinearLayout rootView, TextView title, TextView timeText, TextView buttonPause, TextView keyWordText, LinearLayout answerContainer, TextView actionButton, RecyclerView recyclerView, FrameLayout banner) {
        this.rootView = rootView;
        this.title = title;
        this.timeText = timeText;
        this.buttonPause = buttonPause;
        this.keyWordText = keyWordText;
        this.answerContainer = answerContainer;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.banner = banner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This is a parentless inflate: the view is not attached, and layout_ params on the root
     * element have no parent to apply to.
     */
    public static FragmentGame2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGame2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and then added by hand. That keeps root as the
        // layout's own root, whereas inflating with true would return the parent instead. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_game2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are not checked. If the layout lacks one of these ids, that field stays null and
     * fails only when a caller touches it. The list and the banner container are returned as found
     * and are not set up here.
     */
    public static FragmentGame2Binding bind(View rootView) {
        return new FragmentGame2Binding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.timeText),
                rootView.findViewById(R.id.buttonPause),
                rootView.findViewById(R.id.keyWordText),
                rootView.findViewById(R.id.answerContainer),
                rootView.findViewById(R.id.actionButton),
                rootView.findViewById(R.id.recyclerView),
                rootView.findViewById(R.id.banner));
    }
}
