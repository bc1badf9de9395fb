// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads is not served by the registries here):
// the result of MobileAds.initialize (no ad adapters here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
