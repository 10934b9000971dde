/*
 * Stand-in for the Slack message client (not served): posts a message to a channel as a chat.postMessage JSON
 * body (SlackMessageBody) and reads the reply (SlackMessageResponse). Its address is the setting slack.api.url
 * (a system property, Slack's own address by default); runs and tests point it at a listener on this machine.
 */
package c7

import com.google.gson.Gson
import com.veltelix.feedback.api.SlackMessageBody
import com.veltelix.feedback.api.SlackMessageResponse
import java.net.HttpURLConnection
import java.net.URL

class AnalyticsClient(val channelId: String) {

    /** Posts text to the channel and returns the reply; blocks, so it runs off the main thread. */
    fun post(text: String): SlackMessageResponse {
        val address = System.getProperty("slack.api.url", "https://slack.com/api/chat.postMessage")
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(Gson().toJson(SlackMessageBody(channelId, text)).toByteArray()) }
            return connection.inputStream.reader().use { Gson().fromJson(it, SlackMessageResponse::class.java) }
        } finally {
            connection.disconnect()
        }
    }
}
