package extensions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ads.AdLoaderHelper
import app.ads.AdShowCallback
import app.ads.RunnableAdCallback
import app.ads.util.AdsUtils
import app.dialogs.ViewBindingFragment
import app.gamehelper.StoragePermissionHelper
import app.ratedialog.RateAppDialogFragment
import app.remoteconfig.RemoteConfigManager
import ads.AdLoadCallbackDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.permissionx.guolindev.PermissionX
import com.veltelix.ads.NativeAdView
import preferences.PreferencesHelper
import rating.HighRatingHandler
import rating.LowRatingHandler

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

    @JvmStatic
    fun navigate(fragment: Fragment, destinationId: Int, args: Bundle?) {
        fragment.findNavController().navigate(destinationId, args)
    }

    /** Goes back to destinationId when it is on the back stack, else navigates to it. */
    @JvmStatic
    @JvmOverloads
    fun navigateTo(fragment: Fragment, destinationId: Int, args: Bundle? = null) {
        if (!popBackTo(fragment, destinationId)) navigate(fragment, destinationId, args)
    }

    @JvmStatic
    fun navigateBack(fragment: Fragment) {
        fragment.findNavController().popBackStack()
    }

    /** Pops the back stack down to destinationId; false when it is not on the stack. */
    @JvmStatic
    fun popBackTo(fragment: Fragment, destinationId: Int): Boolean =
        fragment.findNavController().popBackStack(destinationId, false)

    /** Whether the screen below the fragment's on the back stack is destinationId. */
    @JvmStatic
    fun isPreviousDestination(fragment: Fragment, destinationId: Int): Boolean =
        fragment.findNavController().previousBackStackEntry?.destination?.id == destinationId

    /** Underlines the view's text, as a link shows. */
    @JvmStatic
    fun underline(view: TextView) {
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /** Runs action on system back while the fragment's view lives. */
    @JvmStatic
    fun backCallback(fragment: Fragment, action: Runnable) {
        fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) { action.run() }
    }

    /** Runs action 1 s later on the main thread, unless the fragment has left the screen by then. */
    @JvmStatic
    fun runWithDelay(fragment: Fragment, action: Runnable) {
        Handler(Looper.getMainLooper()).postDelayed({ if (fragment.isAdded) action.run() }, 1000)
    }

    @JvmStatic
    fun showFeatureUnavailable(fragment: Fragment) {
        Toast.makeText(fragment.requireContext(), R.string.feature_unavailable_text, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows the emoji rate sheet: a five goes to the store's review, less to the feedback mail, and either marks
     * the app rated (KEY_HAS_RATE_APP, as the star dialog does); onDismiss runs when it closes.
     */
    @JvmStatic
    fun showRateApp(fragment: Fragment, onDismiss: Runnable?) {
        val dialog = RateAppDialogFragment()
        val rated = {
            PreferencesHelper.getPreferences(MainApplication.instance!!).edit().putBoolean("KEY_HAS_RATE_APP", true).apply()
        }
        dialog.onRateHighListener = { rated(); HighRatingHandler.onHighRating(dialog.requireActivity()) }
        dialog.onRateLowListener = { rated(); LowRatingHandler.onLowRating(dialog.requireActivity(), null) }
        dialog.onDismissListener = onDismiss?.let { { it.run() } }
        dialog.show(fragment.childFragmentManager, null)
    }

    /** Whether pictures may be written to the gallery: always from Android 10, else with the storage permission. */
    @JvmStatic
    fun hasStoragePermission(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(MainApplication.instance!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
        PackageManager.PERMISSION_GRANTED

    /** Asks for the storage permission, explaining why, and runs onGranted once it is given. */
    @JvmStatic
    fun requestStoragePermission(fragment: ViewBindingFragment<*>, onGranted: Runnable) {
        val helper = StoragePermissionHelper(fragment)
        PermissionX.init(fragment).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason(helper::showStoragePermissionRationale)
            .onForwardToSettings(helper::showSettingsRedirect)
            .request { allGranted, _, _ -> if (allGranted) onGranted.run() }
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

    /** Whether saving from the collection skips the rewarded ad: only with premium bought (KEY_IS_PREMIUM). */
    @JvmStatic
    fun isRewardUnlocked(): Boolean =
        PreferencesHelper.getPreferences(MainApplication.instance!!).getBoolean("KEY_IS_PREMIUM", false)

    /** Loads and shows a rewarded ad of the "reward" placement; onReward runs once its reward is earned. With none, a toast asks to try again. */
    @JvmStatic
    fun showRewardAd(fragment: Fragment, onReward: Runnable) {
        val activity = fragment.activity ?: return
        val unit = RemoteConfigManager.getInstance(activity).units("reward").firstOrNull { it.enabled }
        val failed = { Toast.makeText(activity, R.string.wait_then_try_again_notification, Toast.LENGTH_SHORT).show() }
        if (unit == null) return failed()
        RewardedAd.load(activity, unit.unitId!!, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) = ad.show(activity) { onReward.run() }

            override fun onAdFailedToLoad(error: LoadAdError) = failed()
        })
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
            if (ad == null) view.visibility = View.GONE else ad.bind(view)
        }
        if (cache.loadedAds.containsKey("native_recommend")) {
            show.run()
        } else {
            cache.load(activity, "native_recommend", AdLoadCallbackDispatcher(show, 2))
        }
    }

    /** Loads an image (a URL or a drawable) into view; onResult, if given, hears whether it loaded. */
    @JvmStatic
    @JvmOverloads
    fun loadImage(view: ImageView, source: Any?, onResult: ((Boolean) -> Unit)? = null) {
        val request = Glide.with(view).load(source)
        if (onResult == null) {
            request.into(view)
            return
        }
        request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                onResult(false)
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                onResult(true)
                return false
            }
        }).into(view)
    }

    /** Loads an emoji's Noto SVG (a URL) into view. */
    @JvmStatic
    fun loadSvg(url: String, view: ImageView) = loadImage(view, url)
}

