package ads.util

/** The result a background key download leaves for the thread waiting on it. */
class KeyDownloadResult {
    @JvmField
    var key: String? = null
}
