package answer.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.z1_2;

import callback.ClickCallback;
import databinding.CategoryEmojiBinding;
import extensions.AppExtensions;
import app.emoji.ui.MergeFragmentAction;
import text.TextUtils;
import util.ValueChecks;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.adapter.CategoryEmojiSelector;

/**
 * Category strip. Each cell shows the first emoji of its pack over one of two category
 * backgrounds.
 */
public final class CategoryEmojiAdapter extends m0_2 {

    public final ClickCallback onCategoryClick;

    public CategoryEmojiAdapter(MergeFragmentAction onCategoryClick) {
        super(DIFF_CALLBACK);
        this.onCategoryClick = onCategoryClick;
    }

    @Override
    public final void onBindViewHolder(z1_2 viewHolder, int position) {
        CategoryEmojiViewHolder holder = (CategoryEmojiViewHolder)viewHolder;
        ValueChecks.checkParameter(holder, "holder");

        Object item = this.i.f.get(position);
        ValueChecks.checkExpression(item, "get(...)");
        CategoryEmojiSelector emoji = (CategoryEmojiSelector)item;
        CategoryEmojiBinding binding = holder.binding;
        ImageView imageView = (ImageView) binding.image;
        ValueChecks.checkExpression(imageView, "image");

        // Uses element 0 of the pack, so a category with an empty emoji list throws on bind.
        String firstEmoji = (String) emoji.getEmojiPack().getListEmoji().get(0);
        ValueChecks.checkParameter(firstEmoji, "emoji");
        AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + TextUtils.replace(firstEmoji, "-", "_") + "/emoji.svg", imageView);

        ImageView background = (ImageView) binding.background;
        background.setImageResource(emoji.getImageCategory());

        ImageView backgroundSelected = (ImageView) binding.backgroundSelected;
        backgroundSelected.setImageResource(emoji.getImageCategorySelected());
        // Exactly one of the two backgrounds is visible. Both branches set both views because
        // holders are reused.
        if (emoji.isSelected()) {
            backgroundSelected.setVisibility(View.VISIBLE);
            background.setVisibility(View.GONE);
        } else {
            backgroundSelected.setVisibility(View.GONE);
            background.setVisibility(View.VISIBLE);
        }

        binding.getRootLayout().setOnClickListener(new ClickDispatcher(holder, 4, emoji));

    }

    @Override
    public final z1_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ValueChecks.checkParameter(viewGroup, "parent");
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category_emoji, viewGroup, false);
        // missingId tracks the lookup in progress, so the error names the first view missing from
        // the layout.
        int missingId = R.id.background;
        ImageView background = (ImageView) com.bumptech.glide.f_2.p(R.id.background, rootView);
        if (background != null) {
            missingId = R.id.backgroundSelected;
            ImageView backgroundSelected = (ImageView) com.bumptech.glide.f_2.p(R.id.backgroundSelected, rootView);
            if (backgroundSelected != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) com.bumptech.glide.f_2.p(R.id.image, rootView);
                if (image != null) {
                    CategoryEmojiBinding binding = new CategoryEmojiBinding((ConstraintLayout) rootView, background, backgroundSelected, image, 1);
                    return new CategoryEmojiViewHolder(binding, this.onCategoryClick);
                }
            }
        }

        String name = rootView.getResources().getResourceName(missingId);

        throw new NullPointerException("Missing required view with ID: ".concat(name));


    }
    public static final SelectorDiffCallback DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = new SelectorDiffCallback(2);
    }

}
