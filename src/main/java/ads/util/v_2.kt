package ads.util

/** The result a background key download leaves for the thread waiting on it. */
class v_2 {
    @JvmField
    var c: String? = null
}
