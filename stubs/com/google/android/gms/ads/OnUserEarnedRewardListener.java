// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads is not served by the registries
// here): told when a rewarded ad grants its reward; never called, since no rewarded ad ever loads.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
