package com.ixlefen.merge.makeover.diy.mixer.funny.ui

import com.ixlefen.merge.makeover.diy.mixer.funny.model.SoundTrackSelector
import util.SoundPreferences

/** A tapped track of the music settings becomes the choice that apply saves. */
class SoundTrackAdapterCallback(private val fragment: MusicSettingFragment) : (SoundTrackSelector) -> Unit {
    override fun invoke(track: SoundTrackSelector) {
        SoundPreferences.loadSelected(SoundPreferences.TRACK_BASE_URL + track.path)
    }
}
