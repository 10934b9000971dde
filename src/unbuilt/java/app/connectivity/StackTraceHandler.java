package app.connectivity;

import concurrent.CoroutineExceptionHandler;
import coroutines.AbstractContextElement;
import coroutines.CoroutineContext;
import keys.ContextKeys;

public final class StackTraceHandler extends AbstractContextElement implements CoroutineExceptionHandler {
    public final int kind;

    /**
     * kind is stored but handleException ignores it. Every kind behaves the same.
     */
    public StackTraceHandler(int kind) {
        super(ContextKeys.exceptionHandlerKey);
        this.kind = kind;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // The exception is only printed. It is not rethrown.
        throwable.printStackTrace();
    }
}
