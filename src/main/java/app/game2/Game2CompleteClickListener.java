/*
 * Handles the two buttons on the game-2 completion screen. Kind 0 logs a play-again event and
 * passes a kind-1 Game2CompleteRunnable to the interstitial ad helper, while any other kind logs a
 * home event and pops the back stack to the challenge list.
 */
package app.game2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import extensions.AppExtensions;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2CompleteFragment;

public final class Game2CompleteClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value gets the home behavior.
     */
    public final int kind;
    public final Game2CompleteFragment fragment;

    public Game2CompleteClickListener(Game2CompleteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AppExtensions.logEvent(this.fragment, "complete_game2_click_play_again", null);
                AppExtensions.showInterstitial(this.fragment, new Game2CompleteRunnable(this.fragment, 1));
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AppExtensions.logEvent(this.fragment, "complete_game2_click_home", null);
                AppExtensions.popBackTo(this.fragment, R.id.listChallengeFragment);
                return;
        }
    }
}
