/*
 * Loads and shows app-open ads through an Ad Manager request for one unit id. Unlike the AdMob
 * manager, the caller gives the id and callback directly, and the callback goes straight into
 * AdxAppOpenLoadCallback with no retry list. Activity callbacks registered in init keep
 * currentActivity up to date. onStart shows a cached, valid ad after 300 ms, or otherwise reloads
 * with the last id. appOpenAd and loadTime are public fields read by isAdAvailable and are never
 * set in this class.
 */
package com.veltelix.ads

import app.ads.AdLoadCallback
import app.ads.AdLoaderHelper
import ads.AdxAppOpenLoadCallback
import ads.FullScreenCallbackDispatcher
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import app.remoteconfig.RemoteConfigManager

class AdxOpenAppManager(@JvmField val application: Application) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    @JvmField
    var appOpenAd: AppOpenAd? = null
    private var loadCallback: AdxAppOpenLoadCallback? = null
    @JvmField
    var loadTime: Long = 0

    @JvmField
    var adUnitId: String? = null
    var currentActivity: Activity? = null
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Request an ad.
     */
    fun loadAd(adUnitId: String?, callback: AdLoadCallback?) {
        // A null id reports an error and leaves the stored adUnitId unchanged.
        if (adUnitId == null) {
            callback?.onError(NullPointerException("Unit id is null or empty"))
            return
        }
        this.adUnitId = adUnitId

        // A valid cached ad goes to the callback and no request is made; with a null callback,
        // nothing is reported.
        if (isAdAvailable()) {
            appOpenAd?.let {
                callback?.onSuccess(it)
            }
            return
        }

        // Kept in a field while the load is running.
        loadCallback = AdxAppOpenLoadCallback(this, callback)

        AppOpenAd.load(
            application,
            adUnitId,
            AdManagerAdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback!!
        )
    }

    /**
     * Utility method that checks if ad exists and can be shown.
     */
    private fun isAdAvailable(): Boolean {
        // Has the same conditions as AdmobOpenAppManager except the per-instance showing flag, and
        // it does not read the home loader.
        var isShowNativeActionHomeAds = false
        try {
            val loaderHelper = AdLoaderHelper.getInstance(application)
            isShowNativeActionHomeAds = loaderHelper.getAdState().isLoadHome
            // reading the lazy loader creates it
            if (!isShowNativeActionHomeAds) {
                loaderHelper.nativeAdLoader
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isShowNativeActionHomeAds = false
        }
        val isOpenAppEnabled = RemoteConfigManager.getInstance(application).isOpenAppEnable()
        return appOpenAd != null && isOpenAppEnabled && wasLoadTimeLessThanNHoursAgo(4)
                && !isShowNativeActionHomeAds
    }

    /**
     * 4 hours is 14,400,000 ms. A loadTime of 0 always fails against the current epoch time.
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
        // Only the companion isShowingAd guards against showing twice.
        if (!isShowingAd && isAdAvailable()) {
            // Index 1 here, where the AdMob manager passes 0.
            FullScreenCallbackDispatcher(this, 1)
                .also {delegate->
                    appOpenAd?.fullScreenContentCallback = delegate
                }
            // Uses a 300 ms delay; currentActivity must be non-null when the post runs.
            Handler(Looper.getMainLooper()).postDelayed({
                appOpenAd?.show(currentActivity!!)
            }, 300)
        } else {
            // Reloads with no callback, so the outcome is handled only inside
            // AdxAppOpenLoadCallback.
            adUnitId?.let { loadAd(it, null) }
        }
    }

    /** ActivityLifecycleCallback methods.  */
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

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the reference only when the current activity is destroyed; an earlier one (a
        // splash finishing after the next has started) leaves it.
        if (currentActivity === activity) currentActivity = null
    }


    /**
     * Neither value is assigned within this class.
     */
    companion object {

        @SuppressLint("StaticFieldLeak")
        var instance: AdxOpenAppManager? = null

        @JvmField
        var isShowingAd = false
    }
}
