/*
 * Checks under Robolectric that MainActivity shows its navigation host and binding, and that its
 * offline layout follows both a socket probe and its network callback. launchWithProbe puts the
 * probe's host and port into system properties before the activity is built, then waits until the
 * shadow ConnectivityManager holds the activity's callback. One test keeps a loopback socket
 * listening so the probe can connect. The other takes a free port and closes it so the probe
 * fails, then calls onAvailable and onLost by hand.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val app = AppReset()

    /** Launches MainActivity with the probe pointed at a local port and waits until the probe has run. */
    private fun launchWithProbe(port: Int): MainActivity {
        System.setProperty("connectivity.probe.host", "127.0.0.1")
        System.setProperty("connectivity.probe.port", port.toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // The lambda returns null while no callback is registered, so awaitValue keeps waiting.
        // Comparing sets then requires exactly one callback, the activity's own.
        assertEquals(setOf(activity.networkCallback.value), awaitValue { connectivity.networkCallbacks.ifEmpty { null } })
        return activity
    }

    @Test
    fun launchesWithNavHost() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<View>(R.id.nav_host_fragment_container))
        assertNotNull(activity.binding)
    }

    @Test
    fun offlineLayoutHiddenWhenProbeConnects() {
        // Port 0 lets the system choose a free port. The socket stays open for the whole use
        // block, so the probe finds a listener on it.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
            val activity = launchWithProbe(server.localPort)
            assertEquals(View.GONE, activity.binding!!.offlineLayout.visibility)
        }
    }

    @Test
    fun offlineLayoutShownWhenProbeFailsAndFollowsNetworkCallback() {
        // use closes the socket as soon as its port is read, leaving a port with no listener.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val activity = launchWithProbe(closedPort)
        val offline = activity.binding!!.offlineLayout
        assertEquals(View.VISIBLE, offline.visibility)

        val network = activity.getSystemService(ConnectivityManager::class.java)!!.activeNetwork!!
        activity.networkCallback.value.onAvailable(network)
        // idle runs the work queued on the main looper before the visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, offline.visibility)
        activity.networkCallback.value.onLost(network)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, offline.visibility)
    }
}
