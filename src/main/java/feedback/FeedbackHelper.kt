package feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri

object FeedbackHelper {
    /** Opens the user's mail app with a feedback mail about the app. */
    @JvmStatic
    fun sendFeedback(activity: Activity, appName: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, "Feedback: $appName")
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
