package future;

/**
 * A subclass just to provide an implementation of pendingToString, which provides additional
 * information about the completer.
 */
public final class PendingToStringFuture extends FutureBase {
    public final ResolvableFuture completer;

    public PendingToStringFuture(ResolvableFuture completer) {
        this.completer = completer;
    }

    @Override
    public final String pendingToString() {
        // The completer is only weakly held, so a null referent means it was collected and its
        // finalizer fails the future.
        FutureCompleter completerInstance = (FutureCompleter) completer.completerRef.get();
        if (completerInstance == null) {
            return "Completer object has been garbage collected, future will fail soon";
        } else {
            return "tag=[" + completerInstance.tag + "]";
        }
    }
}
