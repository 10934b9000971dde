/*
 * Passes a URI and its input event to the owner's ads loader through handleEvent, suspending until
 * that call returns.
 */
package app.events

import android.net.Uri
import android.view.InputEvent

class UriEventTask(
    private val owner: EventHost,
    private val uri: Uri,
    private val event: InputEvent,
) {
    suspend fun run() {
        owner.adsLoader.handleEvent(uri, event)
    }
}
