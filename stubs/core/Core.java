/* Stand-in for Fast Android Networking's Core (not served): the executors requests run on. */
package core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Core {
    private static final Core INSTANCE = new Core();

    public final ExecutorSupplier executorSupplier = new ExecutorSupplier();

    public static Core getInstance() {
        return INSTANCE;
    }

    public static final class ExecutorSupplier {
        public final ExecutorService networkExecutor = Executors.newFixedThreadPool(2, Core::daemon);
        public final ExecutorService immediateExecutor = Executors.newSingleThreadExecutor(Core::daemon);
    }

    private static Thread daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "network");
        thread.setDaemon(true);
        return thread;
    }
}
