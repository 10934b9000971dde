/*
 * Wraps a ThreadPoolExecutor and forwards every ExecutorService call, including toString, to it
 * unchanged, so callers work through the ExecutorService interface alone. Lifecycle calls act on
 * the wrapped pool itself, so shutdown here shuts down the shared delegate for everyone holding
 * it.
 */
package app.concurrent;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
   public static volatile int instanceCount;
   public static final long SHUTDOWN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);
   /**
    * Held as ExecutorService although the constructor only takes a ThreadPoolExecutor; the field
    * is public, so code holding this object can still reach the pool directly.
    */
   public final ExecutorService delegate;

   public DelegatingExecutorService(ThreadPoolExecutor delegate) {
      this.delegate = delegate;
   }

   public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.awaitTermination(timeout, unit);
   }

   public final void execute(Runnable runnable) {
      this.delegate.execute(runnable);
   }

   public final List invokeAll(Collection tasks) throws InterruptedException {
      return this.delegate.invokeAll(tasks);
   }

   public final Object invokeAny(Collection tasks) throws InterruptedException, ExecutionException {
      return this.delegate.invokeAny(tasks);
   }

   public final boolean isShutdown() {
      return this.delegate.isShutdown();
   }

   public final boolean isTerminated() {
      return this.delegate.isTerminated();
   }

   /**
    * Forwards straight to the pool; afterwards the delegate hands new tasks from execute or submit
    * to its rejection handler, while already queued tasks still run.
    */
   public final void shutdown() {
      this.delegate.shutdown();
   }

   public final List shutdownNow() {
      return this.delegate.shutdownNow();
   }

   public final Future submit(Callable callable) {
      return this.delegate.submit(callable);
   }

   /**
    * Returns the pool's own text, which for a ThreadPoolExecutor reports its run state, pool size
    * and task counts.
    */
   public final String toString() {
      return this.delegate.toString();
   }

   public final List invokeAll(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException {
      return this.delegate.invokeAll(tasks, timeout, unit);
   }

   public final Object invokeAny(Collection tasks, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return this.delegate.invokeAny(tasks, timeout, unit);
   }

   public final Future submit(Runnable runnable) {
      return this.delegate.submit(runnable);
   }

   public final Future submit(Runnable runnable, Object result) {
      return this.delegate.submit(runnable, result);
   }
}
