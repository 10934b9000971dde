/*
 * Shows a list of AnswerGame2Selector answers in one of three sizes and reports taps to a
 * callback. getItemViewType turns each item's size into a view type. onCreateViewHolder then
 * inflates the medium, big or small layout and picks the AnswerGame2ViewHolder constructor that
 * fixes the holder's kind. onBindViewHolder loads the emoji SVG, sets the highlight background and
 * attaches a ClickDispatcher whose type follows that kind; each of those dispatcher types ends by
 * passing the selector to onAnswerClick. List diffs use the shared SelectorDiffCallback, which
 * compares whole items.
 */
package answer.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import databinding.AnswerGame2ItemBinding;
import extensions.AppExtensions;
import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.ItemSize;

public final class AnswerGame2Adapter extends ListAdapter<AnswerGame2Selector, RecyclerView.ViewHolder> {

    /**
     * Receives the tapped AnswerGame2Selector. Every holder built here keeps this same reference,
     * and ClickDispatcher invokes it from there.
     */
    public final Function1 onAnswerClick;

    public AnswerGame2Adapter(Function1 onAnswerClick) {
        // DIFF_CALLBACK is a static field set in the static initializer, so it already exists when
        // the first adapter is constructed.
        super((DiffUtil.ItemCallback) DIFF_CALLBACK);
        this.onAnswerClick = onAnswerClick;

    }

    @Override
    public final int getItemViewType(int position) {
        Object item = getCurrentList().get(position);
        // The view type is the size's numeric value, so items of different sizes never share a
        // recycled holder; onCreateViewHolder maps the value back to a layout.
        return ((AnswerGame2Selector)item).size.getValue();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseAnswerViewHolder holder = (BaseAnswerViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        Object item = getCurrentList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");

        AnswerGame2Selector answerGame2Selector = (AnswerGame2Selector)item;
        AnswerGame2ViewHolder answerGame2ViewHolder = (AnswerGame2ViewHolder)holder;
        AnswerGame2ItemBinding binding = answerGame2ViewHolder.binding;
        EmojiSelector emoji = answerGame2Selector.emojiSelector;
        int backgroundRes = 0;

        // kind was fixed by the constructor chosen in onCreateViewHolder: 0 for big, 1 for medium,
        // 2 for small. Kind 0 gets dispatcher type 1, kind 1 gets type 2, and any other kind gets
        // type 3. Each branch loads the image and background the same way.
        switch (answerGame2ViewHolder.kind) {
            default:
                ImageView imageView = binding.image;
                Intrinsics.checkNotNullExpressionValue(imageView, "image");
                String emojiCode = emoji.getEmoji();
                Intrinsics.checkNotNullParameter(emojiCode, "emoji");

                // The SVG path is built from the emoji code with each dash replaced by an
                // underscore; for a code "1f600-1f3fb" the path segment is "1f600_1f3fb".
                AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + emojiCode.replace("-", "_") + "/emoji.svg", imageView);

                binding.root.setOnClickListener(new ClickDispatcher(answerGame2ViewHolder, 3, answerGame2Selector));
                // Available emoji get the selected drawable and others the plain one. Setting it
                // on every bind clears the background left over from a recycled holder.
                backgroundRes = !emoji.isAvailable() ? R.drawable.bg_item_game_2 : R.drawable.bg_item_game_2_selected;
                binding.image.setBackgroundResource(backgroundRes);
                break;

            case 0:
                ImageView imageView2 = binding.image;
                Intrinsics.checkNotNullExpressionValue(imageView2, "image");
                String emojiCode2 = emoji.getEmoji();
                Intrinsics.checkNotNullParameter(emojiCode2, "emoji");

                AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + emojiCode2.replace("-", "_") + "/emoji.svg", imageView2);
                binding.root.setOnClickListener(new ClickDispatcher(answerGame2ViewHolder, 1,  answerGame2Selector));
                backgroundRes = !emoji.isAvailable() ? R.drawable.bg_item_game_2 : R.drawable.bg_item_game_2_selected;
                binding.image.setBackgroundResource(backgroundRes);

                break;

            case 1:
                ImageView imageView3 = binding.image;
                Intrinsics.checkNotNullExpressionValue(imageView3, "image");
                String emojiCode3 = emoji.getEmoji();
                Intrinsics.checkNotNullParameter(emojiCode3, "emoji");
                AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + emojiCode3.replace("-", "_") + "/emoji.svg", imageView3);

                binding.root.setOnClickListener(new ClickDispatcher(answerGame2ViewHolder, 2, answerGame2Selector));
                backgroundRes = !emoji.isAvailable() ? R.drawable.bg_item_game_2 : R.drawable.bg_item_game_2_selected;
                binding.image.setBackgroundResource(backgroundRes);

                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Any view type other than the medium and big values, including an unexpected one, falls
        // through to the small layout.
        if (viewType == ItemSize.MEDIUM.getValue()) {
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_answer_game_2_medium, viewGroup, false);
            // The layout's root is itself the image, so the binding gets the same view for both
            // its root and its image. A root that is not an ImageView fails the cast.
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            AnswerGame2ItemBinding binding = new AnswerGame2ItemBinding((ImageView) rootView, (ImageView) rootView, 1);
            // The int overload sets kind 1, whatever number is passed.
            return new AnswerGame2ViewHolder(binding, this.onAnswerClick, 0);
        } else if (viewType == ItemSize.BIG.getValue()) {
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_answer_game_2_big, viewGroup, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            AnswerGame2ItemBinding binding = new AnswerGame2ItemBinding((ImageView) rootView, (ImageView) rootView, 0);
            // The two-argument constructor sets kind 0.
            return new AnswerGame2ViewHolder(binding, this.onAnswerClick);
        } else {
            View rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_answer_game_2_small, viewGroup, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            AnswerGame2ItemBinding binding = new AnswerGame2ItemBinding((ImageView) rootView, (ImageView) rootView, 2);
            // The Object overload sets kind 2; the null only selects that overload.
            return new AnswerGame2ViewHolder(binding, this.onAnswerClick, null);
        }
    }

    public static final SelectorDiffCallback DIFF_CALLBACK;

    static {
        // Kind 1 sends both diff checks to the default branch, which compares whole items with
        // AnswerGame2Selector.equals: the same emoji selector and the same size.
        DIFF_CALLBACK = new SelectorDiffCallback(1);
    }

}
