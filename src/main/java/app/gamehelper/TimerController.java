/*
 * Holds the countdown state behind GameCountdownTimer: start builds and starts a timer from
 * remainingMillis only while idle, then clears idle; reset cancels that timer, restores
 * remainingMillis to the full duration and sets idle again, and each tick writes the time left
 * back into remainingMillis.
 */
package app.gamehelper;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimerController {
    public GameCountdownTimer countDownTimer;
    public final long duration;
    public boolean idle;
    public final long interval;
    public long remainingMillis;

    public final void reset() {
        GameCountdownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
            this.remainingMillis = this.duration;
            this.idle = true;
            return;
        }
        // Calling reset before any start reaches this and throws, since countDownTimer is never
        // set.
        Intrinsics.throwUninitializedPropertyAccessException("countDownTimer");
        throw null;
    }

    public TimerController(long duration) {
        this.duration = duration;
        this.interval = 1000;
        this.idle = true;
        this.remainingMillis = duration;
    }

    public final synchronized void start() {
        if (this.idle) {
            GameCountdownTimer gameCountdownTimer = new GameCountdownTimer(this, this.remainingMillis, this.interval);
            gameCountdownTimer.start();
            this.countDownTimer = gameCountdownTimer;
            this.idle = false;
        }
    }
}
