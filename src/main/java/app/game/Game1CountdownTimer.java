/*
 * TimerController for the first game's question countdown, passing its duration to
 * TimerController; Game1SelectAnswerHandler creates one per shown question and starts it.
 */
package app.game;

import app.dialogs.ViewBindingFragment;

import app.gamehelper.TimerController;

public final class Game1CountdownTimer extends TimerController {
    public final int kind;
    public final ViewBindingFragment listener;

    public Game1CountdownTimer(ViewBindingFragment listener, long duration, int kind) {
        super(duration);
        this.kind = kind;
        this.listener = listener;
    }

}
