package base

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import util.SoundFxPreferences

/** The music settings' sound-effect switch (kind 0): keeps its choice. */
class SoundFxCheckListener(private val fragment: Fragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        SoundFxPreferences.enabled = isChecked
    }
}
