// Stand-in for Google Mobile Ads' AdRequest (play-services-ads is not served by the registries here):
// an empty ad request built with AdRequest.Builder.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
