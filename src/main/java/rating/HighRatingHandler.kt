package rating

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.play.core.review.ReviewManagerFactory

object HighRatingHandler {
    /** A high rating asks for the Play Store's in-app review; where the Play Store gives none, the app's store page opens. */
    @JvmStatic
    fun onHighRating(activity: Activity) {
        val manager = ReviewManagerFactory.create(activity)
        manager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                manager.launchReviewFlow(activity, request.result)
            } else {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
