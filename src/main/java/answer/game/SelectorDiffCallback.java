package answer.game;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

// Diff callback shared by the adapters; kind tells which adapter it serves.
public final class SelectorDiffCallback extends DiffUtil.ItemCallback<Object> {
    /**
     * Each adapter passes its own number, 0 to 3. Only 0 (EmojiSelector lists) has its own branch;
     * the rest (AnswerGame2Selector, CategoryEmojiSelector and EmojiKitchenItem lists) compare
     * whole items.
     */
    public final int kind;

    public SelectorDiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Items count as the same when their emoji strings are equal. Availability is ignored here.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                EmojiSelector oldEmojiSelector = (EmojiSelector) oldItem;
                EmojiSelector newEmojiSelector = (EmojiSelector) newItem;

                return Intrinsics.areEqual(oldEmojiSelector.getEmoji(), newEmojiSelector.getEmoji());
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    /**
     * Contents match only when both availability and emoji are equal, so a change in availability
     * alone rebinds the row.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            case 0:
                EmojiSelector oldEmojiSelector = (EmojiSelector) oldItem;
                EmojiSelector newEmojiSelector = (EmojiSelector) newItem;

                return !(oldEmojiSelector.isAvailable() != newEmojiSelector.isAvailable() || !Intrinsics.areEqual(oldEmojiSelector.getEmoji(), newEmojiSelector.getEmoji()));
            default:
                return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
