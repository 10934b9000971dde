package com.ixlefen.merge.makeover.diy.mixer.funny

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.ViewBindingFragment
import app.ui.dialog.PauseChallengeDialog
import com.google.android.gms.internal.measurement.k3_2
import com.ixlefen.merge.makeover.diy.mixer.funny.data.EmojiKitchenDatabase
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import preferences.PreferencesHelper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.Collections

/**
 * Each test's MainApplication starts Koin afresh; this stops it after the test, and puts back the remote
 * config values that the test changed. Robolectric's media player knows no media by itself: here every
 * sound plays as one second of audio. Statics outlive a test: the collection's database is emptied, and
 * FileProvider forgets the folders it found in an earlier test's data directory. MainActivity's network probe
 * goes to a port on this machine that listens, unless -Dconnectivity.probe.* (the start's options) say otherwise.
 */
class AppReset : ExternalResource() {
    private val remote = HashMap(k3_2.values)
    private val probe = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val probeGiven = System.getProperty("connectivity.probe.host") != null

    override fun before() {
        if (!probeGiven) {
            System.setProperty("connectivity.probe.host", "127.0.0.1")
            System.setProperty("connectivity.probe.port", probe.localPort.toString())
        }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        EmojiKitchenDatabase.getInstance(RuntimeEnvironment.getApplication())!!.clearAllTables()
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    override fun after() {
        stopKoin()
        k3_2.values.putAll(remote)
        if (!probeGiven) {
            System.clearProperty("connectivity.probe.host")
            System.clearProperty("connectivity.probe.port")
        }
        probe.close()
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

/** Runs the app for [seconds]: the main looper's clock moves on in 100 ms steps while background work runs. */
fun runFor(seconds: Double) {
    repeat((seconds * 10).toInt()) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}

val MainActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment).navController

/** The current screen's fragment. */
val MainActivity.screen
    get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

/** Opens a screen that no id of the app names, through the app's NavController. */
fun MainActivity.open(fragment: Class<out Fragment>, args: Bundle? = null) {
    val navigator = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
    val id = View.generateViewId()
    navController.graph.addDestination(FragmentNavigator.Destination(navigator).apply {
        this.id = id
        setClassName(fragment.name)
    })
    navController.navigate(id, args)
}

/** Starts the app and lets the splash lead home. */
fun launchToHome(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { runFor(3.0) }

/** From home through the challenge list into the game that [button] starts, at [level] saved under [levelKey]. */
fun openGame(levelKey: String, level: Int, button: Int): MainActivity {
    PreferencesHelper.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt(levelKey, level).commit()
    val activity = launchToHome()
    activity.click(R.id.buttonGame)
    activity.click(button)
    return activity
}

fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

fun MainActivity.click(id: Int, seconds: Double = 1.0) {
    find<View>(id).performClick()
    runFor(seconds)
}

fun MainActivity.text(id: Int) = find<TextView>(id).text.toString()

val MainActivity.destination get() = navController.currentDestination!!.id

/** Pauses the current game for 3 s, in which its clock and music must hold, then taps continue; gives the held time. */
fun MainActivity.pauseAndContinue(): String {
    val game = screen as ViewBindingFragment<*>
    click(R.id.buttonPause)
    val dialog = game.childFragmentManager.fragments.single() as PauseChallengeDialog
    val paused = text(R.id.timeText)
    runFor(3.0)
    assertEquals(paused, text(R.id.timeText))
    assertFalse(game.mediaPlayer!!.isPlaying)
    dialog.requireDialog().findViewById<View>(R.id.buttonContinue)!!.performClick()
    return paused
}

/** A Slack API on this machine for the message client (slack.api.url points at it): keeps each posted body and answers ok. */
class SlackListener : ExternalResource() {
    val received: MutableList<String> = Collections.synchronizedList(ArrayList())
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    override fun before() {
        server.createContext("/") { exchange ->
            received.add(exchange.requestBody.reader().readText())
            val reply = """{"ok":true}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        System.setProperty("slack.api.url", "http://127.0.0.1:${server.address.port}/api/chat.postMessage")
    }

    override fun after() {
        System.clearProperty("slack.api.url")
        server.stop(0)
    }
}
