package helpers

import com.google.android.gms.internal.measurement.k3_2
import com.google.gson.Gson
import com.norridor.data.model.CommonEnableConfig

/** The onboarding flow's remote settings. */
object ConfigProvider {
    /** Which steps are on (remote config "common_enable_config"); none when the server has no such value. */
    @JvmStatic
    fun getEnableConfig(): CommonEnableConfig =
        k3_2(5).n("common_enable_config")?.let { Gson().fromJson(it, CommonEnableConfig::class.java) } ?: CommonEnableConfig()
}
