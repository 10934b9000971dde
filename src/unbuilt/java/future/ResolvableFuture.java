package future;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import listenable.ObservableFuture;

/**
 * An implementation of {@link ObservableFuture} that has an associated completer object, which is
 * only weakly referenced from here. All future operations are delegated to an inner future.
 */
public final class ResolvableFuture implements ObservableFuture {
    public final PendingToStringFuture delegate;
    /** Allows us to check the status of the ResolvableFuture's completer in the toString method. */
    public final WeakReference completerRef;

    /**
     * The completer is held only weakly, so this future never keeps it alive and its finalizer can
     * run once callers drop it.
     */
    public ResolvableFuture(FutureCompleter completer) {
        // The delegate keeps this object so that pendingToString can reach completerRef.
        delegate = new PendingToStringFuture(this);
        this.completerRef = new WeakReference(completer);
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    /**
     * Cancels the inner future. If that succeeds and the completer is still reachable, the completer
     * is cleared and its fallback future is set.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Taking a strong local reference first keeps the completer reachable between a successful
        // cancel and the cleanup below.
        FutureCompleter completerInstance = (FutureCompleter) completerRef.get();
        boolean done = delegate.cancel(mayInterruptIfRunning);
        if(done && completerInstance != null) {
            // Clearing future makes a later finalize skip the failure path. The fallback is
            // already set, so its set in finalize then returns false.
            completerInstance.tag = null;
            completerInstance.future = null;
            completerInstance.fallbackFuture.set(null);
        }
        return done;
    }

    @Override
    public boolean isCancelled() {
        // Cancellation is recognised by the type of the stored value.
        return delegate.value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

}
