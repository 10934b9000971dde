package app.ads;

import android.app.Application;

import app.remoteconfig.RemoteConfigManager;

import com.veltelix.ads.AdmobOpenAppManager;
import com.veltelix.ads.AdxOpenAppManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the ad-related sources; each one is lazy, so building this object creates none of them
 * until first read.
 */
public final class AdServices {

    public static AdServices instance;
    public final Lazy<RemoteConfigManager> remoteConfig;
    public final Lazy<AdmobOpenAppManager> admobOpenAppManager;
    public final Lazy<AdxOpenAppManager> adxOpenAppManager;

    /**
     * Each source keeps the given Application: the ads config, then the AdMob and the Ad Manager
     * app-open ad managers.
     */
    public AdServices(Application application) {
        this.remoteConfig = LazyKt.lazy(() -> RemoteConfigManager.getInstance(application));
        this.admobOpenAppManager = LazyKt.lazy(() -> new AdmobOpenAppManager(application));
        this.adxOpenAppManager = LazyKt.lazy(() -> new AdxOpenAppManager(application));
    }
}
