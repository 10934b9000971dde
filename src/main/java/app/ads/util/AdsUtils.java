/*
 * Static helpers that drive the app's ads through shared singletons, creating
 * AdLoaderHelper.instance on first use. They check whether the "full" interstitial is ready,
 * preload native, interstitial and open-app ads, show an interstitial or a native ad, and toggle
 * layout suppression on a ViewGroup. loadAd reads the remote ads config, picks the first enabled
 * "open_app" placement and routes loading by its network field. suppressLayoutSafe keeps the
 * suppressLayoutSupported flag across calls, so on older platforms the method is tried only until
 * it fails once.
 */
package app.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.veltelix.ads.AdmobOpenAppManager;
import com.veltelix.ads.AdxOpenAppManager;
import com.google.android.gms.ads.nativead.NativeAd;
import com.veltelix.ads.NativeAdView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ads.AdCache;
import app.ads.AdLoaderHelper;
import app.ads.AdServices;
import app.ads.AdState;
import app.ads.NativeAdCache;
import ads.AdLoadCallbackDispatcher;
import app.gamehelper.OnceRunnable;
import kotlin.Lazy;
import app.remoteconfig.AdsConfig;
import app.remoteconfig.RemoteConfigManager;
import app.remoteconfig.LogConfig;
import app.remoteconfig.AdUnitConfig;

public abstract class AdsUtils {

    // Cleared once suppressLayout turns out to be missing on an older platform.
    public static boolean suppressLayoutSupported = true;
    public static final int[] sizeTable = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    public static final int[] EMPTY_INTS_A = {};
    public static final int[] EMPTY_INTS_B = {};

    /**
     * Reports whether the "full" ad is ready. It is true when AdState already lists it as loaded;
     * otherwise it is true only when the ad cache holds a non-null entry under that key, so a key
     * mapped to null counts as not ready.
     */
    public static boolean isAdReady(final Activity context) {
        // Lazily creates the shared helper, so the first caller's activity is the one passed to
        // its constructor.
        if (AdLoaderHelper.instance == null) {
            AdLoaderHelper.instance = new AdLoaderHelper(context);
        }

        final AdLoaderHelper instance = AdLoaderHelper.instance;
        final AdState adState = instance.getAdState();
        if (adState.loadedAds.containsKey("full")) {
            return true;
        }

        // adCache is an untyped Kotlin Lazy, so the value it yields has to be cast to AdCache.
        final AdCache cache = (AdCache) instance.adCache.getValue();
        final HashMap entries = cache.adMap;
        if (entries.containsKey("full")) {
            return entries.get("full") != null;
        }
        return false;
    }

