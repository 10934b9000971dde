/* Stand-in for Fast Android Networking's request runnable (not served): runs the download, then leaves the queue. */
package queue;

import network.Request;

public final class RequestRunnable implements Runnable {
    public final Request request;

    public RequestRunnable(Request request) {
        this.request = request;
    }

    @Override
    public void run() {
        try {
            request.download();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RequestQueue.instance.requests.remove(request);
        }
    }
}
