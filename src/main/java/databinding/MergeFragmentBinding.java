/*
 * Binds the merge screen: two icon slots each with a background image, a clickable merge frame
 * wrapping a shimmer and its label, a gallery button, category and emoji lists, and two frames,
 * layoutBanner and banner. bind looks up all twelve children by id under the LinearLayout root.
 * Both inflate overloads inflate detached, optionally attach, then call bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/**
 * View binding of layout/fragment_merge.xml.
 * buttonMerge is the clickable frame around the shimmer; mergeButton is the label inside it
 * whose background and text colour show whether a merge is ready.
 */
public final class MergeFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView backgroundIcon1;
    public final ImageView icon1;
    public final ImageView backgroundIcon2;
    public final ImageView icon2;
    /**
     * Its type differs from the similarly named mergeButton: this one is a FrameLayout, so
     * TextView calls such as setText are available only on the other.
     */
    public final FrameLayout buttonMerge;
    /**
     * Typed as ShimmerFrameLayout, so shimmer start and stop calls go through this field rather
     * than through buttonMerge.
     */
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView mergeButton;
    public final TextView buttonGallery;
    /**
     * The category list and emoji list are separate RecyclerViews, and each needs its own adapter
     * and layout manager before it shows items.
     */
    public final RecyclerView recyclerViewCategory;
    public final RecyclerView recyclerViewListEmoji;
    /**
     * layoutBanner and banner are distinct ids, and both are FrameLayouts, so picking the wrong
     * one still compiles.
     */
    public final FrameLayout layoutBanner;
    public final FrameLayout banner;

    private MergeFragmentBinding(LinearLayout rootView, ImageView backgroundIcon1, ImageView icon1, ImageView backgroundIcon2, ImageView icon2, FrameLayout buttonMerge, ShimmerFrameLayout shimmerLayout, TextView mergeButton, TextView buttonGallery, RecyclerView recyclerViewCategory, RecyclerView recyclerViewListEmoji, FrameLayout layoutBanner, FrameLayout banner) {
        this.rootView = rootView;
        this.backgroundIcon1 = backgroundIcon1;
        this.icon1 = icon1;
        this.backgroundIcon2 = backgroundIcon2;
        this.icon2 = icon2;
        this.buttonMerge = buttonMerge;
        this.shimmerLayout = shimmerLayout;
        this.mergeButton = mergeButton;
        this.buttonGallery = buttonGallery;
        this.recyclerViewCategory = recyclerViewCategory;
        this.recyclerViewListEmoji = recyclerViewListEmoji;
        this.layoutBanner = layoutBanner;
        this.banner = banner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MergeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MergeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is this layout's root, which bind casts;
        // attaching happens below if requested.
        View root = inflater.inflate(R.layout.fragment_merge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MergeFragmentBinding bind(View rootView) {
        // With twelve lookups passed by position, the order here must match the constructor; icon1
        // and backgroundIcon1, both ImageViews, would compile if swapped.
        return new MergeFragmentBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.backgroundIcon1),
                rootView.findViewById(R.id.icon1),
                rootView.findViewById(R.id.backgroundIcon2),
                rootView.findViewById(R.id.icon2),
                rootView.findViewById(R.id.buttonMerge),
                rootView.findViewById(R.id.shimmerLayout),
                rootView.findViewById(R.id.mergeButton),
                rootView.findViewById(R.id.buttonGallery),
                rootView.findViewById(R.id.recyclerViewCategory),
                rootView.findViewById(R.id.recyclerViewListEmoji),
                rootView.findViewById(R.id.layoutBanner),
                rootView.findViewById(R.id.banner));
    }
}
