/*
 * Holds the work database and task executor for progress handling and defines a log tag for it;
 * the constructor only stores both and starts no work.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import executor.TaskExecutor;

import workcore.LogWriter;
import workcore.ProgressHandler;

public final class WorkProgressUpdater implements ProgressHandler {
    public static final String TAG = LogWriter.makeTag("WorkProgressUpdater");
    public final TaskExecutor taskExecutor;
    public final WorkDatabase workDatabase;

    public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor workTaskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = workTaskExecutor;
    }

}
