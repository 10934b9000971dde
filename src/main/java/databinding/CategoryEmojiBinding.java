/*
 * Wraps a category emoji cell: a ConstraintLayout root with a background image, a selected-state
 * background image and the emoji image. It is built by inflating the layout or by binding an
 * existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/item_category_emoji.xml. */
public final class CategoryEmojiBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView background;
    public final ImageView backgroundSelected;
    public final ImageView image;

    public CategoryEmojiBinding(ConstraintLayout rootView, ImageView background, ImageView backgroundSelected, ImageView image) {
        this.rootView = rootView;
        this.background = background;
        this.backgroundSelected = backgroundSelected;
        this.image = image;
    }

    /** Same as the constructor above; the int is a tag some callers pass and is not used. */
    public CategoryEmojiBinding(ConstraintLayout rootView, ImageView background, ImageView backgroundSelected, ImageView image, int kind) {
        this(rootView, background, backgroundSelected, image);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same view as getRoot.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static CategoryEmojiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root gets layout params from parent but is never attached by the inflater.
     * attachToParent only triggers the manual addView, which needs a non-null parent.
     */
    public static CategoryEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up by id under the root. A missing id leaves its field null, and a root
     * that is not a ConstraintLayout makes the cast throw.
     */
    public static CategoryEmojiBinding bind(View rootView) {
        return new CategoryEmojiBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.background),
                rootView.findViewById(R.id.backgroundSelected),
                rootView.findViewById(R.id.image));
    }
}
