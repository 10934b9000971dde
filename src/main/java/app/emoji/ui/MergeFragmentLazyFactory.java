/*
 * Builds the merge screen's adapters for lazy creation, as a no-argument Function0 whose index is
 * fixed when it is made. Index 0 gives a CategoryEmojiAdapter whose clicks go to
 * MergeFragmentAction code 0. Any other index gives an EmojiAdapter wired to code 1. Each call to
 * invoke builds a new adapter.
 */
package app.emoji.ui;

import kotlin.jvm.internal.Lambda;

import com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge.MergeFragment;

import answer.game.CategoryEmojiAdapter;
import answer.game.EmojiAdapter;

import kotlin.jvm.functions.Function0;

public final class MergeFragmentLazyFactory extends Lambda implements Function0 {
    public final int index;
    public final MergeFragment fragment;

    public MergeFragmentLazyFactory(MergeFragment fragment, int index) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MergeFragment fragment = this.fragment;
        switch(index) {
            default:
                return new EmojiAdapter(new MergeFragmentAction(fragment, 1));
            case 0:
                return new CategoryEmojiAdapter(new MergeFragmentAction(fragment, 0));
        }
    }
}
