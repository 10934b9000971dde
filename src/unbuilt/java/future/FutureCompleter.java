package future;

/**
 * Finalizable object which will complete its {@link ResolvableFuture} when garbage collected. The
 * object should be released as closely as possible to the actual future completion. This should be
 * the only strong reference, so if it is collected before the future is done the future will
 * complete exceptionally, as it would otherwise never complete.
 */
public final class FutureCompleter {
    public SettableFuture fallbackFuture = new SettableFuture();
    public ResolvableFuture future;
    public boolean skipCancel;
    public Object tag;

    /**
     * The future will never complete so set it with an exception, which is normally only checked if
     * there is actually an attempt to call get() on the future.
     */
    @Override
    public final void finalize() {
        // Read once into a local, because cancel can set the field to null on another thread
        // between the check and the use.
        ResolvableFuture future = this.future;
        if (future != null) {
            if (!future.isDone()) {
                FutureException exception = new FutureException(
                        "The completer object was garbage collected - this future would"
                                + " otherwise never complete. The tag was: "
                                + tag, 1);
                PendingToStringFuture delegate = future.delegate;
                Failure failure = new Failure(exception);
                // Completing only when the value moves from null to the failure means a result
                // stored concurrently is never overwritten, and only the winner runs complete.
                if (FutureBase.ATOMIC_HELPER.casValue(delegate, null, failure)) {
                    FutureBase.complete(delegate);
                }
            }
        }

        // The fallback is set whether or not the main future had finished, unless skipCancel is
        // true.
        if(!skipCancel) {
            if(fallbackFuture != null)
                fallbackFuture.set(null);
        }
    }
}
