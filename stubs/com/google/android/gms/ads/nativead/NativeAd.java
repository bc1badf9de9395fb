// Stand-in for Google Mobile Ads' NativeAd (play-services-ads is not served by the registries here):
// the assets of a loaded native ad; no instance ever exists, since the stand-in AdLoader loads none.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract String getAdvertiser();

    public abstract Image getIcon();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
