/*
 * Adapts two kinds of target to Executor, with the mode chosen at construction. Mode 0 treats the
 * target as a HandlerHolder and posts each command to its handler. Any other mode treats the
 * target as an Executor and passes each command wrapped in a PriorityRunnable.
 */
package app.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.gamehelper.PriorityRunnable;
import common.HandlerHolder;

public final class ExecutorAdapter implements Executor {
    public final Object target;

    // 0 posts to the holder's handler, any other value delegates to an executor
    public final int mode;

    public ExecutorAdapter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            // The command is wrapped with priority value 1 before the delegate runs it.
            default:
                ((Executor) target).execute(new PriorityRunnable(command, 1));
                break;
            case 0:
                ((Handler) ((HandlerHolder) target).handler).post(command);
                break;
        }
    }
}
