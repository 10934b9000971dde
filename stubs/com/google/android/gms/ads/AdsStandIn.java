/* Test control for the Google Mobile Ads stand-in (no Google counterpart): which ad units fail, and load/show counts; also the load and show behaviour the stand-in ads share. */
package com.google.android.gms.ads;

import android.app.Activity;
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

    /** What the stand-in full-screen ads (AppOpenAd, InterstitialAd, RewardedAd) share: their callback, load and show. */
    public abstract static class FullScreenAd {
        private FullScreenContentCallback fullScreenContentCallback;

        /** Loads adUnitId per AdsStandIn; on success callback gets a new ad from create. */
        protected static <T> void load(String adUnitId, AdLoadCallback<T> callback, Supplier<T> create) {
            AdsStandIn.load(adUnitId, error -> {
                if (callback != null) {
                    callback.onAdFailedToLoad(error);
                }
            }, () -> {
                if (callback != null) {
                    callback.onAdLoaded(create.get());
                }
            });
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            fullScreenContentCallback = callback;
        }

        public FullScreenContentCallback getFullScreenContentCallback() {
            return fullScreenContentCallback;
        }

        /** Counts the show, then reports on the main thread that the ad showed and was dismissed. */
        public void show(Activity activity) {
            show(activity, null);
        }

        /** As show(activity), with whileShown (a rewarded ad's reward), if given, run between the two reports. */
        protected void show(Activity activity, Runnable whileShown) {
            shows++;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
            });
            if (whileShown != null) {
                handler.post(whileShown);
            }
            handler.post(() -> {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
