/*
 * Binds the merge screen's emoji list, with the diff supplied by SelectorDiffCallback kind 0. Each
 * row inflates AnswerItemBinding into an ItemEmojiViewHolder that holds the click function.
 * Binding then sets the image's opacity, loads the emoji's SVG from the Noto emoji font path, and
 * attaches a dispatcher carrying the bound emoji.
 */
package answer.game;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector;

import databinding.AnswerItemBinding;
import extensions.AppExtensions;
import kotlin.jvm.functions.Function1;

/**
 * The merge screen's emoji grid. Each cell shows the emoji's image, dimmed when it has no pair with
 * the other pick, and forwards clicks through ClickDispatcher type 6.
 */
public final class EmojiAdapter extends ListAdapter<EmojiSelector, RecyclerView.ViewHolder> {
    public final Function1 onItemEmojiClick;

    public EmojiAdapter(Function1 onItemEmojiClick) {
        super((DiffUtil.ItemCallback) new SelectorDiffCallback(0));
        this.onItemEmojiClick = onItemEmojiClick;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AnswerItemBinding binding = AnswerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemEmojiViewHolder(binding, onItemEmojiClick);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemEmojiViewHolder holder = (ItemEmojiViewHolder) viewHolder;
        EmojiSelector emoji = getCurrentList().get(position);
        // Unavailable emojis still keep their click listener. A change in availability reaches the
        // grid only through a newly submitted list.
        holder.binding.image.setAlpha(emoji.isAvailable() ? 1f : 0.3f);
        // Hyphens in the emoji code become underscores in the URL path, so a code a-b is fetched
        // from the folder a_b.
        AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + emoji.getEmoji().replace("-", "_") + "/emoji.svg", holder.binding.image);
        holder.binding.root.setOnClickListener(new ClickDispatcher(holder, 6, emoji));
    }
}
