package app.remoteconfig

/** One ad unit of a placement in the ads config. */
class AdUnitConfig(
    @JvmField var enabled: Boolean,
    @JvmField var network: String?,
    @JvmField var unitId: String?,
    @JvmField var adSize: String?,
)
