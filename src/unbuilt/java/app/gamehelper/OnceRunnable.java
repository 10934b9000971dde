// Held out of the build: mode 1 of app/gamehelper/OnceRunnable.java, a library's task-queue
// runnable that needs that library's internal TaskQueue and Task. Nothing in the app constructs it.
package app.gamehelper;

import taskqueue.Task;
import taskqueue.TaskQueue;

final class OnceRunnable {
    /**
     * Mode 1 only stores its arguments and forwards them unchanged to TaskQueue.enqueue when run.
     */
    public OnceRunnable(TaskQueue taskQueue, Task task, Task timeoutTask, long delay, boolean isDone) {
        mode = 1;
        handler = taskQueue;
        action = task;
        timeoutAction = timeoutTask;
        delayMillis = delay;
        done = isDone;
    }

    // in run():
    //         default:
    //             ((TaskQueue) handler).enqueue((Task) action, (Task) timeoutAction, delayMillis, done, null);
    //             return;
}
