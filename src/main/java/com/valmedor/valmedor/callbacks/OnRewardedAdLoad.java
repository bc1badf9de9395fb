/*
 * Callback pair reporting whether a rewarded ad loaded or failed.
 */
package com.valmedor.valmedor.callbacks;

public interface OnRewardedAdLoad {

    void onRewardedAdLoaded();
    void onRewardedAdFailed();
}
