// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is not served by the registries
// here): events of a shown interstitial, rewarded or app-open ad; never called, since no such ad ever loads.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
