/* Stand-in for Google Mobile Ads' RewardedAd (not served): loads succeed or fail per AdsStandIn; show reports shown, grants the reward, then reports dismissed. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdsStandIn;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends AdsStandIn.FullScreenAd {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(adUnitId, callback, RewardedAd::new);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        show(activity, () -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
