/*
 * Runs submitted tasks in order: it queues them and hands each one to the next dispatcher in the
 * chain. current tracks the task that was handed on, and execute is the completion callback that
 * clears it and moves the queue forward. In async mode every pending task is handed on at once;
 * otherwise one at a time. enqueue queues a no-op barrier and waits for it, so its work starts
 * only after earlier tasks.
 */
package analytics.core;

import java.util.LinkedList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

public abstract class SerialExecutor extends TaskDispatcher {
    /**
     * The task most recently handed on. In serial mode a non-null value stops further forwarding.
     */
    public PrioritizedTask current;
    public final LinkedList queue;

    public SerialExecutor(TaskGroup group, boolean async) {
        super(group, async);
        this.queue = new LinkedList();
    }

    /**
     * Drops tasks that are already done. When offerToParent returns false, the task goes back to
     * the head and draining stops, which keeps queue order; this class's offerToParent never
     * returns false.
     */
    private synchronized void drainQueue() {
        if(this.async) {
            while(this.queue.size() > 0) {
                PrioritizedTask task = (PrioritizedTask)this.queue.remove();
                if(task.isDone()) {
                    continue;
                }

                this.current = task;
                if(this.offerToParent(task)) {
                    continue;
                }

                this.current = null;
                this.queue.addFirst(task);
                return;
            }

            return;
        }

        if(this.current == null) {
            if(this.queue.size() <= 0) {
                return;
            }

            PrioritizedTask task = (PrioritizedTask)this.queue.remove();
            if(!task.isDone()) {
                this.current = task;
                if(!this.offerToParent(task)) {
                    this.current = null;
                    this.queue.addFirst(task);
                    return;
                }
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized(this) {
            if(this.current == runnable) {
                this.current = null;
            }
        }

        this.drainQueue();
    }

    @Override
    public Future submit(Runnable task) {
        PrioritizedTask wrapped;
        // A plain runnable is wrapped so the queue and the returned Future share one type; the
        // object returned is the queued task itself.
        if((task instanceof PrioritizedTask)) {
            wrapped = (PrioritizedTask)task;
        }
        else {
            wrapped = new WrappedTask(this, this, task);
        }

        synchronized(this) {
            this.queue.add(wrapped);
            this.drainQueue();
        }

        return wrapped;
    }

    @Override
    public void enqueue(Job work) {
        PrioritizedTask barrier = new PrioritizedTask(this, TaskDispatcher.NO_OP);
        synchronized(this) {
            this.queue.add(barrier);
            this.drainQueue();
        }

        // When enabled, each later dispatcher in the chain is told that the barrier started.
        if(this.enabled) {
            for(TaskDispatcher next = this.next; next != null; next = next.next) {
                next.onTaskStarted(barrier);
            }
        }

        // Keeps calling get until the barrier is done. Cancellation is rethrown to the caller;
        // other failures, such as interruption, are ignored and the wait repeats.
        while(!barrier.isDone()) {
            try {
                barrier.get();
            }
            catch(CancellationException e) {
                throw e;
            }
            catch(Exception e) {
            }
        }

        if(!this.tryDispatch(work)) {
            this.dispatchToNext(work);
        }

        // Clears current if it still points at the barrier and drains, so tasks queued behind it
        // are not held up.
        this.execute(((Runnable)barrier));
    }

    /**
     * With no next dispatcher the task is not handed anywhere, yet it still counts as accepted.
     */
    public boolean offerToParent(PrioritizedTask task) {
        TaskDispatcher next = this.next;
        if(next != null) {
            next.submit(task);
        }

        return true;
    }

    /**
     * Returns false, so enqueue passes work down the chain unless a subclass overrides this.
     */
    @Override
    public boolean tryDispatch(Runnable work) {
        return false;
    }
}
