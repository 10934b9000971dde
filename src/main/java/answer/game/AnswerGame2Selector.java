/*
 * Value object that pairs an emoji selector with the display size used by AnswerGame2Adapter. The
 * size chooses the view type, and the pair decides list diffs through equals.
 */
package answer.game;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.ItemSize;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerGame2Selector {
    /**
     * May be null, because the constructor checks only size; equals compares it with the
     * null-tolerant areEqual.
     */
    public final EmojiSelector emojiSelector;
    public final ItemSize size;

    public AnswerGame2Selector(EmojiSelector emojiSelector, ItemSize size) {
        Intrinsics.checkNotNullParameter(size, "size");
        this.emojiSelector = emojiSelector;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnswerGame2Selector)) {
            return false;
        }
        AnswerGame2Selector answerGame2Selector = (AnswerGame2Selector) obj;
        // Size is compared by reference with ==, not with equals.
        return Intrinsics.areEqual(this.emojiSelector, answerGame2Selector.emojiSelector) && size == answerGame2Selector.size;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 31 to combine both fields, so objects that are equal by equals get equal
        // hashes. A missing emoji selector counts as 0.
        return (this.emojiSelector == null ? 0 : this.emojiSelector.hashCode()) * 31 + this.size.hashCode();
    }

    @Override
    public final String toString() {
        return "AnswerGame2Selector(emojiSelector=" + this.emojiSelector + ", size=" + this.size + ")";
    }
}
