package answer.game;

import androidx.recyclerview.widget.z1_2;

import binding.RootBinding;

/**
 * Base for holders built from any RootBinding; its root becomes the item view.
 */
public abstract class BaseAnswerViewHolder extends z1_2 {

    public BaseAnswerViewHolder(RootBinding viewBinding) {
        super(viewBinding.getRoot());
    }

}
