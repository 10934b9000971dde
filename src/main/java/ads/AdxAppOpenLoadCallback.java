/*
 * Receives the SDK's app-open load result for an AdxOpenAppManager. On success it stores the ad
 * and the load time in epoch milliseconds; on failure it clears the manager's unit id and reports
 * the SDK message as a NullPointerException.
 */
package ads;

import com.veltelix.ads.AdxOpenAppManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AdLoadCallback;

import kotlin.jvm.internal.Intrinsics;


public final class AdxAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdLoadCallback callback;
    public final AdxOpenAppManager manager;


    public AdxAppOpenLoadCallback(AdxOpenAppManager manager, AdLoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

        // The SDK error message is carried in a NullPointerException, because AdLoadCallback.onError
        // takes that type.
        final NullPointerException error = new NullPointerException("Load ad error " + loadAdError.getMessage());

        // After a failure, any later reload that reads manager.adUnitId receives null.
        this.manager.adUnitId = null;

        if (this.callback != null) {
            this.callback.onError(error);
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");

        this.manager.appOpenAd = ad;
        // Epoch milliseconds, the same measure the Admob variant gets from new Date().getTime().
        this.manager.loadTime = System.currentTimeMillis();
        if (this.callback != null) {
            this.callback.onSuccess(ad);
        }
    }


}
