package app.ads

import android.app.Activity
import ads.admob.AdMobInterstitial
import app.adprovider.AdShowListener
import app.adprovider.InterstitialAdProvider
import app.adprovider.InterstitialLoadListener
import app.remoteconfig.AdUnitConfig
import app.remoteconfig.RemoteConfigManager

/** State of the full-screen interstitials: the loaded ones by placement, and whether one is showing. */
class AdState {
    @JvmField
    val loadedAds = HashMap<String, InterstitialAdProvider>()

    @JvmField
    var isShowing = false

    @JvmField
    var lastShownTime = 0L

    @JvmField
    var currentAdKey = "full"

    /** A full-screen ad is up, so no other one (an app-open ad) may show now. */
    val isLoadHome: Boolean
        get() = isShowing

    fun load(activity: Activity, key: String, onDone: Runnable?) = loadAd(activity, key, onDone)

    /** Loads the placement's units in order; onDone runs once the attempt ends, loaded or not. */
    fun loadAd(activity: Activity, key: String, onDone: Runnable?) {
        currentAdKey = key
        val units = RemoteConfigManager.getInstance(activity).units(key)
        loadWithFallback(activity, key, units, AdLoadListener(this, key, onDone))
    }

    fun loadWithFallback(activity: Activity, key: String, units: MutableList<AdUnitConfig>, delegate: InterstitialLoadListener?) {
        val unit = units.firstOrNull { it.enabled }
        if (unit == null) {
            delegate?.onAdFailedToLoad()
            return
        }
        if (AdNetwork.from(unit.network) != AdNetwork.ADMOB) {
            // No other interstitial network is built in: drop the unit and try the next.
            units.remove(unit)
            loadWithFallback(activity, key, units, delegate)
            return
        }
        AdMobInterstitial(unit.unitId).loadAd(activity, AdRetryListener(delegate, units, unit, this, activity, key))
    }

    /** Shows the loaded ad of the current placement; false when none is loaded or one is already showing. */
    fun showAd(activity: Activity, listener: AdShowListener): Boolean {
        val provider = loadedAds[currentAdKey]
        if (provider == null || isShowing) return false
        provider.showAd(activity, listener)
        return true
    }

    fun onShowFailed(activity: Activity, onDone: Runnable?) {
        loadedAds.remove(currentAdKey)
        onDone?.run()
        loadAd(activity, currentAdKey, null)
    }
}
