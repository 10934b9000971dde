/*
 * Builds a Handler whose messages are asynchronous, so the looper's synchronization barriers do
 * not hold them back. The initializer builds one for the main looper and wraps it as a coroutine
 * dispatcher.
 */
package app.util.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates handlers that post asynchronously to a looper.
 */
object MainThreadHandler {
    init {
        // A failure while building the main handler leaves no context.
        val mainContext: HandlerDispatcher? = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    fun createMainHandler(looper: Looper): Handler {
        // API 28 and up expose Handler.createAsync, which is called here by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync = Handler::class.java
                .getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
            return createAsync.invoke(null, looper) as Handler
        }

        return try {
            // Older releases use the hidden constructor whose boolean argument marks messages as
            // async. Only NoSuchMethodException falls back to a plain synchronous Handler; other
            // reflective errors propagate.
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
