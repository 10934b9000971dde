/*
 * Analytics event whose type is always ANALYTICS_ERROR. A static AtomicInteger, starting at zero,
 * is shared by every instance and is safe to update from any thread.
 */
package analytics.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class AnalyticsErrorEvent extends AnalyticsEvent {
    public static final AtomicInteger errorCount = new AtomicInteger(0);

    public AnalyticsErrorEvent(SessionInfo sessionHash) {
        super(sessionHash);
    }

    @Override // analytics.core.AnalyticsEvent
    public final EventType getType() {
        return EventType.ANALYTICS_ERROR;
    }
}
