/* Test control for the Google Mobile Ads stand-in (no Google counterpart): which ad units fail, and load/show counts. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;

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

    /** Counts a load of adUnitId and answers it later on the main thread: onFailure when the unit fails, else onLoaded. */
    public static void load(String adUnitId, Consumer<LoadAdError> onFailure, Runnable onLoaded) {
        loads++;
        new Handler(Looper.getMainLooper()).post(() -> {
            Integer code = adUnitId == null ? null : failingUnits.get(adUnitId);
            if (code != null) {
                onFailure.accept(new LoadAdError(code, "stand-in: no fill", "com.google.android.gms.ads"));
            } else {
                onLoaded.run();
            }
        });
    }

    /** Counts a full-screen show, then reports on the main thread that the ad showed and was dismissed. */
    public static void show(Supplier<FullScreenContentCallback> callback) {
        shows++;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback.get() != null) {
                callback.get().onAdShowedFullScreenContent();
            }
        });
        handler.post(() -> {
            if (callback.get() != null) {
                callback.get().onAdDismissedFullScreenContent();
            }
        });
    }
}
