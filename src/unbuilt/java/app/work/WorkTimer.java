/*
 * Schedules a ten-minute timeout per work spec id on one scheduler thread, keeping the pending
 * runnable and listener for each id in two maps guarded by lock. Restarting an id replaces its
 * entry and stopping removes it; the scheduled task is not cancelled but, when it runs, finds it
 * is no longer registered and does nothing.
 */
package app.work;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import threadfactories.TimerThreadFactory;

import workcore.LogWriter;

public final class WorkTimer {
    public static final String TAG = LogWriter.makeTag("WorkTimer");
    public final HashMap runnableMap;
    public final HashMap listenerMap;
    public final Object lock;
    public final ScheduledExecutorService scheduler;

    public WorkTimer() {
        TimerThreadFactory threadFactory = new TimerThreadFactory(this);
        runnableMap = new HashMap<>();
        listenerMap = new HashMap<>();
        lock = new Object();
        scheduler = Executors.newSingleThreadScheduledExecutor(threadFactory);
    }

    public final void startTimer(String workSpecId, TimeoutListener listener) {
        synchronized (lock) {
            LogWriter.getInstance().debug(TAG,
                    String.format("Starting timer for %s", workSpecId));
            // Clears any earlier entry for the id first; the call re-enters lock, which Java
            // monitors allow.
            stopTimer(workSpecId);

            WorkTimeoutRunnable runnable = new WorkTimeoutRunnable(this, workSpecId);
            runnableMap.put(workSpecId, runnable);
            listenerMap.put(workSpecId, listener);
            // 10 * 60000 ms is 600,000 ms, ten minutes.
            scheduler.schedule(runnable, 10 * 60000L, TimeUnit.MILLISECONDS);
        }
    }

    public final void stopTimer(String workSpecId) {
        synchronized (lock) {
            WorkTimeoutRunnable runnable = (WorkTimeoutRunnable) runnableMap.remove(workSpecId);
            if (runnable != null) {
                LogWriter.getInstance().debug(TAG,
                        String.format("Stopping timer for %s", workSpecId));
                // The listener is removed only when a runnable was registered for the id.
                listenerMap.remove(workSpecId);
            }
        }
    }

}
