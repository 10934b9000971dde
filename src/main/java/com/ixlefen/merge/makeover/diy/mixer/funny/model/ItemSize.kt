/*
 * Declares three sizes, each with an integer value from SMALL (0) to BIG (2).
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
enum class ItemSize(val value: Int) {
    SMALL(0),
    MEDIUM(1),
    BIG(2)
}
