/*
 * Calls exitGame on the game-2 fragment when run, whatever its kind.
 */
package app.game2;

import kotlin.jvm.internal.Intrinsics;

import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2Fragment;

public final class Game2FragmentRunnable implements Runnable {
    /**
     * Both switch branches do the same thing, so kind 0 and any other value give identical
     * results.
     */
    public final int kind;
    public final Game2Fragment fragment;

    public Game2FragmentRunnable(Game2Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Intrinsics.checkNotNullParameter throws a NullPointerException naming this$0 if
                // the fragment is null, before exitGame is reached.
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.exitGame();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.exitGame();
                return;
        }
    }
}
