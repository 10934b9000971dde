package n6

import android.app.Activity
import app.remoteconfig.LogConfig

/** Gives the config debugger the ad code's debug switches (kind 0). */
class ConfigLazyInitializer(activity: Activity, kind: Int) : () -> LogConfig {
    override fun invoke(): LogConfig = LogConfig.instance
}
