package com.ixlefen.merge.makeover.diy.mixer.funny.ui.merge

import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.RemoteEmojiKitchenItem
import v9.SoundPlayer

/** A tap on a rank entry: the emoji click sound. */
class RankItemClickListener(private val fragment: RankFragment) : (RemoteEmojiKitchenItem) -> Unit {
    override fun invoke(item: RemoteEmojiKitchenItem) = SoundPlayer.play(R.raw.sound_click_emoji)
}
