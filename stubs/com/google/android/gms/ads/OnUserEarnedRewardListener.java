/* Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (not served): hears that a rewarded ad granted its reward. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
