/*
 * Wraps an AdLoadCallback so that a loaded native ad is stored in a NativeAdCache under a key
 * before the wrapped callback sees it. Errors pass straight through to the wrapped callback, if
 * any.
 */
package app.ads;

import app.adsource.NativeAdSource;
import kotlin.jvm.internal.Intrinsics;

public final class CachingCallback implements AdLoadCallback {

    public final NativeAdCache cache;
    public final String key;
    public final AdLoadCallback callback;

    public CachingCallback(NativeAdCache cache, String key, AdLoadCallback loadCallback) {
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
        // The data must be a NativeAdSource, or the cast throws.
        NativeAdSource adData = (NativeAdSource) data;
        // A null result passes the cast but fails here, so null never reaches the cache or the
        // callback.
        Intrinsics.checkNotNullParameter(adData, "data");
        // The ad is cached even when no callback is attached.
        this.cache.loadedAds.put(this.key, adData);
        AdLoadCallback callback = this.callback;
        if (callback != null) {
            callback.onSuccess(adData);
        }
    }
}
