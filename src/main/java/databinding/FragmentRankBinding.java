/*
 * Wraps the inflated rank layout and exposes its emoji list, so callers reach it without repeated
 * lookups. Both inflate overloads end in bind, and bind can also be called on a view the caller
 * already holds. getRoot then hands back the top-level LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_rank.xml. */
public final class FragmentRankBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Looked up by id in bind, so it is null if the bound tree has no view with that id.
     */
    public final RecyclerView recyclerViewListEmoji;

    private FragmentRankBinding(LinearLayout rootView, RecyclerView recyclerViewListEmoji) {
        this.rootView = rootView;
        this.recyclerViewListEmoji = recyclerViewListEmoji;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRankBinding bind(View rootView) {
        return new FragmentRankBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.recyclerViewListEmoji));
    }
}
