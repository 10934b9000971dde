package extensions

import android.content.Context
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ads.AdLoaderHelper
import app.ads.AdShowCallback
import app.ads.RunnableAdCallback
import app.ads.util.AdsUtils
import app.remoteconfig.RemoteConfigManager
import ads.AdLoadCallbackDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.veltelix.ads.NativeAdView

/** The app's helpers that screens call, in Java as AppExtensions.x(fragment, ...) and in Kotlin as fragment extensions. */
object AppExtensions {
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Map<String, String>?) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params?.let { bundleOf(*it.toList().toTypedArray()) })
    }

    @JvmStatic
    fun logEvent(fragment: Fragment, name: String, params: Map<String, String>?) {
        fragment.context?.let { logEvent(it, name, params) }
    }

    /** Shows the loaded interstitial, then runs onDone once it closes; with none loaded, runs onDone now. */
    @JvmStatic
    fun showInterstitial(fragment: Fragment, onDone: Runnable) {
        val activity = fragment.activity ?: return
        val state = AdLoaderHelper.getDefault(activity).getAdState()
        if (!state.showAd(activity, AdShowCallback(RunnableAdCallback(onDone), state, activity))) {
            onDone.run()
        }
    }

    /** Loads a banner of the "banner" placement into container; the container is hidden when none loads. */
    @JvmStatic
    fun loadBanner(fragment: Fragment, container: ViewGroup) {
        val activity = fragment.activity ?: return
        AdLoaderHelper.getDefault(activity).homeAdLoader.value
            .loadBanner(activity, "banner", RemoteConfigManager.getInstance(activity).units("banner"), container, null, null)
    }

    @JvmStatic
    @JvmOverloads
    fun loadNativeAd(fragment: Fragment, view: NativeAdView, placement: String? = null) {
        val activity = fragment.activity ?: return
        AdsUtils.loadNativeAd(activity, view, placement)
    }

    /** Shows the house "recommend app" ad in view, loading it first when needed. */
    @JvmStatic
    fun loadRecommendNativeAd(fragment: Fragment, view: NativeAdView) {
        val activity = fragment.activity ?: return
        val cache = AdLoaderHelper.getDefault(activity).nativeAdLoader.value
        val show = Runnable {
            val ad = cache.loadedAds["native_recommend"]
            if (ad == null) view.visibility = android.view.View.GONE else ad.bind(view)
        }
        if (cache.loadedAds.containsKey("native_recommend")) {
            show.run()
        } else {
            cache.load(activity, "native_recommend", AdLoadCallbackDispatcher(show, 2))
        }
    }
}

fun Fragment.logEvent(name: String, params: Map<String, String>? = null) = AppExtensions.logEvent(this, name, params)

fun Fragment.loadBanner(container: ViewGroup) = AppExtensions.loadBanner(this, container)

fun Fragment.loadNativeAd(view: NativeAdView, placement: String? = null) = AppExtensions.loadNativeAd(this, view, placement)

fun Fragment.loadRecommendNativeAd(view: NativeAdView) = AppExtensions.loadRecommendNativeAd(this, view)
