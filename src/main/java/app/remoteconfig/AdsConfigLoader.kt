/*
 * Receives an ads config, which may be null; RemoteConfigManager implements it by keeping it.
 */
package app.remoteconfig

fun interface AdsConfigLoader {
    fun applyConfig(config: AdsConfig?)
}
