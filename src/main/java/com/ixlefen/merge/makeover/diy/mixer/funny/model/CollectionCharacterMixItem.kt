/*
 * Groups an id and a preview image path with the paths of its variants.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
data class CollectionCharacterMixItem(
    val id: Int,
    val previewPath: String,
    val listVariant: List<String>
)
