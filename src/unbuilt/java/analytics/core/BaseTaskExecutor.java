/*
 * Base for an executor that runs tracked tasks on a PriorityThreadPool. It keeps each task's group
 * key in taskKeys and group membership in a GroupIndex. The constructor installs a
 * RequeueRejectionPolicy and a NamedThreadFactory on the pool before it is used. removeTask undoes
 * a task's grouping under the executor's monitor.
 */
package analytics.core;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public abstract class BaseTaskExecutor {
    public final GroupIndex groups;
    public final HashMap taskKeys;
    public final HashMap tasks;
    public final PriorityThreadPool threadpool;

    public BaseTaskExecutor(TimeUnit unit, PriorityBlockingQueue queue) {
        super();
        this.groups = new GroupIndex();
        this.taskKeys = new HashMap();
        this.tasks = new HashMap();
        this.threadpool = new PriorityThreadPool(this, unit, queue);
        this.threadpool.setRejectedExecutionHandler(new RequeueRejectionPolicy(this));
        this.threadpool.setThreadFactory(new NamedThreadFactory());
    }

    /**
     * Recovers the TrackedTask behind a runnable. A TaskWrapper yields whatever its taskRef.get()
     * returns, and a TrackedTask comes back as is. Any other runnable gives null, and a null
     * runnable throws NullPointerException at getClass.
     */
    public static TrackedTask unwrap(Runnable runnable) {
        if((runnable instanceof TaskWrapper)) {
            return (TrackedTask)((TaskWrapper)runnable).taskRef.get();
        }

        if((runnable instanceof TrackedTask)) {
            return (TrackedTask)runnable;
        }

        runnable.getClass();
        return null;
    }

    public final void removeTask(TrackedTask task) {
        synchronized(this) {
            Object key = this.taskKeys.get(task);
            synchronized(this) {
                GroupIndex groupIndex = this.groups;
                // A task with no recorded key skips the group lookup but is still dropped from
                // taskKeys. A group whose list becomes empty is removed, so the index keeps no
                // keys for empty groups.
                if(key != null) {
                    List group = (List)groupIndex.groups.get(key);
                    if(group != null) {
                        group.remove(task);
                        if(group.size() == 0) {
                            groupIndex.groups.remove(key);
                        }
                    }
                }

                this.taskKeys.remove(task);
            }
        }
    }
}
