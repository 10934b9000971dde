package answer.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.z1_2;

import callback.ClickCallback;
import app.collection.detail.CollectionLambda;
import databinding.EmojiKitchenItemBinding;
import extensions.AppExtensions;
import util.ValueChecks;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;

/**
 * Collection grid. Each cell loads its image from the item's URL.
 */
public final class EmojiKitchenAdapter extends m0_2 {

    public final ClickCallback onItemClick;
    public EmojiKitchenAdapter(CollectionLambda onItemClick) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(z1_2 viewHolder, int position) {
        EmojiKitchenItemViewHolder holder = (EmojiKitchenItemViewHolder) viewHolder;
        ValueChecks.checkParameter(holder, "holder");
        Object item = this.i.f.get(position);
        ValueChecks.checkExpression(item, "get(...)");

        EmojiKitchenItem emojiKitchenItem = ( EmojiKitchenItem) item;
        EmojiKitchenItemBinding binding = holder.binding;
        ImageView imageView = (ImageView) binding.image;
        ValueChecks.checkExpression(imageView, "image");
        // The image is reloaded from the item's URL on every bind because holders are reused.
        AppExtensions.loadImage(imageView, emojiKitchenItem.getUrl(), null, 6);
        ImageView view = (ImageView) binding.image;
        // Only the image view gets the click listener, not the root layout.
        view.setOnClickListener(new ClickDispatcher(holder, 5, emojiKitchenItem));

    }

    @Override
    public final z1_2 onCreateViewHolder(ViewGroup viewGroup, int viewType)   {
        ValueChecks.checkParameter(viewGroup, "parent");
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection, viewGroup, false);
        // missingId follows the lookups, so the error names whichever of image or viewBackground
        // is missing.
        int missingId = R.id.image;
        ImageView image = (ImageView) com.bumptech.glide.f_2.p(R.id.image, rootView);
        if (image != null) {
            missingId = R.id.viewBackground;
            ImageView viewBackground = (ImageView) com.bumptech.glide.f_2.p(R.id.viewBackground, rootView);
            if (viewBackground != null) {
                EmojiKitchenItemBinding binding = new EmojiKitchenItemBinding((ConstraintLayout) rootView, image, viewBackground, 1);
                return new EmojiKitchenItemViewHolder(binding, this.onItemClick);
            }
        }

        String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static final SelectorDiffCallback DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = new SelectorDiffCallback(3);
    }
}
