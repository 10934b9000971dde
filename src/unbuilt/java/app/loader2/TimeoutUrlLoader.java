/*
 * Builds network loads for remote URLs through Glide's HttpUrlFetcher, with a configurable
 * timeout. When a cache wrapper is present, equal URLs are mapped to one shared instance held in a
 * MemoryCache, with lookup keys taken from and returned to ModelKey's shared queue. The timeout
 * comes from TIMEOUT_OPTION in the load options.
 */
package app.loader2;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

import app.enums.MultiTypeWrapper;
import caching.MemoryCache;
import load.LoadOption;
import load.LoadOptions;

import model.LoadData;
import model.ModelKey;
import model.ModelLoader;
import model.RemoteUrl;

public final class TimeoutUrlLoader implements ModelLoader {
    /**
     * Value 2500 under the given key, used as the HttpUrlFetcher timeout, which Glide counts in
     * milliseconds.
     */
    public static final LoadOption TIMEOUT_OPTION = LoadOption.of(2500,
                    "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final MultiTypeWrapper cache;

    public TimeoutUrlLoader(MultiTypeWrapper cache) {
        this.cache = cache;
    }

    @Override
    public final boolean handles(Object url) {
        // Every model is accepted, so this loader does not filter its inputs.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object urlObj, int width, int height,
                                     LoadOptions options) {
        RemoteUrl url = (RemoteUrl) urlObj;
        // Without a cache, each call uses the given URL directly.
        if (cache != null) {
            ModelKey cacheKey = ModelKey.obtain(url);
            RemoteUrl cached = (RemoteUrl) ((MemoryCache) cache.delegate).get(cacheKey);
            ArrayDeque queue = ModelKey.KEY_QUEUE;
            synchronized (queue) {
                // The lookup key is offered back to the shared queue under its lock once the get
                // is done, so the put below obtains a fresh key instead of reusing it.
                queue.offer(cacheKey);
            }
            if (cached == null) {
                ModelKey newKey = ModelKey.obtain(url);
                ((MemoryCache) cache.delegate).put(newKey, url);
            } else url = cached;
        }
        int timeout = (Integer) options.get(TIMEOUT_OPTION);
        HttpUrlFetcher fetcher = new HttpUrlFetcher(url, timeout);
        // The URL itself serves as the load key for this LoadData.
        return new LoadData(url, fetcher);
    }
}
