package n6

/** Runs after a touch on the full-screen native ad; kind 1 lets the user close the ad that they touched. */
class NativeAdsRunnable(private val fragment: NativeAdsFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) fragment.showCloseButton()
    }
}
