package com.ixlefen.merge.makeover.diy.mixer.funny

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket

/**
 * The app's start here: runs MainActivity under Robolectric for show.seconds (default 3), then prints the
 * visible views with their ids and texts and saves a picture of the screen to show.png (default
 * target/screen.png). Not a test: `./start [seconds]` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ShowScreen {

    @get:Rule
    val app = AppReset()

    @Test
    fun show() {
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { localServer ->
            if (System.getProperty("connectivity.probe.host") == null) {
                System.setProperty("connectivity.probe.host", "127.0.0.1")
                System.setProperty("connectivity.probe.port", localServer.localPort.toString())
            }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val seconds = System.getProperty("show.seconds", "3").toDouble()
            runFor(seconds)
            val root = activity.window.decorView
            println("== ${activity.javaClass.simpleName} after $seconds s ==")
            describe(root, "")
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("show.png", "target/screen.png")).absoluteFile
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== picture: $file ==")
        }
    }

    private fun describe(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), "$indent  ")
    }
}
