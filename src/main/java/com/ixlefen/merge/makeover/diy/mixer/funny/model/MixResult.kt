/*
 * Moshi reads the JSON keys mix_index and listPath into one mix's index and its list of image
 * paths.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class MixResult(
    @Json(name = "mix_index") val mixIndex: Int,
    @Json(name = "listPath") val listPath: List<String>
)
