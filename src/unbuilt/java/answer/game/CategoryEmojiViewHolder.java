package answer.game;

import androidx.recyclerview.widget.z1_2;

import callback.ClickCallback;
import databinding.CategoryEmojiBinding;
import util.ValueChecks;

/**
 * Holds one category cell. On click, ClickDispatcher type 4 passes the CategoryEmojiSelector to
 * onEmojiClick.
 */
public final class CategoryEmojiViewHolder extends z1_2 {
    public final CategoryEmojiBinding binding;
    public final ClickCallback onEmojiClick;


    public CategoryEmojiViewHolder(CategoryEmojiBinding binding, ClickCallback onEmojiClick) {
        super(binding.getRootLayout());
        ValueChecks.checkParameter(onEmojiClick, "onEmojiClick");
        this.binding = binding;
        this.onEmojiClick = onEmojiClick;
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
