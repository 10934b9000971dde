package com.ixlefen.merge.makeover.diy.mixer.funny

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.bumptech.glide.request.Request
import com.google.android.gms.internal.measurement.k3_2
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The app's start here: runs MainActivity under Robolectric for show.seconds (default 3), then prints the
 * visible views with their ids and texts. show.taps (one entry a line) then names, pair by pair, a view to tap
 * (its id's name or its text, `name:N` for the N-th match in printed order, `back` for the system back) and
 * the seconds to run after it, printing the screen and the intents the app started after each. Last it saves
 * a picture of the screen to show.png (default target/screen.png). Not a test: `./start [seconds]
 * [view seconds]...` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ShowScreen {

    @get:Rule
    val app = AppReset()

    @get:Rule
    val slack = SlackListener()

    @Test
    fun show() {
        // -Dremote.<key>=<value> gives the remote config that value for this start.
        System.getProperties().stringPropertyNames().filter { it.startsWith("remote.") }
            .forEach { k3_2.values[it.removePrefix("remote.")] = System.getProperty(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val seconds = System.getProperty("show.seconds", "3").toDouble()
        runFor(seconds)
        println("== ${activity.javaClass.simpleName} after $seconds s ==")
        roots().forEach { describe(it, "") }
        var toasts = 0
        System.getProperty("show.taps", "").lines().filter { it.isNotBlank() }.chunked(2).forEach { step ->
            val name = step[0].trim()
            if (name == "back") back() else tap(name)
            runFor(step.getOrNull(1)?.trim()?.toDouble() ?: 1.0)
            println("== after $name ==")
            roots().forEach { describe(it, "") }
            if (ShadowToast.shownToastCount() > toasts) println("Toast \"${ShadowToast.getTextOfLatestToast()}\"")
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { println("Started ${told(it)}") }
            toasts = ShadowToast.shownToastCount()
        }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in roots()) {
            canvas.save()
            canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("show.png", "target/screen.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: $file ==")
    }

    /** The app's windows, the activity's first, then dialogs above it. */
    private fun roots(): List<View> = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.mapNotNull { windows.getRootView(it) }.filter { it.isShown }
    }

    /** The system back key, which goes to the top window: a dialog first, else the activity. */
    private fun back() {
        val top = roots().last()
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    private fun tap(name: String) {
        val (label, index) = name.split(":").let { it[0] to (it.getOrNull(1)?.toInt() ?: 1) }
        val matches = ArrayList<View>()
        fun collect(view: View) {
            if (view.visibility != View.VISIBLE) return
            val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            if (id == label || (view as? TextView)?.text?.toString() == label || image(view) == label) matches.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        roots().forEach { collect(it) }
        val view = matches.getOrNull(index - 1) ?: throw AssertionError("no view \"$name\" on the screen")
        // As with a finger, the tap goes to the first view from there up that takes clicks.
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view).performClick()
    }

    /** An intent the app started: its action, data, type and extras (an intent among them told likewise). */
    private fun told(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.type).joinToString(" ") +
        (intent.extras?.keySet()?.joinToString("") { key ->
            val value = intent.extras!!.get(key)
            " ${key.substringAfterLast('.')}=" + when (value) {
                is Intent -> "[${told(value)}]"
                is Array<*> -> value.contentToString()
                else -> "\"${"$value".replace("\n", "\\n")}\""
            }
        } ?: "")

    /** What an image view was asked to show: the folder of its Glide source, e.g. 1f600 for .../1f600/emoji.svg. */
    private fun image(view: View): String? = (view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)
        ?.let { Regex("model=[^,]*/([^/,]+)/[^/,]+,").find(it.toString())?.groupValues?.get(1) }

    private fun describe(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "") +
            (image(view)?.let { " <$it>" } ?: "") + (if (view.alpha < 1f) " (faded)" else "") + (if (view.isSelected) " (selected)" else ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), "$indent  ")
    }
}
