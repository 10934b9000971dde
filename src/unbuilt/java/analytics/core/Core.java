/*
 * Lazily created, process-wide singleton that owns a Store, a Registry and a ReportCollector built
 * on that registry. It forwards frames to the channel held in the store's value.
 */
package analytics.core;

import db.Store;

public final class Core {
    public final Store cache;
    public static Core instance;
    public final Registry registry;
    public final ReportCollector bridge;

    public Core() {
        super();
        this.cache = new Store(16);
        this.registry = new Registry();
        this.bridge = new ReportCollector(this.registry);
    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized Core getInstance() {
        if(Core.instance == null) {
            Core.instance = new Core();
        }

        return Core.instance;
    }

    public final void dispatch(FrameData data) {
        // The store's value must be a ChannelHolder, and a frame is dropped without error while
        // its channel is null.
        BaseEventChannel channel = ((ChannelHolder)this.cache.value).channel;
        if(channel != null) {
            channel.dispatch(data);
        }
    }
}
