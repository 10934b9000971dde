package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/**
 * View binding of layout/item_answer_game_2_big.xml, layout/item_answer_game_2_medium.xml and layout/item_answer_game_2_small.xml.
 * The root of each of the three layouts is the ImageView itself, so root and image are the same view.
 * inflate uses the medium layout; bind accepts the root of any of the three.
 */
public final class AnswerGame2ItemBinding implements ViewBinding {
    public final ImageView root;
    public final ImageView image;

    public AnswerGame2ItemBinding(ImageView root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    /** Same as the constructor above; the int is a tag some callers pass and is not used. */
    public AnswerGame2ItemBinding(ImageView root, ImageView image, int kind) {
        this(root, image);
    }

    @Override
    public ImageView getRoot() {
        return root;
    }

    public static AnswerGame2ItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AnswerGame2ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_answer_game_2_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnswerGame2ItemBinding bind(View rootView) {
        ImageView root = (ImageView) rootView;
        return new AnswerGame2ItemBinding(root, root);
    }
}
