/*
 * Stand-in for Firebase Remote Config (not served), under the name the app's code calls it by. The
 * server's content is plain data in stubs/server/remote_config.json (key -> value): a string value is
 * returned as it stands, any other JSON value as its JSON text, and a missing key as null. The values
 * are there from the start, so a task waiting for them runs at once (posted on the main thread, where
 * the real service reports its fetch).
 */
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k3_2 {
    /** The server's values, by key. */
    public static final Map<String, String> values = load();

    public k3_2(int kind) {
    }

    /** The value of key as a string, or null when the server has no such key. */
    public String n(String key) {
        return values.get(key);
    }

    /** The value of key as a boolean, or null when the server has no such key. */
    public Boolean j(String key) {
        String value = values.get(key);
        return value == null ? null : Boolean.valueOf(value);
    }

    /** Runs task once the values are ready. */
    public void h(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static Map<String, String> load() {
        Map<String, String> map = new ConcurrentHashMap<>();
        try (Reader reader = new InputStreamReader(
                k3_2.class.getResourceAsStream("/server/remote_config.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (Exception e) {
            throw new IllegalStateException("remote config content unreadable", e);
        }
        return map;
    }
}
