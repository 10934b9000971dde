package app.connectivity

import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Checks internet access by opening a socket to a public DNS server (the system properties
 * connectivity.probe.host and connectivity.probe.port point it elsewhere),
 * then passes the result to the UI on the main thread.
 */
suspend fun MainActivity.updateConnectivity(activity: MainActivity) = coroutineScope {

    val isConnected = async {
        coroutineScope {
            async {
                val socket = Socket()
                try {
                    val address = InetSocketAddress(
                        System.getProperty("connectivity.probe.host", "8.8.8.8"),
                        Integer.getInteger("connectivity.probe.port", 53)
                    )

                    // Blocking connect runs on the IO dispatcher
                    // Waits at most 1000 ms; a timeout or refused connection throws and lands
                    // in the catch below.
                    withContext(Dispatchers.IO, SocketConnector(socket, address, 1000, null) as suspend CoroutineScope.() -> Unit)
                    true
                } catch (e: Exception) {
                    // Any exception counts as offline, so only a completed TCP connect to port 53
                    // yields true.
                    false
                } finally {
                    socket.close()
                }
            }.await()
        }
    }.await()

    // Make sure it updates on Main thread
    withContext(Dispatchers.Main, NetworkVisibilityUpdater(activity, isConnected, null) as suspend CoroutineScope.() -> Unit)
}
