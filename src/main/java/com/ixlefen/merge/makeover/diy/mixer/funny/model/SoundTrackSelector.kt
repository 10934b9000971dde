/*
 * Track name and path are immutable, so changing isSelected needs copy().
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
data class SoundTrackSelector(val name: String, val path: String, val isSelected: Boolean = false)
