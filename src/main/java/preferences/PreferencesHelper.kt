package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences file, SHARE_PREF, where levels and earned badges are kept. */
object PreferencesHelper {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences("SHARE_PREF", Context.MODE_PRIVATE)

    /** True until the app's first run is marked done (KEY_FIRST_TIME_RUN). */
    @JvmStatic
    fun isFirstOpen(context: Context): Boolean = getPreferences(context).getBoolean("KEY_FIRST_TIME_RUN", true)

    @JvmStatic
    fun markFirstOpen(context: Context) {
        getPreferences(context).edit().putBoolean("KEY_FIRST_TIME_RUN", false).apply()
    }

    /** Keeps whether premium is bought (KEY_IS_PREMIUM), as a purchase or restore finds it. */
    @JvmStatic
    fun setPremium(context: Context, premium: Boolean) {
        getPreferences(context).edit().putBoolean("KEY_IS_PREMIUM", premium).apply()
    }

    /** Keeps the badge ("bronze", "silver", "gold") earned in game 1. */
    @JvmStatic
    fun saveBadge(context: Context, badge: String) {
        getPreferences(context).edit().putString("KEY_REWARD_GAME_1", badge).apply()
    }
}
