/*
 * Pairs one result image path with a mutable selection flag that starts false.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
data class CharacterResult(
    val path: String,
    var isSelected: Boolean = false
)
