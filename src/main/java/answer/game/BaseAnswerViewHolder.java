package answer.game;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Base for holders built from any ViewBinding; its root becomes the item view.
 */
public abstract class BaseAnswerViewHolder extends RecyclerView.ViewHolder {

    public BaseAnswerViewHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
    }

}
