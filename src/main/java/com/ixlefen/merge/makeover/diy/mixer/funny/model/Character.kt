/*
 * A Moshi-mapped character: its index, input image path and mix results, plus a mutable selection
 * flag.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class Character(
    @Json(name = "index") val index: Int,
    @Json(name = "inputPath") val path: String,
    @Json(name = "data") val data: List<MixResult>,
    var isSelected: Boolean = false
)
