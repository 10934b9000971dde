/*
 * Receives the SDK's app-open load result for an AdmobOpenAppManager, stores a loaded ad and its
 * load time on that manager, and then reports to a RetryAdLoadCallback. Failures become a
 * NullPointerException passed to onError, which starts the retry path.
 */
package ads;


import com.veltelix.ads.AdmobOpenAppManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.AdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AdmobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdLoadCallback callback;
    public final AdmobOpenAppManager manager;


    /**
     * Taking a RetryAdLoadCallback means every load failure goes through its try-the-next-unit
     * logic.
     */
    public AdmobAppOpenLoadCallback(AdmobOpenAppManager manager, RetryAdLoadCallback callback) {
        this.manager = manager;
        this.callback = callback;

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

        // Failures reach callers as a NullPointerException carrying the SDK message, because
        // AdLoadCallback.onError takes that type.
        final NullPointerException error = new NullPointerException("Load ad error " + loadAdError.getMessage());
        if (this.callback != null) {
            this.callback.onError(error);
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");

        // The ad and timestamp are stored before the callback runs, so code reached from onSuccess
        // already sees the manager holding the ad.
        this.manager.appOpenAd = ad;
        this.manager.loadTime = (new Date()).getTime();
        if (this.callback != null) {
            this.callback.onSuccess(ad);
        }
    }


}