    /**
     * Starts preloading both native placements with dispatchers that carry no follow-up task. It
     * then loads the "full" interstitial with the callback wrapped in OnceRunnable, and finally an
     * open-app ad if the config enables one.
     */
    public static void loadAd(final Activity activity, final AdLoaderHelper helper, final Runnable dismissAdsCallback) {
        ((NativeAdCache) helper.nativeAdLoader.getValue()).load(activity, "native", new AdLoadCallbackDispatcher(null, 2));
        ((NativeAdCache) helper.nativeAdLoader.getValue()).load(activity, "native_recommend", new AdLoadCallbackDispatcher(null, 2));
        helper.getAdState().load(activity, "full", new OnceRunnable(dismissAdsCallback));

        final AdServices adService = AdServices.instance;
        final Lazy lazyRemoteConfig = adService.remoteConfig;
        final AdsConfig config = ((RemoteConfigManager) lazyRemoteConfig.getValue()).getConfig();

        // First enabled "open_app" placement, if the remote config is active.
        AdUnitConfig openAdConfig = null;
        // Open-app loading is skipped when the config is null or remote config reports itself
        // disabled. The first enabled entry in list order wins: for example, [disabled, enabled A,
        // enabled B] picks A.
        if (config != null && ((RemoteConfigManager) lazyRemoteConfig.getValue()).isEnabled()) {
            final Map placements = config.placements;
            if (placements != null && placements.containsKey("open_app")) {
                final List list = (List) placements.get("open_app");
                if (list != null) {
                    for (Object item : list) {
                        final AdUnitConfig placement = (AdUnitConfig) item;
                        if (placement.enabled) {
                            openAdConfig = placement;
                            break;
                        }
                    }
                }
            }
        }

        if (openAdConfig != null) {
            // A network other than "admob" or "ad_manager" loads nothing.
            if (Objects.equals(openAdConfig.network, "admob")) {
                ((AdmobOpenAppManager) adService.admobOpenAppManager.getValue()).loadAd("open_app");
            } else if (Objects.equals(openAdConfig.network, "ad_manager")) {
                final AdxOpenAppManager adxService = (AdxOpenAppManager) adService.adxOpenAppManager.getValue();
                final Application context = adxService.application;

                // The Ad Manager branch repeats the placement search against the
                // RemoteConfigManager singleton to get the unit id, not the network. It creates
                // the singleton from the service's application if it is absent.
                if (RemoteConfigManager.instance == null) {
                    RemoteConfigManager.instance = new RemoteConfigManager(context);
                }
                final RemoteConfigManager repository = RemoteConfigManager.instance;

                final AdsConfig adxConfig = repository.getConfig();
                String adId = null;
                if (adxConfig != null && repository.isEnabled()) {
                    final Map placements = adxConfig.placements;
                    if (placements != null && placements.containsKey("open_app")) {
                        final List list = (List) placements.get("open_app");
                        if (list != null) {
                            for (Object item : list) {
                                final AdUnitConfig placement = (AdUnitConfig) item;
                                if (placement.enabled) {
                                    adId = placement.unitId;
                                    final LogConfig debugSettings = LogConfig.instance;
                                    // Swap in the test ad unit when test ads are switched on.
                                    if (debugSettings.useTestAds) {
                                        adId = "/6499/example/app-open";
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // A null or disabled config, or no enabled placement, leaves adId null, and then
                // no load is started.
                if (adId != null) {
                    adxService.loadAd(adId, new AdLoadCallbackDispatcher(null, 1));
                }
            }
        }
    }

    /**
     * Creates the shared {@link AdLoaderHelper} if needed and hands it the callback: it shows the
     * loaded interstitial and runs the callback once that closes.
     */
    public static void showAd(final Activity activity, final Runnable dismissAdsCallback) {
        if (AdLoaderHelper.instance == null) {
            AdLoaderHelper.instance = new AdLoaderHelper(activity);
        }
        final AdLoaderHelper repo = AdLoaderHelper.instance;
        repo.showInterstitial(activity, dismissAdsCallback);
    }

    /**
     * Shows the "native" ad in {@code adContainer} right away when it is already loaded,
     * otherwise loads it first and shows it from the load callback.
     */
    public static void loadNativeAd(
        final FragmentActivity activityContext,
        final NativeAdView adContainer,
        final String templateType
    ) {
        if (AdLoaderHelper.instance == null) {
            AdLoaderHelper.instance = new AdLoaderHelper(activityContext);
        }
        final AdLoaderHelper repo = AdLoaderHelper.instance;
        // Only the "native" placement decides this branch, and the same showNativeAd call runs
        // either now or after loading.
        if (((NativeAdCache) repo.nativeAdLoader.getValue()).loadedAds.containsKey("native")) {
            repo.showNativeAd(activityContext, templateType, adContainer);
        } else {
            // Captures the activity, template and container so the deferred show uses the same
            // arguments as the immediate path.
            final Runnable showTask = () -> repo.showNativeAd(activityContext, templateType, adContainer);
            ((NativeAdCache) repo.nativeAdLoader.getValue()).load(activityContext, "native", new AdLoadCallbackDispatcher(showTask, 2));
        }
    }

    /** Frees a native ad's resources. */
    public static void destroy(NativeAd ad) {
        ad.destroy();
    }

    public static void suppressLayoutSafe(ViewGroup group, boolean suppress) {
        // From Android Q onward suppressLayout is called directly. On older versions it is tried
        // while the flag is still set, and a NoSuchMethodError clears the flag so later calls skip
        // the attempt and do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            group.suppressLayout(suppress);
        } else if (suppressLayoutSupported) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError unused) {
                suppressLayoutSupported = false;
            }
        }
    }


}
