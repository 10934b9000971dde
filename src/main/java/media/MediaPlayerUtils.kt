package media

import android.media.MediaPlayer
import app.dialogs.SoundCompletionListener

object MediaPlayerUtils {
    /** Sets what happens when the sound of the given kind ends: the kinds that loop restart, the others release. */
    @JvmStatic
    fun configure(kind: Int, player: MediaPlayer) {
        player.setOnCompletionListener(SoundCompletionListener(kind))
    }
}
