/*
 * Describes one level's question: a target combined emoji, two candidate answer lists and a time
 * value.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
data class Game1Question(
    val level: Int,
    val emojiQuestion: EmojiKitchenItem,
    val listEmojiAnswer1: List<String>,
    val listEmojiAnswer2: List<String>,
    val time: Long,
)
