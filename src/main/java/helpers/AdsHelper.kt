package helpers

import android.app.Activity
import androidx.fragment.app.Fragment
import app.remoteconfig.RemoteConfigManager
import com.veltelix.ads.NativeAdView
import extensions.loadNativeAd

/** The onboarding flow's ads. */
object AdsHelper {
    /** Whether the ads config has units for placement. */
    @JvmStatic
    fun isEnabled(activity: Activity, placement: String): Boolean =
        RemoteConfigManager.getInstance(activity).units(placement).isNotEmpty()

    /** Shows the native ad in view; the app's ads have one template (layout/native_ad_view), whatever layout is asked for. */
    @JvmStatic
    fun showNativeAd(fragment: Fragment, view: NativeAdView, layoutId: Int) = fragment.loadNativeAd(view)
}
