package prefs

import android.content.Context
import android.content.SharedPreferences

/** The onboarding flow's preferences (shown screens, the chosen language), opened on first use. */
class PreferenceStore(context: Context) {
    val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("onboarding_preferences", Context.MODE_PRIVATE)
    }
}
