/*
 * Completes future once a worker has been brought into the foreground, when that is needed. Only
 * expedited work on versions before S needs it: one ForegroundInfoTask fetches the foreground info
 * on the task executor, and a second, registered as listener on the same future, applies it and
 * completes future. Otherwise future is completed with null at once.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;

import compat.BuildVersion;

import executor.TaskExecutor;

import futures.ResultFuture;

import model.WorkSpecRecord;

import scheduling.WorkTaskExecutor;

import workcore.ForegroundHandler;
import workcore.LogWriter;

public final class WorkForegroundRunnable implements Runnable {
   public static final String TAG = LogWriter.makeTag("WorkForegroundRunnable");
   /**
    * Ends with null, with the result of the foreground update, or with an exception.
    */
   public final ResultFuture future = new ResultFuture();
   public final Context appContext;
   public final WorkSpecRecord workSpec;
   public final ListenableWorker listenableWorker;
   public final ForegroundHandler foregroundUpdater;
   public final TaskExecutor taskExecutor;

   public WorkForegroundRunnable(Context context, WorkSpecRecord spec, ListenableWorker worker, ForegroundHandler updater, TaskExecutor taskExecutor) {
      this.appContext = context;
      this.workSpec = spec;
      this.listenableWorker = worker;
      this.foregroundUpdater = updater;
      this.taskExecutor = taskExecutor;
   }

   @Override
   public final void run() {
      if (this.workSpec.expedited && !BuildVersion.isAtLeastS()) {
         ResultFuture future = new ResultFuture();
         TaskExecutor executor = this.taskExecutor;
         ((WorkTaskExecutor)executor).getExecutor().execute(new ForegroundInfoTask(this, future, 0));
         future.addListener(new ForegroundInfoTask(this, future, 1), ((WorkTaskExecutor)executor).getExecutor());
      } else {
         this.future.set(null);
      }
   }
}
