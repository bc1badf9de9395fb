/*
 * Wraps an inflated native-ad layout whose root view is a NativeAdView and exposes that root as
 * the binding's only view. The inflate overloads build the view tree and hand it to bind, which
 * casts the root and wraps it.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class FreeReadingNativeAdBinding implements ViewBinding {
  public final NativeAdView rootView;

  public FreeReadingNativeAdBinding(NativeAdView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FreeReadingNativeAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FreeReadingNativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the call returns the layout's own root rather than the
    // parent, which bind needs. Attachment is done by hand below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.free_reading_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FreeReadingNativeAdBinding bind(View rootView) {
    {
      // The layout's top view must be a NativeAdView, or this cast throws ClassCastException.
      return new FreeReadingNativeAdBinding((NativeAdView) rootView);
    }
  }
}
