/*
 * Saves a NotificationConfig as JSON text under one key in a private preferences file, opened
 * lazily on the first save.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltelix.notification.NotificationConfig;
import com.google.gson.Gson;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class NotificationStore {
    public final Context context;
    public final Lazy preferences;

    public NotificationStore(Context context) {
        this.context = context;
        // getSharedPreferences runs only when saveConfig first needs it, and later saves reuse the
        // same object.
        preferences = LazyKt.lazy(() -> context.getSharedPreferences("PREF_NOTIFICATION_CONFIG", Context.MODE_PRIVATE));
    }

    public final void saveConfig(NotificationConfig config) {
        // Each save overwrites the previous JSON; apply writes asynchronously, so it may not be on
        // disk when saveConfig returns.
        String serialized = new Gson().toJson(config, NotificationConfig.class);
        ((SharedPreferences) preferences.getValue()).edit().putString("KEY_NOTIFICATION_CONFIG", serialized).apply();
    }
}
