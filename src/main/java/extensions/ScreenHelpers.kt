package extensions

import android.annotation.SuppressLint
import android.content.Context
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import analytics.core.SoundHolder
import app.ads.AdLoaderHelper
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.veltelix.ads.NativeAdView
import media.MediaPlayerUtils
import preferences.PreferencesHelper

/** More of the helpers that screens call (see AppExtensions). */

fun Fragment.navigateBack() = AppExtensions.navigateBack(this)

infix fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/** Makes the view pulse, to draw the eye to a screen's main button. */
fun View.applyButtonStyle(context: Context) =
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_up_down_repeate))

/** Plays the click sound when the view is pressed; its click listener stays free for the screen. */
@SuppressLint("ClickableViewAccessibility")
fun bindClick(view: View, context: Context) = view.setOnTouchListener { _, event ->
    if (event.action == MotionEvent.ACTION_DOWN) {
        SoundHolder.player = MediaPlayer.create(context, R.raw.sound_click_button)?.also {
            MediaPlayerUtils.configure(12, it)
            it.start()
        }
    }
    false
}

/** Loads the banner of bannerPlacement into banner and the native ad into nativeView. */
fun Fragment.loadAds(bannerPlacement: String, nativePlacement: String, banner: ViewGroup, nativeView: NativeAdView) {
    val activity = activity ?: return
    AdLoaderHelper.getInstance(activity).showBanner(activity, banner, bannerPlacement)
    loadNativeAd(nativeView, nativePlacement)
}

/** Keeps the time of the app's first launch (KEY_INSTALL_TIME), once. */
fun Fragment.trackFirstLaunch() {
    val preferences = PreferencesHelper.getPreferences(requireContext())
    if (!preferences.contains("KEY_INSTALL_TIME")) {
        preferences.edit().putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply()
    }
}
