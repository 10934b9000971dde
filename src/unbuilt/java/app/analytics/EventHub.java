/*
 * Starts with an empty breadcrumb provider, an EventRecorder built as o_2(18) and an empty list,
 * then hands an EventReceiver bound to this hub to the source's whenReady. Both sink and store are
 * volatile, so a later swap is seen by any thread.
 */
package app.analytics;

import breadcrumbs.BreadcrumbProvider;
import breadcrumbs.EmptyBreadcrumbProvider;

import com.facebook.login.o_2;

import component.LazyProvider;

import deferred.PendingValue;

import events.EventRecorder;

import java.util.ArrayList;

public final class EventHub {
    public volatile BreadcrumbProvider sink;
    public final ArrayList items;
    public volatile EventRecorder store;

    public EventHub(PendingValue source) {
        EmptyBreadcrumbProvider sinkValue = new EmptyBreadcrumbProvider();
        o_2 storeValue = new o_2(18);
        this.sink = sinkValue;
        this.items = new ArrayList();
        this.store = storeValue;
        // The receiver is created only after every field is assigned, so it never sees an unset
        // sink or store.
        EventReceiver receiver = new EventReceiver(this);
        ((LazyProvider) source).whenReady(receiver);
    }
}
