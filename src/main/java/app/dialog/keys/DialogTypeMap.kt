package app.dialog.keys

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities

/**
 * Ranks each key; keys with the same value share a rank.
 */
object DialogTypeMap {
    /**
     * Primary and secondary keys of the same level share a rank.
     */
    val typeMap = mapOf(
        Visibilities.PrivateToThis.INSTANCE to 0,
        Visibilities.Private.INSTANCE to 0,
        Visibilities.Internal.INSTANCE to 1,
        Visibilities.Protected.INSTANCE to 1,
        Visibilities.Public.INSTANCE to 2,
    )
}
