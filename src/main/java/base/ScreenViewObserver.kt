package base

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import extensions.logEvent

/** Analytics of a screen's lifecycle; kind 9: the rank screen logs a screen view each time it shows. */
class ScreenViewObserver(private val fragment: Fragment, private val kind: Int) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        if (kind == 9) fragment.logEvent("screen_view", mapOf("screen_name" to fragment.javaClass.simpleName))
    }
}
