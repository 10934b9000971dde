/*
 * Callback for the character mix list, invoked with the tapped character.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.ui.mix

import com.ixlefen.merge.makeover.diy.mixer.funny.R
import com.ixlefen.merge.makeover.diy.mixer.funny.model.Character
import v9.SoundPlayer

/** A tapped character goes to the side being picked. */
class CharacterMixItemClickListener(private val fragment: CharacterMixFragment) : (Character) -> Unit {
    override fun invoke(character: Character) {
        // The sound plays first and does not depend on what select does with the character.
        SoundPlayer.play(R.raw.sound_click_emoji)
        fragment.viewModel.select(character)
    }
}
