/*
 * Binds an inflated individual_puja_item layout to five typed view fields so callers can fill a
 * puja row directly. inflate creates the view tree and forwards its root to bind. bind resolves
 * each required child by id in a set order, and stops at the first one it cannot find. It throws a
 * NullPointerException that names that id, and otherwise returns a binding whose fields are all
 * non-null.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for individual_puja_item.xml (view binding form): holds the root and the views the callers read (ivPuja, pujaName, rlContainer, shimmerEffect, tvPrice).
 */
public final class IndividualPujaItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivPuja;

  public final AppCompatTextView pujaName;

  public final RelativeLayout rlContainer;

  /**
   * Uses the same R.id.shimmer_effect constant as gems_item; the lookup in bind searches only
   * below this layout's root, so the two layouts do not interfere.
   */
  public final ShimmerFrameLayout shimmerEffect;

  public final AppCompatTextView tvPrice;

  public IndividualPujaItemBinding(LinearLayout rootView, AppCompatImageView ivPuja, AppCompatTextView pujaName, RelativeLayout rlContainer, ShimmerFrameLayout shimmerEffect, AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.ivPuja = ivPuja;
    this.pujaName = pujaName;
    this.rlContainer = rlContainer;
    this.shimmerEffect = shimmerEffect;
    this.tvPrice = tvPrice;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static IndividualPujaItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IndividualPujaItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root itself; if attachToParent is
    // true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.individual_puja_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IndividualPujaItemBinding bind(View rootView) {
    int id;
    // id is rewritten before every lookup, so a break leaves it naming the failed view. For
    // example, a layout lacking rl_container stops after pujaName and reports R.id.rl_container.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ivPuja;
      AppCompatImageView ivPuja = ViewBindings.findChildViewById(rootView, id);
      if (ivPuja == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.pujaName;
      AppCompatTextView pujaName = ViewBindings.findChildViewById(rootView, id);
      if (pujaName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.shimmer_effect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups passed.
      return new IndividualPujaItemBinding((LinearLayout) rootView, ivPuja, pujaName, rlContainer, shimmerEffect, tvPrice);
    }
    // Translates the failing int id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
