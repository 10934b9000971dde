/*
 * Forwards ad-load results to a stored payload, choosing the behaviour from an integer kind fixed
 * at construction. Kinds 0 and 1 treat a result as an app-open ad and pass Unit to a wrapped
 * AdLoadCallback, while other kinds expect a NativeAdSource. Errors follow the same split: kinds 0
 * and 1 forward the exception, and other kinds run the same Runnable used on success.
 */
package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.adsource.NativeAdSource;

import app.ads.AdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Kinds 0 and 1 treat payload as an AdLoadCallback, and any other kind as a Runnable. The stored
 * payload must implement the chosen type, or the casts throw.
 */
public final class AdLoadCallbackDispatcher implements AdLoadCallback {
    public final int kind;
    public final Object payload;

    public AdLoadCallbackDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Both branches do the same thing. The ad must be non-null, and the callback receives
     * Unit.INSTANCE instead of the ad.
     */
    public final void dispatchSuccess(AppOpenAd data) {
        // The loaded ad is checked but never forwarded, so downstream callbacks learn only that
        // loading finished.
        Unit value = Unit.INSTANCE;
        switch (this.kind) {
            case 0 ->  {
                Intrinsics.checkNotNullParameter(data, "data");
                AdLoadCallback callback = (AdLoadCallback) this.payload;
                if (callback != null) {
                    callback.onSuccess(value);
                }
            }
            default ->  {
                Intrinsics.checkNotNullParameter(data, "data");
                AdLoadCallback callback = (AdLoadCallback) this.payload;
                if (callback != null) {
                    callback.onSuccess(value);
                }
            }
        }
    }

    /**
     * Kinds 0 and 1 cast to AppOpenAd, so a different result type throws ClassCastException before
     * any callback runs.
     */
    @Override
    public final void onSuccess(Object data) {
        switch (this.kind) {
            case 0 ->  {
                dispatchSuccess((AppOpenAd) data);
            }
            case 1 ->  {
                dispatchSuccess((AppOpenAd) data);
            }
            default ->  {
                // The cast and null check run before the Runnable, so a null or wrongly typed
                // result stops it from running.
                Intrinsics.checkNotNullParameter((NativeAdSource) data, "data");
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    @Override
    public final void onError(NullPointerException e) {
        switch (this.kind) {
            case 0 ->  {
                AdLoadCallback callback = (AdLoadCallback) this.payload;
                if (callback != null) {
                    callback.onError(e);
                }
            }
            case 1 ->  {
                AdLoadCallback callback = (AdLoadCallback) this.payload;
                if (callback != null) {
                    callback.onError(e);
                }
            }
            // For these kinds the error is discarded; the Runnable cannot tell failure from
            // success.
            default ->  {
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
