package base

import android.view.View
import android.widget.CompoundButton
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.MusicSettingFragment
import util.SoundPreferences
import v9.BackgroundMusic

/** The music settings' sound-track switch (kind 0): keeps its choice, shows the track list and starts or stops the track. */
class SoundTrackCheckListener(private val fragment: MusicSettingFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        SoundPreferences.trackEnabled = isChecked
        fragment.binding.constraintLayoutSoundTrack.visibility = if (isChecked) View.VISIBLE else View.GONE
        BackgroundMusic.controller.resume()
    }
}
