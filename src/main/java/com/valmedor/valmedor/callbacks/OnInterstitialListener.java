/*
 * Callback pair reporting whether an interstitial ad loaded or failed.
 */
package com.valmedor.valmedor.callbacks;

public interface OnInterstitialListener {

    void onInterstitialAdLoaded();
    void onInterstitialAdFailed();
}
