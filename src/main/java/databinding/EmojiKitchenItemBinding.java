/*
 * Wraps a cell of the collection list: a ConstraintLayout root holding an image and a background
 * image. It is built by inflating the layout or by binding an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/item_collection.xml. */
public final class EmojiKitchenItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView image;
    public final ImageView viewBackground;

    public EmojiKitchenItemBinding(ConstraintLayout rootView, ImageView image, ImageView viewBackground) {
        this.rootView = rootView;
        this.image = image;
        this.viewBackground = viewBackground;
    }

    /** Same as the constructor above; the int is a tag some callers pass and is not used. */
    public EmojiKitchenItemBinding(ConstraintLayout rootView, ImageView image, ImageView viewBackground, int kind) {
        this(rootView, image, viewBackground);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same view as getRoot, typed as ConstraintLayout.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static EmojiKitchenItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the inflated root is added to parent by addView, so parent must
     * then be non-null; otherwise the caller places the root itself.
     */
    public static EmojiKitchenItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing id leaves its field null; the root has to be a ConstraintLayout.
     */
    public static EmojiKitchenItemBinding bind(View rootView) {
        return new EmojiKitchenItemBinding(
                (ConstraintLayout) rootView,
                rootView.findViewById(R.id.image),
                rootView.findViewById(R.id.viewBackground));
    }
}
