package answer.game;

import androidx.recyclerview.widget.z1_2;

import callback.ClickCallback;
import databinding.EmojiKitchenItemBinding;
import util.ValueChecks;

/**
 * Holds one collection cell. On click, ClickDispatcher type 5 passes the EmojiKitchenItem to
 * onItemClick.
 */
public final class EmojiKitchenItemViewHolder extends z1_2 {
    public final EmojiKitchenItemBinding binding;
    public final ClickCallback onItemClick;

    public EmojiKitchenItemViewHolder(EmojiKitchenItemBinding binding, ClickCallback onItemClick) {
        super(binding.getRootLayout());
        ValueChecks.checkParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
