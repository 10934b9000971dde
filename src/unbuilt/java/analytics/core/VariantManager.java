/*
 * Holds variant configuration state: the constructor seeds a pair of false flags for each
 * registered event source, builds a cache and stores, then submits a load task. Listeners sit in a
 * concurrent map whose values pair an event source with a weak reference to a Handler.
 * notifyListeners posts a NotifyTask to each matching listener's handler, or to the main thread
 * when that handler is gone. toString waits up to three seconds on a shared lock for loading, then
 * joins the cached entries' strings with commas.
 */
package analytics.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import cache.ValueCache;
import helpers.MediaPlayerUtils;
import logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VariantManager extends Module {

    public static volatile VariantManager instance = null;
    public final EngagementTracker configStore;
    public final ValueCache cache;
    public final ConcurrentHashMap handlers;
    public final HashMap variantStates;
    public final Handler mainHandler;
    /**
     * Volatile so that a write from another thread becomes visible to toString.
     */
    public volatile boolean loaded;
    public static final Object lock = new Object();

    public VariantManager() {
        super(ComponentFactory.create(ComponentType.CONFIG));
        this.handlers = new ConcurrentHashMap();
        this.variantStates = new HashMap();
        this.loaded = false;
        // One entry per registered source, each starting as the pair (false, false).
        Iterator iterator = EventSource.registry.values().iterator();
        while (iterator.hasNext()) {
            this.variantStates.put((EventSource) iterator.next(), new Pair<>(Boolean.valueOf(false), Boolean.valueOf(false)));
        }
        new MultiTypeHolder(11);
        this.cache = new ValueCache(0x14);
        this.configStore = new EngagementTracker();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // The load task is submitted only after every field is assigned.
        this.submit(new ConfigLoadTask(this, 5));
    }

    /**
     * A null source notifies every listener; otherwise only entries whose pair holds this same
     * source object, compared by identity, are notified.
     */
    public final void notifyListeners(EventSource eventSource) {
        synchronized (handlers) {
            Iterator iterator = handlers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (eventSource != null && eventSource != ((Pair) entry.getValue()).first) {
                    continue;
                }
                MediaPlayerUtils.handleKey(entry.getKey());
                // fall back to the main thread when the listener's handler is gone
                Handler handler = (Handler) ((WeakReference) ((Pair) entry.getValue()).second).get();
                // Each matching listener gets its own NotifyTask instance.
                NotifyTask task = new NotifyTask(this);
                if (handler == null) {
                    mainHandler.post(task);
                    continue;
                }
                handler.post(task);
            }
        }
    }

    @Override
    public final String toString() {
        Collection collection;
        synchronized (lock) {
            // wait releases the lock and returns on notify, timeout or spurious wakeup, so after
            // at most about three seconds the method continues whether or not loaded became true.
            if (!loaded) {
                try {
                    lock.wait(3000L);
                } catch (InterruptedException e1) {
                    // An interruption is logged and the method goes on with whatever the cache
                    // holds.
                    Logger.logThrowable(e1, 6, "Interrupted Exception!");
                }
            }
        }
        ArrayList summaries = new ArrayList();
        if (cache != null) {
            synchronized (cache) {
                collection = cache.toList((Map) cache.map);
            }
        } else {
            collection = null;
        }

        // A missing or empty cache returns a fixed message instead of an empty string.
        if ((collection == null) || (collection.isEmpty())) {
            return "No variants were found!";
        }

        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            String summary = ((SortableEntry) iterator.next()).toString();
            summaries.add(summary);
        }

        // Two entries that print as a and b produce "a,b".
        return TextUtils.join(",", summaries);
    }
}
