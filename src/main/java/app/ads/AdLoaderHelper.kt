package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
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

    fun getAdState(): AdState = adState

    fun getCurrentState(): AdState = adState

    /** Builds the loaders before a load starts. */
    fun prepare() {
        nativeAdLoader.value
        adCache.value
    }

    /** Shows the loaded interstitial, then runs onDone once it is dismissed or fails; with none loaded, runs onDone now. */
    fun init(activity: Activity, onDone: Runnable) {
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
