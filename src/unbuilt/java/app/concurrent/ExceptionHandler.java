/*
 * Callback for a Throwable, with one shared DefaultExceptionHandler instance that
 * NamedThreadFactory assigns by default.
 */
package app.concurrent;

import handlers.DefaultExceptionHandler;

public interface ExceptionHandler {
    public static final DefaultExceptionHandler defaultHandler = new DefaultExceptionHandler();

    public abstract void handleException(Throwable throwable);
}
