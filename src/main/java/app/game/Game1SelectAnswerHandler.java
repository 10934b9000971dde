/*
 * Reacts to the first game's two answer lists and to question loading. Kinds 0 and 1 handle a tap
 * on an emoji in the left or right list: they log it, play a click sound, mark the tapped emoji as
 * the only selected one in that list, show its image in the matching answer slot, store it on the
 * view model and call finishAnswer. Any other kind receives the question list, picks the one for
 * the saved level, fills both answer grids in shuffled order, loads the question image and starts
 * the countdown that Game1AdapterFactory later restarts.
 */
package app.game;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import media.MediaPlayerUtils;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiSelector;
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Game1Question;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1Fragment;

import extensions.AppExtensions;

import app.gamehelper.TimerController;

import java.util.ArrayList;
import java.util.List;

import databinding.Game1Binding;


import analytics.core.SoundHolder;

import kotlin.jvm.internal.Lambda;


import app.emoji.viewmodel.Game1LevelViewModel;

public final class Game1SelectAnswerHandler extends Lambda implements Function1 {
   /**
    * In invoke, 0 and 1 take an EmojiSelector and any other value takes the question list; in
    * onSelectAnswer every value other than 0 acts on the right side.
    */
   public final int kind;
   public final Game1Fragment fragment;

