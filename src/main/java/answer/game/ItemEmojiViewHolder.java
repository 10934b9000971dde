/*
 * Holds an AnswerItemBinding and the callback that ClickDispatcher type 6 calls with the tapped
 * EmojiSelector. The binding's root is the item view.
 */
package answer.game;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import databinding.AnswerItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class  ItemEmojiViewHolder extends RecyclerView.ViewHolder {
    public final AnswerItemBinding binding;
    public final Function1 onItemEmojiClick;

    public ItemEmojiViewHolder(AnswerItemBinding binding, Function1 onItemEmojiClick) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(onItemEmojiClick, "onItemEmojiClick");
        this.binding = binding;
        this.onItemEmojiClick = onItemEmojiClick;
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
