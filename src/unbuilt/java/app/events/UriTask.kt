/*
 * Passes a URI to the owner's ads loader through handleUri, suspending until that call completes.
 */
package app.events

import android.net.Uri

class UriTask(
    private val owner: EventHost,
    private val uri: Uri
) {
    suspend fun run() {
        owner.adsLoader.handleUri(uri)
    }
}
