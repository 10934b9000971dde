/*
 * Checks whether the device can reach the internet from the active network's capabilities, using
 * the application held in MainApplication.instance.
 */
package v9

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication

object NetworkUtils {
    @JvmStatic
    val application: MainApplication
        get() = MainApplication.instance!!

    /** Whether the active network reaches the internet. */
    @JvmStatic
    fun isConnected(): Boolean {
        val manager = application.getSystemService(ConnectivityManager::class.java)!!
        // No active network or no capabilities gives null, which compares as false.
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
