/*
 * A two-value enum naming the side a mix slot sits on.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
enum class CharacterMixState {
    LEFT, RIGHT
}
