// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is not served by the registries here):
// the error every stand-in ad load reports: noAds() = code 3 (no fill), "no ads".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** The SDK's code for "the request succeeded but no ad was returned". */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noAds() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "no ads", "com.google.android.gms.ads");
    }
}
