/*
 * Binds the shimmer placeholder row. It exposes only the root view and checks none of its
 * children.
 */
package com.anytimeastro.livesessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_live_astro_shimmer_layout.xml (view binding form): the callers only use its root.
 */
public final class ItemLiveAstroShimmerLayoutBinding implements ViewBinding {
  public final View rootView;

  public ItemLiveAstroShimmerLayoutBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemLiveAstroShimmerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLiveAstroShimmerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to the parent, which must then be non-null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_live_astro_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLiveAstroShimmerLayoutBinding bind(View rootView) {
    // The only check is on the root itself, so any non-null view binds, whatever its type or
    // children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemLiveAstroShimmerLayoutBinding(rootView);
  }
}
