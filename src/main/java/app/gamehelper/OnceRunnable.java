/*
 * Runs a wrapped action at most once through runOnce, and on construction posts a separate timeout
 * task 30 seconds later on a Handler tied to the constructing thread's Looper.
 */
package app.gamehelper;

import android.os.Handler;


public final class OnceRunnable implements Runnable {
    public final int mode;
    public final Object action;
    public final Object handler;
    public final Object timeoutAction;
    public final long delayMillis;
    public boolean done;

    public OnceRunnable(Runnable runnable) {
        mode = 0;
        action = runnable;
        delayMillis = 30000L;
        handler = new Handler();
        timeoutAction = new DeferredRunnable(this, 21);
        ((Handler) handler).postDelayed((Runnable) timeoutAction, 30000);
    }

    public final void runOnce() {
        // The first call runs the action, sets done and removes the still-pending timeout post;
        // later calls do nothing.
        synchronized (Boolean.valueOf(done)) {
            if (!done) {
                ((Runnable) action).run();
                done = true;
                ((Handler) handler).removeCallbacks((Runnable) timeoutAction);
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                runOnce();
                return;
            default:
                return;
        }
    }
}
