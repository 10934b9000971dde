/*
 * Names the four directions a slide can take: up, down, left and right.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
enum class SlideDirection {
    UP,
    DOWN,
    LEFT,
    RIGHT
}
