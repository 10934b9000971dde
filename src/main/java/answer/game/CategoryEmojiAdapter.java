/*
 * Lists emoji categories, each drawn as the first emoji of its pack over a normal or a selected
 * background, and forwards taps to a category callback. onCreateViewHolder inflates the row and
 * looks up its three image views, failing with the id of the first one that is missing.
 * onBindViewHolder fills those views from a CategoryEmojiSelector and attaches a type 4
 * ClickDispatcher. That dispatcher calls the holder's onEmojiClick, which is the same object as
 * onCategoryClick. Diffs compare whole items.
 */
package answer.game;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import databinding.CategoryEmojiBinding;
import extensions.AppExtensions;
import app.emoji.ui.MergeFragmentAction;
import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.adapter.CategoryEmojiSelector;

public final class CategoryEmojiAdapter extends ListAdapter<CategoryEmojiSelector, RecyclerView.ViewHolder> {

    public final Function1 onCategoryClick;

    /**
     * MergeFragmentAction is stored as a Function1 and handed unchanged to every holder as its
     * onEmojiClick.
     */
    public CategoryEmojiAdapter(MergeFragmentAction onCategoryClick) {
        super((DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.onCategoryClick = onCategoryClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryEmojiViewHolder holder = (CategoryEmojiViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        CategoryEmojiSelector emoji = (CategoryEmojiSelector)item;
        CategoryEmojiBinding binding = holder.binding;
        ImageView imageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");

        // Only the first emoji of the pack stands for the category; an empty pack list throws
        // IndexOutOfBoundsException here.
        String firstEmoji = emoji.getEmojiPack().getListEmoji().get(0);
        Intrinsics.checkNotNullParameter(firstEmoji, "emoji");
        AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + firstEmoji.replace("-", "_") + "/emoji.svg", imageView);

        ImageView background = binding.background;
        // Both background images are set on every bind, and the visibility switch below shows
        // exactly one of them.
        background.setImageResource(emoji.getImageCategory());

        ImageView backgroundSelected = binding.backgroundSelected;
        backgroundSelected.setImageResource(emoji.getImageCategorySelected());
        // GONE, unlike INVISIBLE, also takes the hidden image out of the layout. Both branches set
        // both views, so a recycled row never keeps its previous state.
        if (emoji.isSelected()) {
            backgroundSelected.setVisibility(View.VISIBLE);
            background.setVisibility(View.GONE);
        } else {
            backgroundSelected.setVisibility(View.GONE);
            background.setVisibility(View.VISIBLE);
        }

        // The listener sits on the root layout, so a tap anywhere on the row counts.
        binding.getRootLayout().setOnClickListener(new ClickDispatcher(holder, 4, emoji));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_emoji, viewGroup, false);
        // missingId is advanced before each lookup, so a failure names the view that was not
        // found. For example, if background and backgroundSelected exist but image does not, the
        // message names image.
        int missingId = R.id.background;
        ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
        if (background != null) {
            missingId = R.id.backgroundSelected;
            ImageView backgroundSelected = (ImageView) ViewBindings.findChildViewById(rootView, R.id.backgroundSelected);
            if (backgroundSelected != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                if (image != null) {
                    CategoryEmojiBinding binding = new CategoryEmojiBinding((ConstraintLayout) rootView, background, backgroundSelected, image, 1);
                    return new CategoryEmojiViewHolder(binding, this.onCategoryClick);
                }
            }
        }

        // Reached only when a lookup returned null; the resource name turns the numeric id into
        // readable text for the exception.
        String name = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(name));


    }
    public static final SelectorDiffCallback DIFF_CALLBACK;

    static {
        // Kind 2 takes the default diff branches, which compare items with their own equals.
        DIFF_CALLBACK = new SelectorDiffCallback(2);
    }

}
