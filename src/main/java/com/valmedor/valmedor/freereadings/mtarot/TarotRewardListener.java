/*
 * Called by the Google Mobile Ads SDK when the user earns a rewarded-ad reward; it ignores the
 * reward item and only sets TarotActivity's resultAfterAdPending flag to true.
 */
package com.valmedor.valmedor.freereadings.mtarot;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class TarotRewardListener implements OnUserEarnedRewardListener {

    public final TarotActivity activity;

    public TarotRewardListener(TarotActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(final RewardItem rewardItem) {
        activity.resultAfterAdPending = true;
    }
}
