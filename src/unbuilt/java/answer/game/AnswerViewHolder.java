package answer.game;

import androidx.recyclerview.widget.z1_2;

import callback.ClickCallback;
import databinding.AnswerItemBinding;
import util.ValueChecks;

/**
 * Holds one game 1 answer cell. On click, ClickDispatcher type 0 passes the EmojiSelector to
 * onAnswerClick.
 */
public final class AnswerViewHolder extends z1_2 {


    public final AnswerItemBinding binding;
    public final ClickCallback onAnswerClick;

    public AnswerViewHolder(AnswerItemBinding binding, ClickCallback onAnswerClick) {
        super(binding.root);
        ValueChecks.checkParameter(onAnswerClick, "onAnswerClick");
        this.binding = binding;
        this.onAnswerClick = onAnswerClick;
    }


}
