/*
 * Supplies, by kind, either an answer adapter or a resume action for the first game's screen.
 * Kinds 0 and 1 build an EmojiSelectorAdapter whose click handler is a Game1SelectAnswerHandler
 * for the left (kind 0) or right (any other kind) answer list; any other kind restarts the
 * fragment's countdown and both media players and returns Unit.
 */
package app.game;

import answer.game.EmojiSelectorAdapter;

import android.media.MediaPlayer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1Fragment;

import app.gamehelper.TimerController;

import kotlin.jvm.internal.Lambda;

public final class Game1AdapterFactory extends Lambda implements Function0 {
   public final int kind;
   public final Game1Fragment fragment;

   public Game1AdapterFactory(Game1Fragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   public final EmojiSelectorAdapter createAdapter() {
      int kind = this.kind;
      Game1Fragment fragment = this.fragment;
      switch (kind) {
         case 0:
            return new EmojiSelectorAdapter(new Game1SelectAnswerHandler(fragment, 0));
         default:
            return new EmojiSelectorAdapter(new Game1SelectAnswerHandler(fragment, 1));
      }
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            return createAdapter();
         }
         case 1: {
            return createAdapter();
         }
         default: {
            Game1Fragment fragment = this.fragment;
            // timerHelper is the TimerController that Game1SelectAnswerHandler creates when a
            // question is shown; while it is null no timer starts.
            TimerController timer = fragment.timerHelper;
            if (timer != null) {
               timer.start();
            }

            // A failure starting either player is printed and swallowed and Unit is still
            // returned; if the first start throws, the second player is not started.
            try {
               MediaPlayer player = fragment.mediaPlayer;
               if (player != null) {
                  player.start();
               }

               MediaPlayer sfx = fragment.sfxPlayer;
               if (sfx != null) {
                  sfx.start();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
