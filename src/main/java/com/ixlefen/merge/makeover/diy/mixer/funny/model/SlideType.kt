/*
 * Names two slide kinds, SHOW and HIDE, for appearing or disappearing.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
enum class SlideType {
    SHOW,
    HIDE
}
