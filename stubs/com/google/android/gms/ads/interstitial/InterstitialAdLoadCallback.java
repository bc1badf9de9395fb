// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads is not served by the registries
// here): outcome of InterstitialAd.load; the stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
