package listener

import androidx.fragment.app.Fragment
import extensions.navigateBack

/** A screen's way back; kind 5: the rank screen's toolbar back. */
class BackNavigationHandler(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 5) fragment.navigateBack()
    }
}
