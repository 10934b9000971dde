package app.dialog.keys

/**
 * Ranks each key; keys with the same value share a rank.
 */
object DialogTypeMap {
    /**
     * Primary and secondary keys of the same level share a rank.
     */
    val typeMap = mapOf(
        PrimaryLowKey.INSTANCE to 0,
        SecondaryLowKey.INSTANCE to 0,
        PrimaryMidKey.INSTANCE to 1,
        SecondaryMidKey.INSTANCE to 1,
        HighKey.INSTANCE to 2,
    )
}
