package future;

/**
 * {@link listenable.ObservableFuture} implementation which can be set directly, without the need
 * for an additional {@link ResolvableFuture}.
 */
public final class SettableFuture extends FutureBase {
    public final boolean set(Object value) {
        // A null value means still pending, so null becomes the NULL marker. The move from null
        // lets only the first set succeed.
        if (value == null) {
            value = NULL;
        }

        if (ATOMIC_HELPER.casValue(this, null, value)) {
            complete(this);
            return true;
        }
        return false;
    }
}
