/*
 * Holds the binding and the answer callback for one EmojiSelectorAdapter row. When the row is
 * tapped, ClickDispatcher type 0 reads onAnswerClick from this holder.
 */
package answer.game;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import databinding.AnswerItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerViewHolder extends RecyclerView.ViewHolder {


    public final AnswerItemBinding binding;
    public final Function1 onAnswerClick;

    public AnswerViewHolder(AnswerItemBinding binding, Function1 onAnswerClick) {
        super(binding.root);
        // The binding's root has already become the item view in super; the callback must be
        // non-null.
        Intrinsics.checkNotNullParameter(onAnswerClick, "onAnswerClick");
        this.binding = binding;
        this.onAnswerClick = onAnswerClick;
    }


}
