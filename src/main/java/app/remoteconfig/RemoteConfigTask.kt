/*
 * Runs one of two jobs, chosen by the mode that its constructor sets. Both constructors store
 * their arguments in the same four untyped fields, and run casts them back by mode. In mode 1 it
 * fetches a JSON body over HTTP and copies the string under keyName into result.key; then, in
 * finally, it signals the condition while holding the lock. In mode 0 it parses the string that n
 * returns for "ads_config_v1" into an AdsConfig and passes it, or null, to callback.applyConfig.
 * After that it posts fallback to the UI thread.
 */
package app.remoteconfig

import ads.util.KeyDownloadResult
import android.app.Activity
import android.util.Log
import app.ads.util.AdsUtils
import app.gamehelper.OnceRunnable
import app.remoteconfig.LogConfig
import com.google.android.gms.internal.measurement.k3_2
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import org.json.JSONException
import org.json.JSONObject

/**
 * Mode 0 reads the ads config from remote config and hands it to the loader;
 * mode 1 downloads a key set and stores the entry for the given key id in the result.
 */
class RemoteConfigTask : Runnable {

    /**
     * Only the constructors set this field: 0 selects the ads-config path, and 1 (any non-zero
     * value in run) selects the key download.
     */
    val mode: Int
    /**
     * The type of input, output, secondary and tertiary depends on mode, so run must cast them
     * with the same mode it was built with.
     */
    val input: Any?
    val keyName: String?
    val output: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(state: k3_2, callback: AdsConfigLoader, activity: Activity, fallback: OnceRunnable?) {
        mode = 0
        input = state
        keyName = "ads_config_v1"
        output = callback
        secondary = activity
        tertiary = fallback
    }

    /**
     * Whether the download succeeds or fails, the waiting thread is signalled. On failure result.key
     * keeps its previous value.
     */
    constructor(url: URL, result: KeyDownloadResult, keyName: String, lock: ReentrantLock, condition: Condition) {
        mode = 1
        input = url
        this.keyName = keyName
        output = result
        secondary = lock
        tertiary = condition
    }

    override fun run() {
        if (mode != 0) {
            val url = input as URL
            val result = output as KeyDownloadResult
            val lock = secondary as ReentrantLock
            val condition = tertiary as Condition
            val keyId = keyName!!

            val connection = url.openConnection() as HttpURLConnection

            try {
                val stream = connection.inputStream
                // The reader uses a buffer of 8192 chars; readText still reads the whole body,
                // whatever its size.
                val reader = BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 0x2000)
                val body = reader.readText()

                connection.inputStream.close()

                val json = JSONObject(body)
                // A missing key id does not throw; optString supplies its default, which is stored
                // in result.key.
                val key = json.optString(keyId)

                result.key = key
            } catch (exception: Exception) {
                // The log tag is the AdsUtils class name; when the exception has no message, a
                // fixed text is logged instead.
                val name = AdsUtils::class.java.name
                val message = exception.message
                Log.d(name, message ?: "Error getting public key")
            } finally {
                connection.disconnect()
                // Condition.signal must be called while holding its lock, or it throws
                // IllegalMonitorStateException; it wakes only one thread that is already awaiting.
                lock.withLock {
                    condition.signal()
                }
            }
            return
        }

        val remoteConfiguration = input as k3_2
        val callback = output as AdsConfigLoader
        val activity = secondary as Activity
        val fallback = tertiary as Runnable?

        val configJson = remoteConfiguration.n(keyName ?: "")
        // The result stays null for a null, blank or invalid string, or when either parser throws,
        // and the callback still receives that null.
        var result: AdsConfig? = null
        if (configJson != null) {
            if (!configJson.isBlank()) {
                val json = try {
                    JSONObject(configJson)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    null
                }
                if (json != null) {
                    try {
                        val config = AdsConfig()
                        // optJSONObject returns null when "configs" or "units" is absent or not an
                        // object, and that null is handed to the parser.
                        config.configs = AdsConfig.parseConfigs(json.optJSONObject("configs"))
                        config.placements = AdsConfig.parseUnits(json.optJSONObject("units"))
                        result = config
                    } catch (e: Exception) {
                        e.printStackTrace()
                        result = null
                    }
                }
            }
        }

        callback.applyConfig(result)
        // must already be initialised
        LogConfig.instance
        // Fallback is dropped entirely if the activity is finishing; otherwise it runs after
        // applyConfig.
        fallback?.let { runnable ->
            if (!activity.isFinishing) {
                activity.runOnUiThread { runnable.run() }
            }
        }
    }
}
