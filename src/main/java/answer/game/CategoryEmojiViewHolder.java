/*
 * Holds one category row's binding and the callback that ClickDispatcher type 4 calls with the
 * tapped CategoryEmojiSelector. The binding's root layout is the item view.
 */
package answer.game;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import databinding.CategoryEmojiBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryEmojiViewHolder extends RecyclerView.ViewHolder {
    public final CategoryEmojiBinding binding;
    public final Function1 onEmojiClick;


    public CategoryEmojiViewHolder(CategoryEmojiBinding binding, Function1 onEmojiClick) {
        super(binding.getRootLayout());
        Intrinsics.checkNotNullParameter(onEmojiClick, "onEmojiClick");
        this.binding = binding;
        this.onEmojiClick = onEmojiClick;
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
