package answer.game;

import androidx.recyclerview.widget.z1_2;

import callback.ClickCallback;
import databinding.AnswerItemBinding;
import util.ValueChecks;

/**
 * Reuses the game 1 answer binding. On click, ClickDispatcher type 6 passes the EmojiSelector to
 * onItemEmojiClick.
 */
public final class  ItemEmojiViewHolder extends z1_2 {
    public final AnswerItemBinding binding;
    public final ClickCallback onItemEmojiClick;

    public ItemEmojiViewHolder(AnswerItemBinding binding, ClickCallback onItemEmojiClick) {
        super(binding.root);
        ValueChecks.checkParameter(onItemEmojiClick, "onItemEmojiClick");
        this.binding = binding;
        this.onItemEmojiClick = onItemEmojiClick;
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
