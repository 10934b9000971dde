package answer.game;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.m0_2;
import androidx.recyclerview.widget.z1_2;

import callback.ClickCallback;
import databinding.AnswerItemBinding;
import extensions.AppExtensions;
import app.game.Game1SelectAnswerHandler;
import text.TextUtils;
import util.ValueChecks;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector;

/**
 * List of game 1 answers. Each cell shows an emoji image and forwards clicks through
 * ClickDispatcher type 0.
 */
public final class EmojiSelectorAdapter extends m0_2 {
    public final ClickCallback onAnswerClick;

    public EmojiSelectorAdapter(Game1SelectAnswerHandler onAnswerClick) {
        super(DIFF_CALLBACK);
        this.onAnswerClick = onAnswerClick;
    }

    @Override
    public final void onBindViewHolder(z1_2 viewHolder, int position) {
        AnswerViewHolder answerViewHolder = (AnswerViewHolder) viewHolder;
        ValueChecks.checkParameter(answerViewHolder, "holder");

        Object item = this.i.f.get(position);
        ValueChecks.checkExpression(item, "get(...)");

        EmojiSelector emojiSelector = (EmojiSelector) item;
        AnswerItemBinding binding = answerViewHolder.binding;
        // Available answers get the selected background. It is set on every bind because holders
        // are reused.
        binding.image.setBackgroundResource((emojiSelector.isAvailable() ? R.drawable.bg_answer_challenge_1_selected : R.drawable.bg_answer_challenge_1));

        ImageView imageView = binding.image;
        ValueChecks.checkExpression(imageView, "image");
        String emoji = emojiSelector.getEmoji();
        ValueChecks.checkParameter(emoji, "emoji");
        // Hyphens in the emoji code become underscores in the SVG path, so code a-b loads from the
        // a_b folder.
        AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + TextUtils.replace(emoji, "-", "_") + "/emoji.svg", imageView);

        binding.root.setOnClickListener(new ClickDispatcher(answerViewHolder, 0,  emojiSelector));
    }

    @Override
    public final z1_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ValueChecks.checkParameter(viewGroup, "parent");

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_answer_game_1, viewGroup, false);
        // The layout must contain R.id.image. If it does not, creation fails with an error naming
        // the missing id.
        ImageView imageView = (ImageView) com.bumptech.glide.f_2.p(R.id.image, view);
        if (imageView == null) {
            String name = view.getResources().getResourceName(R.id.image);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        AnswerItemBinding binding = new AnswerItemBinding((ConstraintLayout) view, imageView, 0);
        return new AnswerViewHolder(binding, this.onAnswerClick);
    }

    public static final SelectorDiffCallback DIFF_CALLBACK;
    static {
        DIFF_CALLBACK = new SelectorDiffCallback(0);
    }
}
