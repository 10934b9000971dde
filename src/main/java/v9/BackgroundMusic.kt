package v9

import android.media.MediaPlayer
import util.SoundPreferences

/** The saved sound track, looping behind the screens that resume it, while the track is switched on. */
object BackgroundMusic {
    var player: MediaPlayer? = null

    val controller = Controller()

    class Controller {
        private var prepared = false

        /** Plays the saved track (loading it first) while it is switched on; else stops it. */
        fun resume() {
            if (!SoundPreferences.trackEnabled) return stop()
            val current = player
            if (current == null) {
                prepared = false
                player = MediaPlayer().apply {
                    setDataSource(SoundPreferences.selectedUrl)
                    isLooping = true
                    setOnPreparedListener {
                        prepared = true
                        it.start()
                    }
                    prepareAsync()
                }
            } else if (prepared && !current.isPlaying) {
                current.start()
            }
        }

        fun stop() {
            player?.release()
            player = null
        }

        /** Starts over with the saved track, as after a new one is applied. */
        fun restart() {
            stop()
            resume()
        }
    }
}
