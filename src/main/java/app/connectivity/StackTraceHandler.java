/*
 * Serves as a coroutine context element stored under the CoroutineExceptionHandler key, so adding
 * it to a context replaces any earlier handler there; uncaught throwables only get their stack
 * trace printed.
 */
package app.connectivity;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class StackTraceHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;

    public StackTraceHandler(int kind) {
        super(CoroutineExceptionHandler.Key);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        throwable.printStackTrace();
    }
}
