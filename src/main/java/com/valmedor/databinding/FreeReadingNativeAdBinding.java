package com.valmedor.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds only the NativeAdView root. There are no child view fields to look up.
 */
public final class FreeReadingNativeAdBinding implements ViewBinding {
  public final NativeAdView rootView;

  public FreeReadingNativeAdBinding(NativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
