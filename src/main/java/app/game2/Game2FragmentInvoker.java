/*
 * Supplies two fragment-bound actions for the game-2 screen as no-argument functions. Kind 0
 * builds a fresh answer-list adapter whose clicks go to a Game2AnswerClickHandler for the
 * fragment. Any other kind resumes play by starting the fragment's timer and both of its media
 * players, reading those fields at the moment it is called.
 */
package app.game2;

import kotlin.jvm.internal.Lambda;

import android.media.MediaPlayer;

import answer.game.AnswerGame2Adapter;

import app.gamehelper.TimerController;

import com.ixlefen.merge.makeover.diy.mixer.funny.ui.games.game2.Game2Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class Game2FragmentInvoker extends Lambda implements Function0 {
    public final int kind;
    public final Game2Fragment fragment;

    public Game2FragmentInvoker(Game2Fragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new AnswerGame2Adapter(new Game2AnswerClickHandler(this.fragment));
            default:
                // The timer and either player may be null; each missing one is skipped rather than
                // failing the whole resume.
                TimerController timerController = this.fragment.getTimerController();
                if (timerController != null) {
                    timerController.start();
                }
                // MediaPlayer.start throws IllegalStateException when the player is in an invalid
                // state. That is caught for each player, so one failing player does not stop the
                // other.
                try {
                    MediaPlayer musicPlayer = this.fragment.mediaPlayer;
                    if (musicPlayer != null) {
                        musicPlayer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    MediaPlayer effectPlayer = this.fragment.sfxPlayer;
                    if (effectPlayer != null) {
                        effectPlayer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
        }
    }
}
