package ads;

import java.util.Collection;
import java.util.List;

import com.veltelix.ads.AdmobOpenAppManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

/**
 * Walks a list of ad unit keys. Each failure removes the current key and loads again from the keys
 * that remain.
 */
public final class RetryAdLoadCallback implements AdLoadCallback {
    public final AdLoadCallback delegate;
    public final List remainingManagers;
    public final AdmobOpenAppManager manager;
    public final String managerKey;

    public RetryAdLoadCallback(AdLoadCallback delegate, List remainingManagers, AdmobOpenAppManager manager, String managerKey) {
        this.delegate = delegate;
        this.remainingManagers = remainingManagers;
        this.manager = manager;
        this.managerKey = managerKey;
    }

    @Override
    public final void onSuccess(Object result) {
        AppOpenAd data = (AppOpenAd) result;
        Intrinsics.checkNotNullParameter(data, "data");
        AdLoadCallback callback = this.delegate;
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    /** Drops the failed key and tries the remaining ones. */
    @Override
    public final void onError(NullPointerException e) {
        // Working on a copy leaves the shared list unchanged. remove drops only the first equal
        // key, so a duplicated key is tried again.
        List newState = CollectionsKt.toMutableList((Collection) this.remainingManagers);
        newState.remove(this.managerKey);

        this.manager.loadAdUnit(newState, this.delegate);
    }
}
