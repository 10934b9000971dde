package analytics.core

import com.google.android.gms.internal.measurement.k3_2

/** Ad layout switches from remote config; 0 when a key is missing or not a number. */
object AdRemoteConfig {
    /** 1 shows the house "recommend app" ad on the home screen. */
    @JvmStatic
    fun getRecommendStyle(): Int = intValue("recommend_style")

    /** 3 shows the recommend dialog on the merge screen. */
    @JvmStatic
    fun mode(): Int = intValue("ads_mode")

    /** 2 shows the recommend ad on the game list, any other value the native ad. */
    @JvmStatic
    fun getAdVariant(): Int = intValue("ad_variant")

    private fun intValue(key: String): Int = k3_2(5).n(key)?.toIntOrNull() ?: 0
}
