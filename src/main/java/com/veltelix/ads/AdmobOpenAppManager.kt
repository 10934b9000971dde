/*
 * Loads and shows app-open ads from AdMob units listed in remote config. loadAd reduces the config
 * placements for one key to enabled AdMob unit ids. loadAdUnit then either passes a still-valid
 * cached ad to a RetryAdLoadCallback or starts AppOpenAd.load through an AdmobAppOpenLoadCallback
 * that wraps that delegate. The activity callbacks registered in init keep currentActivity set to
 * the latest started, resumed or saving activity. onStart uses that activity to show the cached
 * ad, or starts a fresh load instead. isAdAvailable reads the public fields appOpenAd and
 * loadTime, but no code in this class assigns either of them.
 */
package com.veltelix.ads

import app.ads.AdLoadCallback
import app.ads.AdLoaderHelper
import app.ads.AdNetwork
import ads.AdLoadCallbackDispatcher
import ads.AdmobAppOpenLoadCallback
import ads.FullScreenCallbackDispatcher
import ads.RetryAdLoadCallback
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.remoteconfig.LogConfig
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import app.remoteconfig.RemoteConfigManager

class AdmobOpenAppManager(private val application: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    @JvmField
    var appOpenAd: AppOpenAd? = null
    private var loadCallback: AdmobAppOpenLoadCallback? = null
    @JvmField
    var loadTime: Long = 0
    @JvmField
    var adUnitId: String? = null
    /**
     * Per-instance showing flag, checked inside isAdAvailable; it is separate from the companion's
     * isShowingAd.
     */
    var isAdShowing = false
    var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Stores the key first, so a later onStart can reload with it even when no units are found.
     */
    fun loadAd(adUnitId: String) {
        this.adUnitId = adUnitId
        val configManager = RemoteConfigManager.getInstance(application)
        // A null config, a disabled open-app switch or a missing key each give an empty list. For
        // placements {key: [AdMob enabled A, AdMob disabled B, other network C]}, the result is
        // [A]. In test mode each kept unit becomes the fixed string, so two units give two copies
        // of it.
        val units = configManager.getConfig()?.takeIf {
            configManager.isOpenAppEnable()
        }?.placements?.let {
            if (it.containsKey(adUnitId)) it[adUnitId] else null
        }?.filter {
            AdNetwork.from(it.network) == AdNetwork.ADMOB && it.enabled
        }?.map { unit ->
            val test = LogConfig.instance.testMode
            if (test) "ca-app-pub-3940256099942544/9257395921" else unit.unitId
        } ?: emptyList()

        if (units.isEmpty()) return

        loadAdUnit(units, AdLoadCallbackDispatcher(null, 0))
    }

    fun loadAdUnit(units: List<String?>, callback: AdLoadCallback?) {
        if (units.isEmpty()) {
            callback?.onError(NullPointerException("No ads found"))
            return
        }
        // A null or blank first entry ends the call with an error, even if later entries are
        // usable.
        if (units.firstOrNull().isNullOrBlank()) {
            callback?.onError(NullPointerException("No ads found"))
            return
        }


        val unitId = units.firstOrNull()
        // The delegate receives the whole list along with the id being tried.
        val delegate = RetryAdLoadCallback(callback, units, this, unitId)

        if (unitId == null) {
            delegate.onError(NullPointerException("Unit id is null or empty"))
            return
        }

        // When isAdAvailable() is true, no load starts and the cached ad goes to the delegate.
        if (isAdAvailable()) {
            if (appOpenAd != null) {
                delegate.onSuccess(appOpenAd!!)
            }
            return
        }
        // The callback is kept in a field for as long as the load is running.
        loadCallback = AdmobAppOpenLoadCallback(this, delegate)

        AppOpenAd.load(
            application,
            unitId,
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!
        )
    }

    /**
     * Returns true only when all of these hold: an ad is cached, open-app is enabled in config,
     * the ad was loaded less than 4 hours ago, the home ad state is not loading, and no ad is
     * showing. If the loader helper throws, the home flag counts as false, so it does not block.
     */
    private fun isAdAvailable(): Boolean {
        var isShowNativeActionHomeAds = false
        try {
            val loaderHelper = AdLoaderHelper.getInstance(application)
            isShowNativeActionHomeAds = loaderHelper.getAdState().isLoadHome
            // reading the lazy loaders creates them
            if (!isShowNativeActionHomeAds) {
                loaderHelper.nativeAdLoader
            }
            // Unlike the native loader, the home loader is read on every call.
            AdLoaderHelper.getInstance(application).homeAdLoader
        } catch (e: Exception) {
            e.printStackTrace()
            isShowNativeActionHomeAds = false
        }
        val isOpenAppEnabled = RemoteConfigManager.getInstance(application).isOpenAppEnable()
        return appOpenAd != null && isOpenAppEnabled && wasLoadTimeLessThanNHoursAgo(4)
                && !isShowNativeActionHomeAds && !isAdShowing
    }

    /**
     * With loadTime still 0, the difference is the full epoch time, so the result is false. A load
     * 3h59m ago gives 14,340,000 ms, which is below 14,400,000 for 4 hours, so the result is true.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = System.currentTimeMillis() - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // This checks the companion flag isShowingAd here and the instance flag isAdShowing inside
        // isAdAvailable().
        if (!isShowingAd && isAdAvailable()) {
            // Index 0 here; AdxOpenAppManager passes 1.
            FullScreenCallbackDispatcher(this, 0)
                .also {delegate->
                    appOpenAd?.fullScreenContentCallback = delegate
                }
            // Shows after 100 ms. currentActivity must be non-null when the post runs, or the !!
            // throws.
            Handler(Looper.getMainLooper()).postDelayed({
                appOpenAd?.show(currentActivity!!)
            }, 100)
        } else {
            // Does nothing until loadAd has run once. If the ad is available but isShowingAd is
            // true, loadAd hands back the cached ad instead of starting a new load.
            adUnitId?.let {
                loadAd(it)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        currentActivity = activity
    }

    /**
     * Uses reference equality, so only that exact activity instance clears the field.
     */
    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only when the current activity is destroyed; an earlier one (a
        // splash finishing after the next has started) leaves it.
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * Neither value is assigned anywhere in this class.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        var instance: AdmobOpenAppManager? = null

        @JvmField
        var isShowingAd = false
    }

}
