/*
 * Runs under WorkManager to post the reminder. doWork reads the stored JSON config, makes sure a
 * notification channel exists, builds one notification whose tap opens MainActivity, and returns
 * success. The worker and the parsed config are kept on a WorkerContinuation, which doWork reuses
 * or creates on entry.
 */
package com.veltelix.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;

import app.notification.NotificationStore;
import app.notification.NotificationUtils;
import app.notification.WorkerContinuation;
import kotlin.coroutines.Continuation;

/**
 * The daily reminder: posts one notification on the "common" channel, with the config that
 * NotificationStore keeps, or the app's own text when none is kept. Tapping it opens the app.
 */
public final class DailyWorker extends CoroutineWorker {
    /**
     * A fixed id, so each run replaces the previous run's notification if it is still shown.
     */
    public static final int NOTIFICATION_ID = 1;

    public DailyWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Object doWork(Continuation continuation) {
        WorkerContinuation state;
        // A WorkerContinuation whose label has the sign bit set is reused with that bit cleared;
        // any other continuation is wrapped in a new one.
        if (continuation instanceof WorkerContinuation && (((WorkerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (WorkerContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new WorkerContinuation(this, continuation);
        }
        state.worker = this;
        Context context = getApplicationContext();
        // The config is JSON under KEY_NOTIFICATION_CONFIG. With nothing stored, a default config
        // with null title and message is used.
        String saved = ((SharedPreferences) new NotificationStore(context).preferences.getValue())
                .getString("KEY_NOTIFICATION_CONFIG", null);
        state.config = saved == null ? new NotificationConfig() : new Gson().fromJson(saved, NotificationConfig.class);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The builder below posts to channel id "common"; a channel is created only when
        // getChannel finds none.
        if (NotificationUtils.getChannel(manager) == null) {
            manager.createNotificationChannel(NotificationUtils.createChannel());
        }
        // NEW_TASK is needed because the activity is started from the application context.
        Intent open = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String title = state.config.getTitle() != null ? state.config.getTitle() : context.getString(R.string.app_name);
        String message = state.config.getMessage() != null ? state.config.getMessage() : context.getString(R.string.notification_text);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, "common")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .build());
        return ListenableWorker.Result.success();
    }
}
