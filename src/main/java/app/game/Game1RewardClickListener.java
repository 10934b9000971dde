/*
 * Handles the two buttons of the first game's reward screen: kind 0 logs a play-again event and
 * shows an interstitial ad with a Game1RewardCallback, and any other kind logs a back event and
 * returns to the challenge list. Both events carry the saved level as a single level parameter.
 */
package app.game;

import android.view.View;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1RewardFragment;

import extensions.AppExtensions;

public final class Game1RewardClickListener implements View.OnClickListener {
   public final Game1RewardFragment fragment;
   public final int kind;

   public Game1RewardClickListener(Game1RewardFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Game1RewardFragment fragment = this.fragment;
      switch (kind) {
         case 0: {
            int defaultIndex = Game1RewardFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Pair[] params = new Pair[1];
            // The level is sent as text, so saved level 4 gives the map {level=4} with a string
            // value.
            String level = String.valueOf(fragment.getGameViewModel().getSavedLevel());
            params[0] = new Pair("level", level);
            AppExtensions.logEvent(fragment, "reward_game_1_click_play_again", MapsKt.mapOf(params));
            // What follows the ad is left to the callback built with kind 1; this listener does
            // not navigate by itself.
            AppExtensions.showInterstitial(fragment, new Game1RewardCallback(fragment, 1));
            break;
         }
         default: {
            int defaultIndex = Game1RewardFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Pair[] params = new Pair[1];
            String level = String.valueOf(fragment.getGameViewModel().getSavedLevel());
            params[0] = new Pair("level", level);
            AppExtensions.logEvent(fragment, "reward_game_1_click_back", MapsKt.mapOf(params));
            AppExtensions.navigateTo(fragment, R.id.listChallengeFragment);
         }
      }

   }
}
