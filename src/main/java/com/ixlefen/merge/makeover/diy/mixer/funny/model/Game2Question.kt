/*
 * Describes one level's question: a keyword, the answers counted correct, all offered answers and
 * a time value.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
data class Game2Question(
    val level: Int,
    val keyWord: String,
    val listCorrectAnswer: List<String>,
    val listAnswer: List<String>,
    val time: Long,
)
