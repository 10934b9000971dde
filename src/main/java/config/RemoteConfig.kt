package config

import com.google.android.gms.internal.measurement.k3_2

/**
 * Remote config values by key, read from the remote config service (k3_2). A key the server lacks
 * gives null, or "" as a string. The number some callers pass picks nothing here.
 */
class RemoteConfig(@Suppress("UNUSED_PARAMETER") kind: Int = 0) {
    fun getBoolean(key: String): Boolean? = k3_2(5).j(key)

    fun getString(key: String): String = k3_2(5).n(key) ?: ""

    fun getLong(key: String): Long? = k3_2(5).n(key)?.toLongOrNull()
}
