// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads is not served by the
// registries here): told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
