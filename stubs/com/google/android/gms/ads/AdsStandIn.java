/* Test control for the Google Mobile Ads stand-in (no Google counterpart): which ad units fail, and load/show counts. */
package com.google.android.gms.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsStandIn {
    public static final Map<String, Integer> failingUnits = new ConcurrentHashMap<>();
    public static int loads;
    public static int shows;

    private AdsStandIn() {
    }

    public static void reset() {
        failingUnits.clear();
        loads = 0;
        shows = 0;
    }
}
