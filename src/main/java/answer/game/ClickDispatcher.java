/*
 * One OnClickListener class serves the list and fragment clicks here. Callers pass a type number,
 * a target and an argument, and onClick casts the last two to whatever that type expects. Types 0
 * to 6 hand the clicked item to a callback kept on a view holder. Types 7 and 8 log a game event,
 * play a click sound through the shared SoundHolder.player, disable the view and schedule a
 * FragmentTask. Type 9 runs a given Runnable or else shows an ad. If the target and argument do
 * not match the type, the casts throw ClassCastException.
 */
package answer.game;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import action.FragmentTask;
import app.ads.util.AdsUtils;
import extensions.AppExtensions;
import media.MediaPlayerUtils;
import analytics.core.SoundHolder;
import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.adapter.CategoryEmojiSelector;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiKitchenItem;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1CorrectAnswerFragment;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2CorrectAnswerFragment;

import java.util.List;

// Click listener shared by several screens; type selects which action runs.
public final class ClickDispatcher implements View.OnClickListener{
   /**
    * Chooses the branch in onClick. Values 0 to 9 each have their own branch. (Type 10 and the
    * dialog branch for every other value, SDK-internal clicks, are held out of the build in
    * src/unbuilt.)
    */
   public final int type;

   /**
    * The object whose callback or method the branch uses: a view holder, a fragment or a Runnable,
    * depending on type.
    */
   public final  Object target;
    /**
     * Data for the branch: the clicked item for types 0 to 6, a question list for types 7 and 8,
     * and a Fragment for type 9.
     */
    public final Object argument;


    /**
     * Nothing is checked here, so a wrong pairing of type, target and argument only shows up on
     * the first click.
     */
    public ClickDispatcher(Object target, int type, Object argument){
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // In this class, a type with no case does nothing.
        switch (type){
            case 0: {
                AnswerViewHolder holder = (AnswerViewHolder) target;
                EmojiSelector selector = (EmojiSelector) argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(selector, "$emojiSelector");
                // onAnswerClick is the adapter's callback, so whoever built EmojiSelectorAdapter
                // receives the tapped EmojiSelector.
                holder.onAnswerClick.invoke(selector);
                break;
            }
            case 1: {
                // Types 1, 2 and 3 run the same code; AnswerGame2Adapter picks one of them from
                // the holder's kind.
                AnswerGame2ViewHolder holder = (AnswerGame2ViewHolder) target;
                AnswerGame2Selector selector = (AnswerGame2Selector) argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(selector, "$answerGame2Selector");
                holder.onAnswerClick.invoke(selector);
                break;
            }
            case 2: {
                AnswerGame2ViewHolder holder = (AnswerGame2ViewHolder) target;
                AnswerGame2Selector selector = (AnswerGame2Selector) argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(selector, "$answerGame2Selector");
                holder.onAnswerClick.invoke(selector);
                break;
            }
            case 3: {
                AnswerGame2ViewHolder holder = (AnswerGame2ViewHolder) target;
                AnswerGame2Selector selector = (AnswerGame2Selector) argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(selector, "$answerGame2Selector");
                holder.onAnswerClick.invoke(selector);
                break;
            }
            case 4: {
                CategoryEmojiViewHolder holder = (CategoryEmojiViewHolder) target;
                CategoryEmojiSelector selector = (CategoryEmojiSelector) argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(selector, "$emoji");
                // The holder's onEmojiClick is the CategoryEmojiAdapter's onCategoryClick.
                holder.onEmojiClick.invoke(selector);
                break;
            }
            case 5: {
                EmojiKitchenItemViewHolder holder = (EmojiKitchenItemViewHolder) target;
                EmojiKitchenItem item = (EmojiKitchenItem) argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$emojiKitchenItem");
                // The holder's onItemClick is the EmojiKitchenAdapter's onItemClick, so it
                // receives the tapped item.
                holder.onItemClick.invoke(item);
                break;
            }
            case 6: {
                ItemEmojiViewHolder holder = (ItemEmojiViewHolder) target;
                EmojiSelector selector = (EmojiSelector) argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(selector, "$emoji");
                // Passes the tapped EmojiSelector to the callback stored on the
                // ItemEmojiViewHolder.
                holder.onItemEmojiClick.invoke(selector);
                break;
            }
            case 7: {
                Game1CorrectAnswerFragment fragment = (Game1CorrectAnswerFragment) target;
                List listQuestion = (List) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(listQuestion, "$listQuestion");

                // The logged level is the saved level minus 1; with a saved level of 5, the event
                // is game1_level4_correct_answer_next.
                AppExtensions.logEvent(fragment, "game1_level" + (fragment.getViewModel().getSavedLevel() - 1) + "_correct_answer_next", null);

                MainApplication mainApplication = MainApplication.instance;
                Intrinsics.checkNotNull(mainApplication);
                // A new player is created on every click and replaces SoundHolder.player.
                // MediaPlayer.create returns null when creation fails, which is why the player is
                // checked before use below.
                MediaPlayer player = MediaPlayer.create(mainApplication, R.raw.sound_click_emoji);
                SoundHolder.player = player;

                if (player != null) {
                    MediaPlayerUtils.configure(12, player);
                }
                // Reads the shared field back rather than the local variable, so start acts on
                // whatever SoundHolder.player now holds.
                MediaPlayer current = SoundHolder.player;
                if (current != null) {
                    current.start();
                }
                // A disabled view receives no further clicks, so a second tap cannot schedule the
                // task again before it runs.
                view.setEnabled(false);
                // The FragmentTask runs after the delay and carries the question list; its type is
                // 14 here and 15 in the game 2 branch.
                AppExtensions.runWithDelay(fragment, new FragmentTask(fragment, 14, listQuestion));
                break;
            }
            case 8: {
                Game2CorrectAnswerFragment fragment = (Game2CorrectAnswerFragment) target;
                List listQuestion = (List) argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(listQuestion, "$listQuestion");
                // Works like type 7 but with the game2 prefix: a saved level of 3 logs
                // game2_level2_correct_answer_next.
                AppExtensions.logEvent(fragment, "game2_level" + (fragment.getViewModel().getSavedLevel() - 1) + "_correct_answer_next", null);

                MainApplication mainApplication = MainApplication.instance;
                Intrinsics.checkNotNull(mainApplication);
                MediaPlayer player = MediaPlayer.create(mainApplication, R.raw.sound_click_emoji);
                SoundHolder.player = player;

                if (player != null) {
                    MediaPlayerUtils.configure(12, player);
                }
                MediaPlayer current = SoundHolder.player;
                if (current != null) {
                    current.start();
                }
                view.setEnabled(false);
                AppExtensions.runWithDelay(fragment, new FragmentTask(fragment, 15, listQuestion));
                break;
            }
            case 9: {
                // Unlike the other types, target may be null here; a null Runnable leads to the ad
                // instead.
                Runnable runnable = (Runnable) target;
                Fragment fragment = (Fragment) argument;
                Intrinsics.checkNotNullParameter(fragment, "$this_handleNavigationIconClick");
                if (runnable != null) {
                    runnable.run();
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");

                    // The ad callback is empty, so nothing else follows the ad for this click.
                    AdsUtils.showAd(activity, () -> { });
                }
                break;
            }
        }
    }
}
