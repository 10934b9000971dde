/*
 * Groups a list of emoji strings under a string id as one pack.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
class EmojiPack(
    val id: String,
    val listEmoji: List<String>,
)
