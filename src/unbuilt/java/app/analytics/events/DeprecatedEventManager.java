/*
 * Keeps process-wide static state about event deprecation. loadDeprecatedEvents parses a JSON
 * settings string into a set of deprecated event names and a list of per-event parameter configs.
 * filterDeprecated removes events whose name is in that set. Filtering changes nothing until
 * enabled is true and a load has filled the set. Each method returns early when CrashGuard reports
 * it disabled, and neither lets a failure escape to its caller.
 */
package app.analytics.events;

import com.facebook.appevents.e_2;
import com.facebook.internal.i0_2;
import com.facebook.internal.u_2;
import com.facebook.internal.w_2;
import com.facebook.v_2;

import app.crash.CrashGuard;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Bộ quản lý sự kiện bị ngưng hỗ trợ (deprecated events).
 *
 * Chức năng:
 * - Tải danh sách các sự kiện deprecated và tham số deprecated từ cấu hình ứng dụng Facebook.
 * - Lọc bỏ các sự kiện deprecated khỏi danh sách sự kiện khi được bật.
 *
 * Lưu ý:
 * - Dữ liệu được đọc từ cấu hình do `w_2.f` trả về.
 */

public final class DeprecatedEventManager {

    public static final DeprecatedEventManager instance = new DeprecatedEventManager();

    /**
     * While this is false, filterDeprecated returns without touching the list.
     */
    public static boolean enabled;

    public static final ArrayList events = new ArrayList();
    /**
     * Unlike events, this set is not cleared on reload, so names added by earlier loads stay.
     */
    public static final HashSet deprecatedEvents = new HashSet();


    /**
     * Removes matches in place through the iterator, comparing each element's f field with
     * deprecatedEvents. An element that is not an e_2 fails the cast, and that error goes to
     * CrashGuard.
     */
    public static final void filterDeprecated(ArrayList events) {
        if (CrashGuard.isDisabled(DeprecatedEventManager.class)) {
            return;
        }
        try {
            Intrinsics.checkNotNullParameter(events, "events");
            if (!enabled) return;
            Iterator it = events.iterator();
            while (it.hasNext()) {
                e_2 event = (e_2) it.next();
                if (deprecatedEvents.contains(event.f)) {
                    it.remove();
                }
            }
        } catch (Throwable th) {
            CrashGuard.handle(DeprecatedEventManager.class, th);
        }
    }


    /**
     * Synchronized on the singleton so concurrent loads do not interleave clears and adds;
     * filterDeprecated is static and does not take this lock.
     */
    public final synchronized void loadDeprecatedEvents() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            w_2 settingsManager = w_2.a;
            u_2 appSettings = w_2.f(v_2.b(), false);
            // A null settings object, or a null or empty JSON string, leaves both collections as
            // they were.
            if (appSettings == null) return;

            String settingsJson = appSettings.m;
            if (settingsJson != null && settingsJson.length() > 0) {
                JSONObject jsonObject = new JSONObject(settingsJson);
                events.clear();

                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // getJSONObject throws for a value that is not an object. The silent Exception
                    // catch then ends the load partway, keeping what was parsed so far.
                    JSONObject eventJson = jsonObject.getJSONObject(key);

                    if (eventJson == null) continue;

                    // A flagged event goes only into the name set. Any other event becomes a
                    // config with an empty params list, which is replaced by i0_2.h's result when
                    // deprecated_param is present. Example: {"buy":{"deprecated_param":["x"]}}
                    // adds a config for buy.
                    if (eventJson.optBoolean("is_deprecated_event")) {
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        deprecatedEvents.add(key);
                    } else {
                        JSONArray deprecatedParam = eventJson.optJSONArray("deprecated_param");

                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        ArrayList list = new ArrayList();

                        DeprecatedEventConfig deprecatedEventConfig = new DeprecatedEventConfig(key, list);
                        if (deprecatedParam != null) {
                            deprecatedEventConfig.params = i0_2.h(deprecatedParam);
                        }

                        events.add(deprecatedEventConfig);
                    }
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            CrashGuard.handle(this, th);
        }
    }


}
