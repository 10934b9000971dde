/*
 * Creates threads through a PriorityThreadFactory, wrapping each Runnable in a j_2 built with this
 * factory, and names each thread from a fixed prefix, namePrefix and a running number.
 */
package app.concurrent;

import androidx.appcompat.widget.j_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import priority.PriorityThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePrefix;
    public final ExceptionHandler exceptionHandler;
    public final boolean daemon;
    /**
     * getAndIncrement gives concurrent callers distinct numbers from 0 up, so with namePrefix
     * source the names end source-thread-0, source-thread-1 and so on.
     */
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(PriorityThreadFactory delegate, String name, boolean daemon) {
        ExceptionHandler exceptionHandler = ExceptionHandler.defaultHandler;
        this.delegate = delegate;
        this.namePrefix = name;
        this.exceptionHandler = exceptionHandler;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        j_2 wrapped = new j_2(this, 12, runnable);
        Thread result = delegate.newThread(wrapped);
        String name = "glide-" + namePrefix + "-thread-" + threadCount.getAndIncrement();
        result.setName(name);
        return result;
    }

}
