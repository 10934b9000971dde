package v9

import android.media.MediaPlayer
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import media.MediaPlayerUtils
import util.SoundFxPreferences

/** Plays a sound effect once, while sound effects are switched on. */
object SoundPlayer {
    fun play(sound: Int) {
        if (!SoundFxPreferences.enabled) return
        MediaPlayer.create(MainApplication.instance!!, sound)?.apply {
            MediaPlayerUtils.configure(5, this)
            start()
        }
    }
}
