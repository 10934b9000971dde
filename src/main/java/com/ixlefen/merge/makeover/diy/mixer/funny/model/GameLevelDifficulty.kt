/*
 * Declares three difficulty tiers in order: EASY, NORMAL and HARD.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.model

import androidx.annotation.Keep

@Keep
enum class GameLevelDifficulty {
    EASY, NORMAL, HARD
}
