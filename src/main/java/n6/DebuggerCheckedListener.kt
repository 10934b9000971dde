package n6

import android.app.Activity
import android.widget.RadioGroup
import app.remoteconfig.LogConfig
import com.ixlefen.merge.makeover.diy.mixer.funny.R

/** The config debugger's "show view bounds" choice, kept in the ad code's debug switches. */
class DebuggerCheckedListener(activity: Activity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        LogConfig.instance.showViewBound = checkedId == R.id.radioShowViewBoundOn
    }
}