   public Game1SelectAnswerHandler(Game1Fragment fragment, int kind) {
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   public final void onSelectAnswer(EmojiSelector selector) {
      int kind = this.kind;
      Game1Fragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            // it is the tapped item; null throws NullPointerException before any event or sound.
            Intrinsics.checkNotNullParameter(selector, "it");
            int defaultIndex = Game1Fragment.DEFAULT_INDEX;
            // The event name embeds the level, e.g. game1_level2_select_answer for saved level 2.
            AppExtensions.logEvent(fragment, "game1_level" + fragment.getGameViewModel().getSavedLevel() + "_select_answer", null);
            MainApplication application = MainApplication.instance;
            // MediaPlayer.create needs a Context, so a null application instance throws here
            // instead.
            Intrinsics.checkNotNull(application);
            // A new player is created on every click and replaces the reference in
            // SoundHolder.player. MediaPlayer.create returns null on failure, and then no
            // click sound plays.
            MediaPlayer player = MediaPlayer.create(application, R.raw.sound_click_emoji);
            SoundHolder.player = player;
            if (player != null) {
               MediaPlayerUtils.configure(12, player);
            }

            // Starts whatever SoundHolder now holds, which right after the assignment is the new
            // player or null.
            MediaPlayer currentPlayer = SoundHolder.player;
            if (currentPlayer != null) {
               currentPlayer.start();
            }

            Game1LevelViewModel viewModel = fragment.getGameViewModel();
            String emoji = selector.getEmoji();
            // Rebuilds from the adapter's current items rather than from the question, so the
            // shuffled order on screen is kept.
            List currentList = fragment.getLeftAnswerAdapter().getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            Iterable items = (Iterable)currentList;
            // Capacity is the list size, or 10 if the items were not a Collection.
            ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (EmojiSelector item : (Iterable<EmojiSelector>)items) {
               // Each item is copied with selected set only if its emoji equals the tapped one:
               // for [a, b, c] and a tap on b the result is [a off, b on, c off], so any earlier
               // selection is cleared; an emoji listed twice would be marked twice.
               updated.add(item.copy(item.getEmoji(), Intrinsics.areEqual(item.getEmoji(), emoji)));
            }

            // submitList ignores the same list instance, which is why a new list is built and
            // handed in.
            fragment.getLeftAnswerAdapter().submitList(updated);
            ViewBinding binding = fragment.binding;
            // A null binding throws NullPointerException here.
            Intrinsics.checkNotNull(binding);
            ImageView answerImage = ((Game1Binding)binding).imageAnswerLeft;
            Intrinsics.checkNotNullExpressionValue(answerImage, "imageAnswerLeft");
            Intrinsics.checkNotNullParameter(emoji, "emoji");
            // The image path comes from the emoji code with each hyphen replaced by an underscore,
            // so 1f600-1f3fb becomes 1f600_1f3fb.
            AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + emoji.replace("-", "_") + "/emoji.svg", answerImage);
            // Recorded before finishAnswer is called, so the view model already holds this side's
            // answer when it runs.
            viewModel.leftText = emoji;
            fragment.finishAnswer();
            break;
         }
         // Same steps as kind 0, applied to the right adapter, the right image slot and rightText.
         default: {
            Intrinsics.checkNotNullParameter(selector, "it");
            int defaultIndex = Game1Fragment.DEFAULT_INDEX;
            AppExtensions.logEvent(fragment, "game1_level" + fragment.getGameViewModel().getSavedLevel() + "_select_answer", null);
            MainApplication application = MainApplication.instance;
            Intrinsics.checkNotNull(application);
            MediaPlayer player = MediaPlayer.create(application, R.raw.sound_click_emoji);
            SoundHolder.player = player;
            if (player != null) {
               MediaPlayerUtils.configure(12, player);
            }

            MediaPlayer currentPlayer = SoundHolder.player;
            if (currentPlayer != null) {
               currentPlayer.start();
            }

            Game1LevelViewModel viewModel = fragment.getGameViewModel();
            String emoji = selector.getEmoji();
            List currentList = fragment.getRightAnswerAdapter().getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            Iterable items = (Iterable)currentList;
            ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (EmojiSelector item : (Iterable<EmojiSelector>)items) {
               updated.add(item.copy(item.getEmoji(), Intrinsics.areEqual(item.getEmoji(), emoji)));
            }

            fragment.getRightAnswerAdapter().submitList(updated);
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ImageView answerImage = ((Game1Binding)binding).imageAnswerRight;
            Intrinsics.checkNotNullExpressionValue(answerImage, "imageAnswerRight");
            Intrinsics.checkNotNullParameter(emoji, "emoji");
            AppExtensions.loadSvg("https://fonts.gstatic.com/s/e/notoemoji/latest/" + emoji.replace("-", "_") + "/emoji.svg", answerImage);
            viewModel.rightText = emoji;
            fragment.finishAnswer();
         }
      }

   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0: {
            this.onSelectAnswer((EmojiSelector)value);
            return unit;
         }
         case 1: {
            this.onSelectAnswer((EmojiSelector)value);
            return unit;
         }
         default: {
            // Shows the question for the saved level and starts its countdown
            List questions = (List)value;
            int defaultIndex = Game1Fragment.DEFAULT_INDEX;
            Game1Fragment fragment = this.fragment;
            // Saved levels count from 1, so level 1 takes index 0; a level below 1 or past the
            // list size throws IndexOutOfBoundsException.
            Game1Question question = (Game1Question)questions.get(fragment.getGameViewModel().getSavedLevel() - 1);
            fragment.currentQuestion = question;
            ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            RecyclerView leftList = ((Game1Binding)binding).recyclerAnswerLeft;
            Context leftContext = leftList.getContext();
            int leftSize = question.getListEmojiAnswer1().size();
            // Span count equals the number of answers, so all answers sit in one row; an empty
            // answer list gives span 0, which GridLayoutManager rejects with
            // IllegalArgumentException.
            leftList.setLayoutManager(new GridLayoutManager(leftContext, leftSize));
            leftList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            leftList.setAdapter(fragment.getLeftAnswerAdapter());
            ViewBinding rightBinding = fragment.binding;
            Intrinsics.checkNotNull(rightBinding);
            RecyclerView rightList = ((Game1Binding)rightBinding).recyclerAnswerRight;
            Context rightContext = rightList.getContext();
            int rightSize = question.getListEmojiAnswer2().size();
            rightList.setLayoutManager(new GridLayoutManager(rightContext, rightSize));
            rightList.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            rightList.setAdapter(fragment.getRightAnswerAdapter());
            ListAdapter leftAdapter = fragment.getLeftAnswerAdapter();
            // Answers are shuffled each time a question is shown and every selector starts
            // unselected; shuffled returns a new list and leaves the question's own list in order.
            Iterable leftEmojis = (Iterable)CollectionsKt.shuffled((Iterable)question.getListEmojiAnswer1());
            int leftCount = CollectionsKt.collectionSizeOrDefault(leftEmojis, 10);
            ArrayList leftSelectors = new ArrayList<>(leftCount);

            for (String emoji : (Iterable<String>)leftEmojis) {
               leftSelectors.add(new EmojiSelector(emoji, false));
            }

            leftAdapter.submitList(leftSelectors);
            ListAdapter rightAdapter = fragment.getRightAnswerAdapter();
            Iterable rightEmojis = (Iterable)CollectionsKt.shuffled((Iterable)question.getListEmojiAnswer2());
            int rightCount = CollectionsKt.collectionSizeOrDefault(rightEmojis, 10);
            ArrayList rightSelectors = new ArrayList<>(rightCount);

            for (String emoji : (Iterable<String>)rightEmojis) {
               rightSelectors.add(new EmojiSelector(emoji, false));
            }

            rightAdapter.submitList(rightSelectors);
            ViewBinding questionBinding = fragment.binding;
            Intrinsics.checkNotNull(questionBinding);
            ImageView questionImage = ((Game1Binding)questionBinding).imageQuestion;
            Intrinsics.checkNotNullExpressionValue(questionImage, "imageQuestion");
            AppExtensions.loadImage(questionImage, question.getEmojiQuestion().getUrl(), null);
            long time = question.getTime();
            // The timer is started before it is stored, and the stored reference is the one
            // Game1AdapterFactory's resume kind restarts.
            TimerController timer = new Game1CountdownTimer(fragment, time, 0);
            timer.start();
            fragment.timerHelper = timer;
            return unit;
         }
      }
   }
}
