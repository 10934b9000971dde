package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import ads.AdLoadCallbackDispatcher
import app.remoteconfig.RemoteConfigManager
import com.veltelix.ads.NativeAdView

/** The app's ad loaders: interstitial state, native ads, banners, and the consent helper. */
class AdLoaderHelper(context: Context) {
    private val appContext = context.applicationContext
    private val adState = AdState()

    @JvmField
    val nativeAdLoader: Lazy<NativeAdCache> = lazy { NativeAdCache() }

    @JvmField
    val homeAdLoader: Lazy<BannerAdLoader> = lazy { BannerAdLoader(appContext) }

    @JvmField
    val adCache: Lazy<AdCache> = lazy { AdCache(appContext) }

    @JvmField
    val consentHelper: Lazy<ConsentHelper> = lazy { ConsentHelper() }

    /** The ads config holder that the loaders read; its config's "enabled" switch turns all ads off. */
    val remoteConfig: RemoteConfigManager?
        get() = RemoteConfigManager.getInstance(appContext)

    fun getAdState(): AdState = adState

    /** Builds the loaders before a load starts. */
    fun prepare() {
        nativeAdLoader.value
        adCache.value
    }

    /** Shows the loaded interstitial, then runs onDone once it is dismissed or fails; with none loaded, runs onDone now. */
    fun showInterstitial(activity: Activity, onDone: Runnable) {
        if (!adState.showAd(activity, FullScreenAdCallback(adState, activity, onDone, 0))) {
            onDone.run()
        }
    }

    /** Binds the loaded "native" ad into view, or hides the view when none loaded. */
    fun showNativeAd(activity: FragmentActivity, template: String?, view: NativeAdView) {
        val ad = nativeAdLoader.value.loadedAds["native"]
        if (ad == null || activity.isFinishing) {
            view.visibility = View.GONE
            return
        }
        ad.bind(view)
    }

    /** Whether the native ad of placement has loaded. */
    fun isLoaded(placement: String): Boolean = nativeAdLoader.value.loadedAds.containsKey(placement)

    /** Preloads the full-screen native ad ("full_native") that the home variants open. */
    fun initialize(activity: Activity) {
        if (!isLoaded("full_native")) nativeAdLoader.value.load(activity, "full_native", null)
    }

    /** Binds the native ad of placement into view, loading it first when needed; the view hides when none loads. */
    fun showNative(activity: Activity, view: NativeAdView, placement: String) {
        val show = Runnable { nativeAdLoader.value.loadedAds[placement]?.bind(view) ?: run { view.visibility = View.GONE } }
        if (isLoaded(placement)) show.run() else nativeAdLoader.value.load(activity, placement, AdLoadCallbackDispatcher(show, 2))
    }

    /** Loads a banner of placement into container; the container hides when the ads config has none. */
    fun showBanner(activity: Activity, container: ViewGroup, placement: String) {
        homeAdLoader.value.loadBanner(activity, placement, RemoteConfigManager.getInstance(activity).units(placement), container, null, null)
    }

    companion object {
        @JvmField
        var instance: AdLoaderHelper? = null

        @JvmStatic
        fun getInstance(context: Context): AdLoaderHelper =
            instance ?: AdLoaderHelper(context).also { instance = it }

        @JvmStatic
        fun getDefault(activity: Activity): AdLoaderHelper = getInstance(activity)
    }
}
