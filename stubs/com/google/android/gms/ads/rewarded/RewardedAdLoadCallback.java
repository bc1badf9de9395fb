// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (play-services-ads is not served by the registries
// here): outcome of RewardedAd.load; the stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
