// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served by the registries here):
// events of a banner or native ad load; the stand-ins only ever call onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
