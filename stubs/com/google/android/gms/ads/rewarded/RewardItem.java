/* Stand-in for Google Mobile Ads' RewardItem (not served): the reward a rewarded ad grants; the app reads nothing from it. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
