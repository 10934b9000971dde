package app.remoteconfig

import android.content.Context

/** Holds the ads config that the splash applies; null until then, so nothing loads before it. */
class RemoteConfigManager(context: Context) : AdsConfigLoader {
    private var config: AdsConfig? = null

    override fun applyConfig(config: AdsConfig?) {
        this.config = config
    }

    fun getConfig(): AdsConfig? = config

    fun isEnabled(): Boolean = config?.configs?.get("enabled") == true

    fun isOpenAppEnable(): Boolean = isEnabled() && config?.configs?.get("open_app") == true

    /** A fresh copy of the placement's units, which a load's waterfall may shrink. */
    fun units(placement: String): MutableList<AdUnitConfig> =
        config?.takeIf { isEnabled() }?.placements?.get(placement)?.toMutableList() ?: mutableListOf()

    companion object {
        @JvmField
        var instance: RemoteConfigManager? = null

        @JvmStatic
        fun getInstance(context: Context): RemoteConfigManager =
            instance ?: RemoteConfigManager(context).also { instance = it }

        @JvmStatic
        fun getDefaultInstance(context: Context): RemoteConfigManager = getInstance(context)
    }
}
