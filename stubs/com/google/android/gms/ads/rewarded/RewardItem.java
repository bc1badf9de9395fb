// Stand-in for Google Mobile Ads' RewardItem (play-services-ads is not served by the registries here):
// the reward a rewarded ad grants; never handed out, since no rewarded ad ever loads.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
