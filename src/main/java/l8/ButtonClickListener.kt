package l8

import android.app.Activity
import android.view.View

/** The full-screen ad activities' buttons; kind 1 is the close button, which finishes the activity. */
class ButtonClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) activity.finish()
    }
}
