/*
 * Wraps the first game's answer item: a ConstraintLayout root with one ImageView. It comes from
 * inflating the layout or from binding an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/item_answer_game_1.xml. */
public final class AnswerItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;

    public AnswerItemBinding(ConstraintLayout root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    /** Same as the constructor above; the int is a tag some callers pass and is not used. */
    public AnswerItemBinding(ConstraintLayout root, ImageView image, int kind) {
        this(root, image);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static AnswerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root to parent itself when attachToParent is true, so
     * parent may be null only when that is false.
     */
    public static AnswerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_answer_game_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout or the cast throws; image is null if no view with id
     * image is in it.
     */
    public static AnswerItemBinding bind(View rootView) {
        return new AnswerItemBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.image));
    }
}
