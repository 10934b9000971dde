package callbacks

import android.view.View
import androidx.fragment.app.Fragment
import extensions.navigateBack

/** A screen's back button; kind 3: the music settings' back, which leaves without applying. */
class BackClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 3) fragment.navigateBack()
    }
}
