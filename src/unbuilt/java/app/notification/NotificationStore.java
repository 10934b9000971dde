package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.t0_2;

import com.veltelix.notification.NotificationConfig;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import core.Lazy;
import extensions.AppExtensions;
import jsonstream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public final class NotificationStore {
    public final Context context;
    public final Lazy preferences;

    public NotificationStore(Context context) {
        this.context = context;
        // The preferences object is created on first getValue(), not when the store is built.
        preferences = AppExtensions.lazy(new t0_2(this, 10));
    }

    /**
     * Stores the config as JSON under KEY_NOTIFICATION_CONFIG. apply() updates memory at once and
     * writes to disk in the background, so a read right after it sees the new value.
     */
    public final void saveConfig(NotificationConfig config) {
        String serialized;
        Gson gson = new Gson();
        StringWriter writer = new StringWriter();
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonWriter jsonWriter = new JsonWriter(writer);
            jsonWriter.h = gson.g;
            jsonWriter.g = false;
            jsonWriter.j = false;
            gson.toJson(config, NotificationConfig.class, jsonWriter);
            serialized = writer.toString();
        } catch (IOException e9) {
            // Checked write failures surface as Gson's unchecked JsonIOException.
            throw new JsonIOException(e9);
        }
        ((SharedPreferences) preferences.getValue()).edit().putString("KEY_NOTIFICATION_CONFIG", serialized).apply();
    }
}
