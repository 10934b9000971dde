/*
 * Pairs an emoji pack with its selected state and the two drawables used when the category is
 * unselected or selected.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.ixlefen.merge.makeover.diy.mixer.funny.model.EmojiPack

@Keep
data class CategoryEmojiSelector(
    val emojiPack: EmojiPack,
    val isSelected: Boolean = false,
    @DrawableRes val imageCategory: Int,
    @DrawableRes val imageCategorySelected: Int,
)
