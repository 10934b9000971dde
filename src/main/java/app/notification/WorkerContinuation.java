/*
 * Holds the suspended state of DailyWorker.doWork: config, worker and state keep values across a
 * suspension, result takes the value it resumes with, and label records where to resume.
 * invokeSuspend stores the result and calls doWork again with this object.
 */
package app.notification;

import com.veltelix.notification.DailyWorker;
import com.veltelix.notification.NotificationConfig;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WorkerContinuation extends ContinuationImpl {
    public final DailyWorker dailyWorker;

    public WorkerContinuation(final DailyWorker worker, final Continuation continuation) {
        super(continuation);
        dailyWorker = worker;
    }

    public NotificationConfig config;
    public DailyWorker worker;
    public int state;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object arg) {
        result = arg;
        // The sign bit marks the continuation as resumed before re-entering the worker.
        label |= Integer.MIN_VALUE;
        return dailyWorker.doWork(this);
    }
}
