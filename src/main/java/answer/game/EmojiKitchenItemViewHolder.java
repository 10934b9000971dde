/*
 * Holds one EmojiKitchenAdapter row's binding and the callback that ClickDispatcher type 5 calls
 * with the tapped EmojiKitchenItem. The binding's root layout is the item view.
 */
package answer.game;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import databinding.EmojiKitchenItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class EmojiKitchenItemViewHolder extends RecyclerView.ViewHolder {
    public final EmojiKitchenItemBinding binding;
    public final Function1 onItemClick;

    public EmojiKitchenItemViewHolder(EmojiKitchenItemBinding binding, Function1 onItemClick) {
        super(binding.getRootLayout());
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.binding = binding;
        this.onItemClick = onItemClick;
    }
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
