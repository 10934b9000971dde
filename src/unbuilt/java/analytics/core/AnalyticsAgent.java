/*
 * Provides a lazily created shared agent that checks an event request, timestamps it, and passes a
 * LogEvent holding a copy of its parameters to the module's submit method. The result code is 1
 * when the agent flag is unset or the name is blank, and otherwise 2 or 4 depending on parameter
 * count.
 */
package analytics.core;

import android.os.SystemClock;

import common.SdkUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AnalyticsAgent extends Module {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static AnalyticsAgent instance = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AnalyticsAgent getInstance() {
        if (instance == null) {
            instance = new AnalyticsAgent();
        }
        return instance;
    }

    public AnalyticsAgent() {
        super(ComponentFactory.create(ComponentType.PUBLIC_API));
        new ArrayList<>();
    }

    /**
     * Returns 1 without submitting when initialization hasn't happened or the trimmed name is
     * empty; otherwise submits and returns 4 if the copy holds more than 10 entries, else 2, so 11
     * parameters give 4 and 10 give 2.
     */
    public final int logEvent(String eventName, int i, Map parameters, boolean z, boolean z2) {
        if (!initialized.get()) {
            Logger.log(2, "Invalid call to logEvent. Flurry is not initialized");
        } else if (SdkUtils.trimmed(eventName).length() == 0) {
            return 1;
        } else {
            // Both wall-clock and since-boot times are taken at call time, before the event is
            // built.
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // A fresh map keeps later changes to the caller's map out of the submitted event, and
            // a null map becomes an empty one.
            HashMap parametersCopy = new HashMap();
            if (parameters != null) {
                parametersCopy.putAll(parameters);
            }
            int result = parametersCopy.size() > 10 ? 4 : 2;
            submit(new LogEvent(eventName, i, parametersCopy, z, z2, currentTimeMillis, elapsedRealtime));
            return result;
        }
        return 1;
    }
}
