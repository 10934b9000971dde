package app.remoteconfig

import org.json.JSONObject

/**
 * The ads config (remote key ads_config_v1): switches by name ("enabled", "open_app") and, per
 * placement ("full", "native", "native_recommend", "banner", "open_app", "reward"), its ad units in order.
 */
class AdsConfig {
    @JvmField
    var configs: Map<String, Boolean>? = null

    @JvmField
    var placements: Map<String, List<AdUnitConfig>>? = null

    /** The "enabled" switch: while off, no placement has ad units. */
    var enabled: Boolean
        get() = configs?.get("enabled") == true
        set(value) {
            configs = configs.orEmpty() + ("enabled" to value)
        }

    companion object {
        @JvmStatic
        fun parseConfigs(json: JSONObject?): Map<String, Boolean> =
            json?.keys()?.asSequence()?.associateWith { json.optBoolean(it) } ?: emptyMap()

        @JvmStatic
        fun parseUnits(json: JSONObject?): Map<String, List<AdUnitConfig>> =
            json?.keys()?.asSequence()?.associateWith { placement ->
                val units = json.getJSONArray(placement)
                (0 until units.length()).map { index ->
                    val unit = units.getJSONObject(index)
                    AdUnitConfig(
                        unit.optBoolean("enabled", true),
                        unit.optString("network"),
                        unit.optString("unit_id"),
                        unit.optString("ad_size")
                    )
                }
            } ?: emptyMap()
    }
}
