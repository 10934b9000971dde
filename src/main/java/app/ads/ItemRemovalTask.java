/*
 * Retries a native ad load without one config entry. removeAndRetry drops that entry from the list
 * and asks the NativeAdCache to load again with the same key, context and callback.
 */
package app.ads;

import android.content.Context;

import app.remoteconfig.AdUnitConfig;

import java.util.List;

public final class ItemRemovalTask {

    public final NativeAdCache cache;
    public final String key;
    public final Context context;
    public final AdLoadCallback callback;
    public final List<AdUnitConfig> items;
    public final AdUnitConfig item;

    public ItemRemovalTask(AdLoadCallback callback, List<AdUnitConfig> items, AdUnitConfig item, NativeAdCache cache, Context context, String key) {
        this.cache = cache;
        this.context = context;
        this.key = key;
        this.callback = callback;
        this.items = items;
        this.item = item;
    }

    public final void removeAndRetry() {
        List<AdUnitConfig> list = this.items;
        // This changes the caller's list in place. remove drops only the first entry equal to
        // item, and an absent item leaves the list unchanged.
        list.remove(this.item);
        this.cache.loadAd(this.context, this.key, list, this.callback);
    }
}
