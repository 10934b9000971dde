package util

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication
import preferences.PreferencesHelper

/**
 * The sound track's settings in SHARE_PREF: whether the track plays (trackEnabled, the key KEY_SOUND_ENABLE that
 * the home screens read before their music) and the address of the saved track. The music settings screen
 * loads the saved address as its choice, changes the choice as a track is tapped, and saves it on apply.
 */
object SoundPreferences {
    const val TRACK_BASE_URL = "https://assets.example/Emoji-Merge-Data/main/DataSound/"

    private val preferences get() = PreferencesHelper.getPreferences(MainApplication.instance!!)

    var trackEnabled: Boolean
        get() = preferences.getBoolean("KEY_SOUND_ENABLE", true)
        set(value) = preferences.edit().putBoolean("KEY_SOUND_ENABLE", value).apply()

    var selectedUrl: String
        get() = preferences.getString("KEY_SOUND_TRACK", null) ?: TRACK_BASE_URL + "BeFunny.mp3"
        set(value) = preferences.edit().putString("KEY_SOUND_TRACK", value).apply()

    /** The track chosen on the settings screen, not yet applied. */
    var chosenUrl: String = ""
        private set

    fun loadSelected(url: String) {
        chosenUrl = url
    }
}

/** Whether the screens' sound effects play (KEY_SOUND_FX_ENABLE in SHARE_PREF). */
object SoundFxPreferences {
    var enabled: Boolean
        get() = PreferencesHelper.getPreferences(MainApplication.instance!!).getBoolean("KEY_SOUND_FX_ENABLE", true)
        set(value) = PreferencesHelper.getPreferences(MainApplication.instance!!).edit().putBoolean("KEY_SOUND_FX_ENABLE", value).apply()
}
