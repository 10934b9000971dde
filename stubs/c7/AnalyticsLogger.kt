/* Stand-in for the Slack message client (not served): sends a message through the client that AnalyticsConfig holds. */
package c7

import a7.AnalyticsConfig
import android.util.Log
import com.veltelix.feedback.api.SlackMessageResponse
import kotlin.concurrent.thread

class AnalyticsLogger {

    /** Sends text on a background thread; onSuccess gets an ok reply, onError anything else. Without a client, nothing is sent. */
    fun send(text: String, onSuccess: ((SlackMessageResponse) -> Unit)?, onError: ((Exception) -> Unit)?) {
        val client = AnalyticsConfig.client ?: return
        thread {
            try {
                val reply = client.post(text)
                if (reply.ok) onSuccess?.invoke(reply) else throw IllegalStateException("Slack refused the message: ${reply.error}")
            } catch (e: Exception) {
                Log.w("AnalyticsLogger", "message not sent", e)
                onError?.invoke(e)
            }
        }
    }
}