fun Fragment.logEvent(name: String, params: Map<String, String>? = null) = AppExtensions.logEvent(this, name, params)

fun Fragment.navigate(destinationId: Int, args: Bundle? = null) = AppExtensions.navigate(this, destinationId, args)

fun Fragment.navigateTo(destinationId: Int, args: Bundle? = null) = AppExtensions.navigateTo(this, destinationId, args)

fun Fragment.backCallback(action: Runnable) = AppExtensions.backCallback(this, action)

/** Goes back to the home screen, closing the screens above it (a fresh merge screen opens from there). */
fun Fragment.exitToHome() = AppExtensions.popBackTo(this, R.id.homeFragment)

/** Asks for a rating with the emoji rate sheet; callback runs when it closes. */
fun Fragment.requestRating(callback: () -> Unit) = AppExtensions.showRateApp(this, Runnable { callback() })

/** Runs action when the screen's own back button (R.id.buttonBack) is clicked. */
fun Fragment.registerRunnable(action: Runnable) {
    view?.findViewById<View>(R.id.buttonBack)?.setOnClickListener { action.run() }
}

fun Fragment.loadBanner(container: ViewGroup) = AppExtensions.loadBanner(this, container)

fun Fragment.loadNativeAd(view: NativeAdView, placement: String? = null) = AppExtensions.loadNativeAd(this, view, placement)

fun Fragment.loadRecommendNativeAd(view: NativeAdView) = AppExtensions.loadRecommendNativeAd(this, view)

/** Observes the "state" that the next screen leaves for this one on the back stack. */
fun Fragment.observeState(observer: Observer<Any?>) = observeBackStack("state", observer)

/** Observes the "result" that the next screen leaves for this one on the back stack. */
fun Fragment.observeResult(observer: Observer<Any?>) = observeBackStack("result", observer)

private fun Fragment.observeBackStack(key: String, observer: Observer<Any?>) {
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>(key)?.observe(viewLifecycleOwner, observer)
}

fun ImageView.loadImage(url: String? = null, drawableId: Int? = null) = AppExtensions.loadImage(this, url ?: drawableId)

fun loadSvg(url: String, view: ImageView) = AppExtensions.loadSvg(url, view)

/** Loads the image at this address (an emoji's, from image.ImageLoader.load) into view. */
fun String.loadInto(view: ImageView) = AppExtensions.loadSvg(this, view)

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
