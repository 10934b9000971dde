/*
 * Holds what foreground updates need: the foreground tracker, the task executor and an object
 * taken from the work database. ForegroundInfoTask casts its ForegroundHandler to this class and
 * runs a WorkerTask on taskExecutor, which must then be a WorkTaskExecutor.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.at;

import executor.TaskExecutor;

import processing.ForegroundTracker;

import workcore.ForegroundHandler;
import workcore.LogWriter;

public final class WorkForegroundUpdater implements ForegroundHandler {
    static {
        LogWriter.makeTag("WMFgUpdater");
    }

    public final at workSpecDao;
    public final ForegroundTracker tracker;
    public final TaskExecutor taskExecutor;

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundTracker foregroundProcessor, TaskExecutor workTaskExecutor) {
        this.tracker = foregroundProcessor;
        this.taskExecutor = workTaskExecutor;
        this.workSpecDao = workDatabase.t();
    }

}
