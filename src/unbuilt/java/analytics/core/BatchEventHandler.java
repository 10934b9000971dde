/*
 * Event channel that wraps each handled event in a TaskRunnable with code 15 and dispatches it to
 * its loop.
 */
package analytics.core;

public final class BatchEventHandler extends BaseEventChannel {
    public BatchEventHandler(EventLoop loop) {
        super(loop);
    }

    @Override
    public final void handle(AnalyticsEvent event) {
        dispatch(new TaskRunnable(this, 15, event));
    }
}
