/*
 * Shows EmojiKitchenItem images loaded from each item's URL and reports taps to a callback.
 * onCreateViewHolder inflates the collection row and requires its image and viewBackground views.
 * onBindViewHolder loads the image and sets a type 5 ClickDispatcher on it. That dispatcher passes
 * the item to the holder's onItemClick, which is the same object as this adapter's onItemClick.
 * Diffs compare whole items with equals.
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
import app.collection.detail.CollectionLambda;
import databinding.EmojiKitchenItemBinding;
import extensions.AppExtensions;
import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;

public final class EmojiKitchenAdapter extends ListAdapter<EmojiKitchenItem, RecyclerView.ViewHolder> {

    public final Function1 onItemClick;
    /**
     * CollectionLambda is stored as a Function1 and passed unchanged to every holder.
     */
    public EmojiKitchenAdapter(CollectionLambda onItemClick) {
        super((DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.onItemClick = onItemClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmojiKitchenItemViewHolder holder = (EmojiKitchenItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        EmojiKitchenItem emojiKitchenItem = ( EmojiKitchenItem) item;
        EmojiKitchenItemBinding binding = holder.binding;
        ImageView imageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        // The image comes from the item's own URL, not from an emoji SVG path like the one the
        // other adapters build.
        AppExtensions.loadImage(imageView, emojiKitchenItem.getUrl(), null);
        ImageView view = binding.image;
        // The listener is on the image rather than the root, so only taps on the image reach the
        // callback.
        view.setOnClickListener(new ClickDispatcher(holder, 5, emojiKitchenItem));

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)   {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_collection, viewGroup, false);
        // missingId follows the lookup in progress, so a failure names whichever of image or
        // viewBackground was missing first.
        int missingId = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
        if (image != null) {
            missingId = R.id.viewBackground;
            ImageView viewBackground = (ImageView) ViewBindings.findChildViewById(rootView, R.id.viewBackground);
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
        // Kind 3 takes the default diff branches, which use EmojiKitchenItem.equals for both
        // checks.
        DIFF_CALLBACK = new SelectorDiffCallback(3);
    }
}
