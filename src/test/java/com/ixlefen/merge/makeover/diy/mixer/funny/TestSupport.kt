package com.ixlefen.merge.makeover.diy.mixer.funny

import android.os.Looper
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** Each test's MainApplication starts Koin afresh; this stops it after the test. */
class KoinReset : ExternalResource() {
    override fun after() {
        stopKoin()
    }
}

/** Runs the main looper until [value] gives non-null (work posted from background threads), at most 5 s. */
fun <T> awaitValue(value: () -> T?): T {
    val deadline = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("no value within 5 s")
}

/** Lets background work run for a while, with the main looper kept idle. */
fun settle(millis: Long = 300) {
    val deadline = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
