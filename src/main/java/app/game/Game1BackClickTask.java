/*
 * Handles leaving the first game screen by its back button: both kinds log a back-click event
 * tagged with the saved level, mark the round answered, stop sounds, cancel the pending answer job
 * and navigate to the challenge list.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1Fragment;

import extensions.AppExtensions;

import kotlinx.coroutines.Job;


public final class Game1BackClickTask implements Runnable {
   public final Game1Fragment fragment;
   public final int kind;

   public Game1BackClickTask(Game1Fragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Game1Fragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            int defaultIndex = Game1Fragment.DEFAULT_INDEX;
            // Throws NullPointerException if no fragment was given, before anything is logged.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // With saved level 3 the event name is game1_level3_click_back; no parameters are
            // attached.
            AppExtensions.logEvent(fragment, "game1_level" + fragment.getGameViewModel().getSavedLevel() + "_click_back", null);
            // The flag is set first, before sounds stop and answerJob is cancelled.
            fragment.answered = Boolean.TRUE;
            fragment.stopSounds();
            Job job = fragment.answerJob;
            if (job != null) {
               // Cancels with a null cause; a null job is skipped.
               job.cancel((java.util.concurrent.CancellationException) null);
            }

            AppExtensions.navigateTo(fragment, R.id.listChallengeFragment);
            break;
         }
         default: {
            int defaultIndex = Game1Fragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AppExtensions.logEvent(fragment, "game1_level" + fragment.getGameViewModel().getSavedLevel() + "_click_back", null);
            fragment.answered = Boolean.TRUE;
            fragment.stopSounds();
            Job job = fragment.answerJob;
            if (job != null) {
               job.cancel((java.util.concurrent.CancellationException) null);
            }

            AppExtensions.navigateTo(fragment, R.id.listChallengeFragment);
         }
      }

   }
}
