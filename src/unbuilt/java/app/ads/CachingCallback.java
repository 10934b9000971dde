package app.ads;

import adcore.NativeAdProvider;
import ads.AdLoadCallbackDispatcher;

/**
 * Caches a loaded ad under key before forwarding it, so it is cached even with no downstream
 * callback. Errors are only forwarded, never cached.
 */
public final class CachingCallback implements AdLoadCallback {

    public final NativeAdCache cache;
    public final String key;
    public final AdLoadCallback callback;

    public CachingCallback(NativeAdCache cache, String key, AdLoadCallbackDispatcher loadCallback) {
        this.cache = cache;
        this.key = key;
        this.callback = loadCallback;
    }

    @Override
    public final void onError(NullPointerException nullPointerException) {
        AdLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onError(nullPointerException);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        // The data must be a NativeAdProvider, or the cast throws.
        NativeAdProvider adData = (NativeAdProvider) data;
        k8.a0_2.j(adData, "data");
        this.cache.loadedAds.put(this.key, adData);
        AdLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(adData);
        }
    }
}
