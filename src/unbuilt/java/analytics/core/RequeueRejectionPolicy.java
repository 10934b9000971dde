/*
 * Rejection handler for the executor's pool. It discards the rejected runnable and removes its
 * tracked task from the owner's task map and groups, then runs a follow-up Job for that task on
 * the rejecting thread.
 */
package analytics.core;

import java.util.concurrent.ThreadPoolExecutor;

public final class RequeueRejectionPolicy extends ThreadPoolExecutor.DiscardPolicy {
    public final BaseTaskExecutor owner;

    public RequeueRejectionPolicy(BaseTaskExecutor owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void rejectedExecution(Runnable worker, ThreadPoolExecutor executor) {
        super.rejectedExecution(worker, executor);
        TrackedTask task = BaseTaskExecutor.unwrap(worker);
        // Runnables that carry no TrackedTask have no bookkeeping to undo.
        if(task == null) {
            return;
        }

        // The task map is guarded by its own monitor, while removeTask locks the owner.
        synchronized(this.owner.tasks) {
            this.owner.tasks.remove(task);
        }

        this.owner.removeTask(task);
        new Job(this, 12, task).run();
    }
}
