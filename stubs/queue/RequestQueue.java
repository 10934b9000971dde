/* Stand-in for Fast Android Networking's request queue (not served): the requests under way and their numbering. */
package queue;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import network.Request;

public final class RequestQueue {
    public static RequestQueue instance;

    public final Set<Request> requests = ConcurrentHashMap.newKeySet();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();
}
