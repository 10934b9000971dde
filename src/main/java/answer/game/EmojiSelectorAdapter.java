/*
 * Shows game 1 answer choices, one EmojiSelector per row, as emoji SVGs on a highlighted or plain
 * background, and passes a tapped selector to the answer handler. onCreateViewHolder inflates the
 * row and requires its image view. onBindViewHolder sets the background and the image, then
 * attaches a type 0 ClickDispatcher that calls the AnswerViewHolder's onAnswerClick. Its diff
 * callback, kind 0, matches rows by emoji string and redraws a row when its availability changes.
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
import databinding.AnswerItemBinding;
import extensions.AppExtensions;
import app.game.Game1SelectAnswerHandler;
import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector;

public final class EmojiSelectorAdapter extends ListAdapter<EmojiSelector, RecyclerView.ViewHolder> {
    public final Function1 onAnswerClick;

    /**
     * Game1SelectAnswerHandler is stored as a Function1 and handed to every holder.
     */
    public EmojiSelectorAdapter(Game1SelectAnswerHandler onAnswerClick) {
        super((DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.onAnswerClick = onAnswerClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AnswerViewHolder answerViewHolder = (AnswerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(answerViewHolder, "holder");

        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        EmojiSelector emojiSelector = (EmojiSelector) item;
        AnswerItemBinding binding = answerViewHolder.binding;
        // Available selectors get the selected challenge background. This runs on every bind, so a
        // recycled row loses its old highlight.
        binding.image.setBackgroundResource((emojiSelector.isAvailable() ? R.drawable.bg_answer_challenge_1_selected : R.drawable.bg_answer_challenge_1));

        ImageView imageView = binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "image");
        String emoji = emojiSelector.getEmoji();
        Intrinsics.checkNotNullParameter(emoji, "emoji");
        // Dashes in the emoji code become underscores in the SVG path, as in the other emoji
        // adapters.
        AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + emoji.replace("-", "_") + "/emoji.svg", imageView);

        // Each bind sets a new listener that captures this row's selector, so a recycled row
        // always reports its current item.
        binding.root.setOnClickListener(new ClickDispatcher(answerViewHolder, 0,  emojiSelector));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_answer_game_1, viewGroup, false);
        // Only the image view is required; if it is missing, creation aborts with that view's
        // resource name.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView == null) {
            String name = view.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        AnswerItemBinding binding = new AnswerItemBinding((ConstraintLayout) view, imageView, 0);
        return new AnswerViewHolder(binding, this.onAnswerClick);
    }

    public static final SelectorDiffCallback DIFF_CALLBACK;
    static {
        // With kind 0, items are the same when their emoji strings match, and contents are the
        // same only if availability matches too. For example, an emoji that becomes available is
        // updated in place rather than removed and inserted again.
        DIFF_CALLBACK = new SelectorDiffCallback(0);
    }
}
