package adapter

import android.view.View
import androidx.fragment.app.Fragment

/** A toolbar's navigation button (kind 7): runs the screen's handler while the screen is shown. */
class NavigationClickListener(private val kind: Int, private val handler: Runnable, private val fragment: Fragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 7 && fragment.isAdded) handler.run()
    }
}
