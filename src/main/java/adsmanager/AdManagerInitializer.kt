package adsmanager

import android.app.Activity
import app.ads.AdServices
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager

object AdManagerInitializer {
    /** Makes sure the ad services exist and the two app-open managers are reachable through their instances. */
    @JvmStatic
    fun init(activity: Activity) {
        val services = AdServices.instance ?: AdServices(activity.application).also { AdServices.instance = it }
        AdmobOpenAppManager.instance = services.admobOpenAppManager.value
        AdxOpenAppManager.instance = services.adxOpenAppManager.value
    }
}
