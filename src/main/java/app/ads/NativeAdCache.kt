package app.ads

import android.app.Activity
import android.content.Context
import ads.admob.AdMobNativeAd
import app.adsource.NativeAdSource
import app.nativead.NativeAdProvider
import app.remoteconfig.AdUnitConfig
import app.remoteconfig.RemoteConfigManager

/**
 * Loads native ads through a placement's units in order and keeps the loaded one per placement. A unit
 * of network "recommend" is the house ad: its unit id is the app to recommend first.
 */
class NativeAdCache {
    @JvmField
    val loadedAds = HashMap<String, NativeAdSource>()

    fun load(activity: Activity, key: String, callback: AdLoadCallback?) {
        loadAd(activity, key, RemoteConfigManager.getInstance(activity).units(key), CachingCallback(this, key, callback))
    }

    fun loadAd(context: Context, key: String, units: MutableList<AdUnitConfig>, callback: AdLoadCallback?) {
        val unit = units.firstOrNull { it.enabled }
        if (unit == null) {
            callback?.onError(NullPointerException("No ads found"))
            return
        }
        val task = ItemRemovalTask(callback, units, unit, this, context, key)
        when {
            AdNetwork.from(unit.network) == AdNetwork.ADMOB -> AdMobNativeAd(unit.unitId).load(context, task)
            unit.network == "recommend" -> NativeAdProvider(unit.unitId, false).load(context, task)
            else -> task.removeAndRetry()
        }
    }
}
