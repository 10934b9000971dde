package ads;

import com.google.android.gms.ads.appopen.AppOpenAd;

import adevents.NativeAdProvider;

import adkit.AdCallback;

import callbacktarget.CallbackTarget;

import checks.NullChecks;

import unitvalue.UnitValue;

/**
 * Kinds 0 and 1 treat payload as an AdCallback, and any other kind as a Runnable. The stored
 * CallbackTarget must implement the chosen type, or the casts throw.
 */
public final class AdLoadCallbackDispatcher implements AdCallback {
    public final int kind;
    public final Object payload;

    public AdLoadCallbackDispatcher(CallbackTarget activity, int kind) {
        this.kind = kind;
        this.payload = activity;
    }

    /**
     * Both branches do the same thing. The ad must be non-null, and the callback receives
     * UnitValue.INSTANCE instead of the ad.
     */
    public final void dispatchSuccess(AppOpenAd data) {
        UnitValue value = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0 ->  {
                NullChecks.checkParameter(data, "data");
                AdCallback callback = (AdCallback) this.payload;
                if (callback != null) {
                    callback.onSuccess(value);
                }
            }
            default ->  {
                NullChecks.checkParameter(data, "data");
                AdCallback callback = (AdCallback) this.payload;
                if (callback != null) {
                    callback.onSuccess(value);
                }
            }
        }
    }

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
                // For other kinds the data must be a NativeAdProvider. The same runnable runs on
                // success and on error, so it cannot tell them apart.
                NullChecks.checkParameter((NativeAdProvider) data, "data");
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
                AdCallback callback = (AdCallback) this.payload;
                if (callback != null) {
                    callback.onError(e);
                }
            }
            case 1 ->  {
                AdCallback callback = (AdCallback) this.payload;
                if (callback != null) {
                    callback.onError(e);
                }
            }
            default ->  {
                Runnable runnable = (Runnable) this.payload;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
