/*
 * Navigates from the reward fragment it holds to the game 1 destination through
 * AppExtensions.navigate, passing no arguments, whenever it is run.
 */
package app.game;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game1.Game1RewardFragment;

import extensions.AppExtensions;

/** Kind 1: play again from the game 1 reward screen, back into game 1. */
public final class Game1RewardCallback implements Runnable {
    public final Game1RewardFragment fragment;
    public final int kind;

    public Game1RewardCallback(Game1RewardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppExtensions.navigate(fragment, R.id.game1Fragment, null);
    }
}
