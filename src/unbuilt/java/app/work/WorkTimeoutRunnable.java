/*
 * Fires when a WorkTimer delay ends and stops the timed work, but only if this runnable is still
 * the one registered for its id; then it removes both map entries and tells the listener, which
 * must be a TimedWorkHandler, to stop the work.
 */
package app.work;

import commands.TimedWorkHandler;

import workcore.LogWriter;

public final class WorkTimeoutRunnable implements Runnable {

    public final WorkTimer timer;
    public final String workSpecId;

    public WorkTimeoutRunnable(WorkTimer timer, String workSpecId) {
        this.timer = timer;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        // Holding the timer's lock keeps the check and the removals from interleaving with
        // startTimer or stopTimer on another thread.
        synchronized (timer.lock) {
            WorkTimeoutRunnable runnable =
                    (WorkTimeoutRunnable) timer.runnableMap.get(workSpecId);
            // A null entry means stopTimer already removed this id, and another one that a restart
            // replaced this timer, so nothing is stopped.
            if (runnable == this) {
                timer.runnableMap.remove(workSpecId);
                // The listener is removed as well, so a later stopTimer for this id finds nothing
                // left.
                TimeoutListener listener = (TimeoutListener) timer.listenerMap.remove(workSpecId);
                if (listener != null) {
                    Object[] formatArgs = {workSpecId};
                    TimedWorkHandler handler = (TimedWorkHandler) listener;
                    LogWriter logger = LogWriter.getInstance();
                    String message = String.format("Exceeded time limits on execution for %s", formatArgs);
                    Throwable[] throwables = new Throwable[0];
                    logger.debug(TimedWorkHandler.TAG, message, throwables);
                    // stopWork runs while the lock is still held.
                    handler.stopWork();
                }
            } else {
                LogWriter.getInstance().debug("WrkTimerRunnable",
                        String.format("Timer with %s is already marked as complete.", workSpecId));
            }
        }
    }
}
