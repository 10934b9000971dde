/*
 * Wraps the collection screen: a LinearLayout root with a back button, the collection list, a
 * banner container and an empty-state text. The constructor is private, so instances come only
 * from bind, which both inflate overloads reach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_collection.xml. */
public final class FragmentCollectionBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView buttonBack;
    public final RecyclerView recyclerViewCollection;
    public final FrameLayout banner;
    public final TextView layoutEmptyState;

    private FragmentCollectionBinding(LinearLayout rootView, TextView buttonBack, RecyclerView recyclerViewCollection, FrameLayout banner, TextView layoutEmptyState) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.recyclerViewCollection = recyclerViewCollection;
        this.banner = banner;
        this.layoutEmptyState = layoutEmptyState;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCollectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated detached and added to parent only when attachToParent is true; parent
     * must be non-null in that case.
     */
    public static FragmentCollectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to LinearLayout and looks up the four views by id; an id absent from the
     * layout leaves its field null.
     */
    public static FragmentCollectionBinding bind(View rootView) {
        return new FragmentCollectionBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonBack),
                rootView.findViewById(R.id.recyclerViewCollection),
                rootView.findViewById(R.id.banner),
                rootView.findViewById(R.id.layoutEmptyState));
    }
}
