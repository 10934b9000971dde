/*
 * Holds one emoji string and whether it can be picked, which defaults to true.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
data class EmojiSelector(
    val emoji: String,
    val isAvailable: Boolean = true,
)
