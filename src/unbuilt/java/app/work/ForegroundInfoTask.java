/*
 * Two steps of moving work into the foreground, chosen by kind. Kind 0 asks the worker for its
 * foreground info and makes result follow that future; any other kind runs once result completes,
 * checks the info is present, marks the worker as running in the foreground and schedules a
 * WorkerTask on the updater's executor, making owner.future follow that task's future. Any failure
 * in the second step ends owner.future with that exception.
 */
package app.work;

import android.content.Context;

import androidx.work.ListenableWorker;

import futures.ResultFuture;

import java.util.UUID;

import model.WorkSpecRecord;

import scheduling.WorkTaskExecutor;

import tasks.WorkerTask;

import workcore.ForegroundDetails;
import workcore.ForegroundHandler;
import workcore.LogWriter;

public final class ForegroundInfoTask implements Runnable {
   public final int kind;
   public final WorkForegroundRunnable owner;
   public final ResultFuture result;

   public ForegroundInfoTask(WorkForegroundRunnable owner, ResultFuture result, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.result = result;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0: {
            // Requests the worker's foreground info
            result.setFuture(owner.listenableWorker.getForegroundInfoAsync());
            return;
         }
         default: {
            // Applies the foreground info once it is available
            ForegroundDetails foregroundInfo;
            LogWriter logger;
            String tag;
            Object[] formatArgs;
            WorkSpecRecord workSpec;
            Throwable failure;
            try {
               // get returns at once because this kind runs as a listener on result; a failed or
               // cancelled result throws and lands in the catch below.
               foregroundInfo = (ForegroundDetails) result.get();
               // A worker marked important must supply foreground info; null becomes an
               // IllegalStateException naming the work spec id.
               if (foregroundInfo == null) {
                  String message = String.format("Worker was marked important (%s) but did not provide ForegroundInfo",
                          owner.workSpec.id);
                  throw new IllegalStateException(message);
               }
               logger = LogWriter.getInstance();
               tag = WorkForegroundRunnable.TAG;
               formatArgs = new Object[1];
               workSpec = owner.workSpec;
            } catch (Throwable t) {
               failure = t;
               owner.future.setException(failure);
               return;
            }

            ListenableWorker worker = owner.listenableWorker;
            try {
               formatArgs[0] = workSpec.id;
               logger.debug(tag, String.format("Updating notification for %s", formatArgs));
               worker.setRunInForeground(true);
               ResultFuture ownerFuture = owner.future;
               ForegroundHandler updater = owner.foregroundUpdater;
               Context context = owner.appContext;
               UUID id = worker.getId();
               // The owner's ForegroundHandler must be a WorkForegroundUpdater, or the cast throws
               // and owner.future fails.
               WorkForegroundUpdater foregroundUpdater = (WorkForegroundUpdater) updater;
               ResultFuture updateFuture = new ResultFuture();
               WorkerTask task = new WorkerTask(foregroundUpdater, updateFuture, id, foregroundInfo, context, 1);
               ((WorkTaskExecutor) foregroundUpdater.taskExecutor).runTask(task);
               // owner.future completes only when the WorkerTask's future does, carrying its
               // result or failure.
               ownerFuture.setFuture(updateFuture);
               return;
            } catch (Throwable t) {
               failure = t;
            }

            owner.future.setException(failure);
            return;
         }
      }
   }
}
