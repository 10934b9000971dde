package actions

import androidx.fragment.app.Fragment

/** System back on the welcome-back screen (kind 27): leaves the app, as back does on the onboarding. */
class WelcomeBackListener(private val fragment: Fragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 27) fragment.activity?.finish()
    }
}
