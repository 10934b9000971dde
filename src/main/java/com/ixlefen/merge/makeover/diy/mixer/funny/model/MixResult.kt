package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep
import com.squareup.moshi.Json as q_2

/**
 * Annotation names like "mix_index" stay fixed when the properties are renamed.
 */
@Keep
data class MixResult(
    @q_2(name = "mix_index") val mixIndex: Int,
    @q_2(name = "listPath") val listPath: List<String>
)
