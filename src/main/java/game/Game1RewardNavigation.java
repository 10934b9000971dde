package game;

import androidx.fragment.app.Fragment;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

import extensions.AppExtensions;

/** Kind 0: back from the game 1 reward screen, to the challenge list. */
public final class Game1RewardNavigation implements Runnable {
    public final Fragment fragment;
    public final int kind;

    public Game1RewardNavigation(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AppExtensions.navigate(fragment, R.id.listChallengeFragment, null);
    }
}
