/*
 * Wraps an app-open load attempt for one unit id. A success is passed straight to the delegate. A
 * failure makes the manager try again with the same list minus that id, and the delegate is passed
 * along so the eventual outcome still reaches it.
 */
package ads;

import java.util.Collection;
import java.util.List;

import com.veltelix.ads.AdmobOpenAppManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class RetryAdLoadCallback implements AdLoadCallback {
    public final AdLoadCallback delegate;
    public final List unitIds;
    public final AdmobOpenAppManager manager;
    public final String unitId;

    public RetryAdLoadCallback(AdLoadCallback delegate, List unitIds, AdmobOpenAppManager manager, String unitId) {
        this.delegate = delegate;
        this.unitIds = unitIds;
        this.manager = manager;
        this.unitId = unitId;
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
        // The list is copied, so the caller's list is left unchanged.
        List remainingUnitIds = CollectionsKt.toMutableList((Collection) this.unitIds);
        // remove(Object) drops only the first match: for [a, b, a] with a failing, the retry gets
        // [b, a].
        remainingUnitIds.remove(this.unitId);

        // Whether retrying ends on an empty list depends on loadAdUnit, which receives the
        // shrunken list each time.
        this.manager.loadAdUnit(remainingUnitIds, this.delegate);
    }
}
