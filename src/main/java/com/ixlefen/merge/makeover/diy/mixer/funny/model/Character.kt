package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep
import com.squareup.moshi.Json as q_2

@Keep
data class Character(
    @q_2(name = "index") val index: Int,
    @q_2(name = "inputPath") val path: String,
    @q_2(name = "data") val data: List<MixResult>,
    var isSelected: Boolean = false
)
