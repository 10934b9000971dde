package notification

import android.app.Activity
import android.app.NotificationManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.notification.NotificationUtils
import com.veltelix.notification.DailyWorker
import java.util.concurrent.TimeUnit

object NotificationHelper {
    /** Name of the daily reminder's work; scheduling it again keeps the one already queued. */
    const val DAILY_WORK = "daily_reminder"

    /** Creates the reminder's channel and queues the daily reminder. */
    @JvmStatic
    fun schedule(activity: Activity) {
        activity.getSystemService(NotificationManager::class.java)?.createNotificationChannel(NotificationUtils.createChannel())
        val request = PeriodicWorkRequest.Builder(DailyWorker::class.java, 1, TimeUnit.DAYS).build()
        WorkManager.getInstance(activity).enqueueUniquePeriodicWork(DAILY_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }
}
