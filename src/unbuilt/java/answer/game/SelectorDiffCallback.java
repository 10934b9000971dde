package answer.game;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector;

import util.ValueChecks;

// Diff callback shared by the adapters; kind tells which adapter it serves.
public final class SelectorDiffCallback extends com.facebook.appevents.h_2 {
    /**
     * Each adapter passes its own number, 0 to 3. Only 0 has its own branch; the rest share the
     * default.
     */
    public final int kind;

    public SelectorDiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Items count as the same when their emoji strings are equal. Availability is ignored here.
     */
    public final boolean s(EmojiSelector oldItem, EmojiSelector newItem) {
        switch (kind) {
            case 0:
                EmojiSelector oldEmojiSelector = oldItem;
                EmojiSelector newItemEmojiSelector = newItem;

                return ValueChecks.isEqual(oldEmojiSelector.getEmoji(), newItemEmojiSelector.getEmoji());
            default:
                EmojiSelector oldEmoji = oldItem;
                EmojiSelector newEmoji = newItem;

                return ValueChecks.isEqual(oldEmoji.getEmoji(), newEmoji.getEmoji());
        }
    }

    /**
     * Contents match only when both availability and emoji are equal, so a change in availability
     * alone rebinds the row.
     */
    public final boolean r(EmojiSelector oldItem, EmojiSelector newItem) {
        switch (kind) {
            case 0:
                EmojiSelector oldEmojiSelector = oldItem;
                EmojiSelector newEmojiSelector = newItem;

                return !(oldEmojiSelector.isAvailable() != newEmojiSelector.isAvailable() || !ValueChecks.isEqual(oldEmojiSelector.getEmoji(), newEmojiSelector.getEmoji()));
            default:
                EmojiSelector oldEmoji = oldItem;
                EmojiSelector newEmoji = newItem;

                return !(oldEmoji.isAvailable() != newEmoji.isAvailable() || !ValueChecks.isEqual(newEmoji.getEmoji(), oldEmoji.getEmoji()));
        }
    }
}
