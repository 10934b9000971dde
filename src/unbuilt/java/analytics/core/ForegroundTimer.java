/*
 * Logs a foreground-time event that carries the current screen and a caller-keyed duration through
 * the shared agent, but only when the 0x10 flag check passes.
 */
package analytics.core;

import common.SdkUtils;

import java.util.HashMap;

public final class ForegroundTimer {
    public static ForegroundTimer instance;
    public final HashMap params = new HashMap();
    public AgentListener agent;
    public Reporter reporter;
    public boolean sessionStarted = false;
    public long startTime = 0L;
    public long lastTime = 0L;
    public int count = 0;
    public boolean paused = false;

    public static void logForegroundTime(String timeKey, String screen, long timeMs) {
        HashMap eventParams = com.applovin.exoplayer2.h.b0_2.s("fl.current.screen", screen);
        // The duration is stored as a decimal string, so 1500 becomes "1500".
        eventParams.put(timeKey, Long.toString(timeMs));

        // The agent is fetched before the flag check, so the singleton gets created even when the
        // check then returns early.
        AnalyticsAgent agent = AnalyticsAgent.getInstance();
        if (!SdkUtils.isEnabled(0x10)) {
            return;
        }

        agent.logEvent("Flurry.ForegroundTime", 6, eventParams, false, false);
    }
}
