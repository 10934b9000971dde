/*
 * Wraps a single task whose way of running is fixed by its mode; ActivityCallbackTask uses mode 0
 * to push its ad fallback back by 100 ms.
 */
package app.gamehelper;

import android.os.Handler;
import android.os.Process;

import kotlin.jvm.internal.Intrinsics;

/**
 * Mode 0 reposts the task 100 ms later, mode 1 runs it and logs any Exception, and other modes set
 * the default thread priority before running it.
 */
public final class PriorityRunnable implements Runnable {
    public final int mode;
    public final Runnable task;

    /**
     * The one-argument form picks mode 2 and skips the null check.
     */
    public PriorityRunnable(Runnable runnable) {
        mode = 2;
        task = runnable;
    }

    public PriorityRunnable(Runnable runnable, int mode) {
        this.mode = mode;
        // Only mode 1 accepts a null task; running it then throws a NullPointerException, which
        // the catch in run logs.
        if (mode != 1) {
            Intrinsics.checkNotNullParameter(runnable, "mainRunnable");
            task = runnable;
        } else {
            task = runnable;
        }
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Runnable runnable = task;
        switch (mode) {
            case 0:
                // new Handler() binds to the Looper of the thread running this, so the repost
                // lands on that same thread.
                new Handler().postDelayed(runnable, 100);
                return;
            case 1:
                try {
                    runnable.run();
                } catch (Exception e) {
                    android.util.Log.e("Executor", "Background execution failure.", e);
                }
                return;
            default:
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                runnable.run();
                return;
        }
    }
}
