/*
 * Runs one of two navigation actions from the game-2 completion screen, chosen by kind: 0 logs a
 * back event and pops to the challenge list, and any other value returns to the game-2 screen.
 */
package app.game2;

import kotlin.jvm.internal.Intrinsics;

import extensions.AppExtensions;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2CompleteFragment;

public final class Game2CompleteRunnable implements Runnable {
    /**
     * Game2CompleteClickListener creates kind 1 for its play-again path.
     */
    public final int kind;
    public final Game2CompleteFragment fragment;

    public Game2CompleteRunnable(Game2CompleteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Throws a NullPointerException naming this$0 if the fragment is null, before any
                // event is logged.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AppExtensions.logEvent(this.fragment, "complete_game2_click_back", null);
                AppExtensions.popBackTo(this.fragment, R.id.listChallengeFragment);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Navigate to the game only when it is not already on the back stack.
                if (!AppExtensions.popBackTo(this.fragment, R.id.game2Fragment)) {
                    AppExtensions.navigateTo(this.fragment, R.id.game2Fragment, null);
                }
                return;
        }
    }
}
