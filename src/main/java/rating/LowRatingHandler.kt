package rating

import android.app.Activity
import com.ixlefen.merge.makeover.diy.mixer.funny.R
import feedback.FeedbackHelper

object LowRatingHandler {
    /** A low rating asks for the user's feedback by mail instead of a store review; onDone runs after. */
    @JvmStatic
    fun onLowRating(activity: Activity, onDone: Runnable?) {
        FeedbackHelper.sendFeedback(activity, activity.getString(R.string.app_name))
        onDone?.run()
    }
}
