/*
 * Wraps an inflated gems_item layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. inflate builds the view tree and hands the new root to bind,
 * which looks up each required child by id in a fixed order. bind either returns a fully filled
 * binding or throws, naming the first id it could not find. The layout root must be a
 * LinearLayout, because bind casts to it.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for gems_item.xml (view binding form): holds the root and the views the callers read (clContainer, ivGem, shimmerEffect, tvName, tvPrice, viewOutOfStock).
 */
public final class GemsItemBinding implements ViewBinding {
  /**
   * Layout root that getRoot returns; bind casts whatever view it receives to LinearLayout, so a
   * root of any other class fails there with ClassCastException.
   */
  public final LinearLayout rootView;

  public final ConstraintLayout clContainer;

  public final AppCompatImageView ivGem;

  public final ShimmerFrameLayout shimmerEffect;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvPrice;

  public final View viewOutOfStock;

  public GemsItemBinding(LinearLayout rootView, ConstraintLayout clContainer, AppCompatImageView ivGem, ShimmerFrameLayout shimmerEffect, AppCompatTextView tvName, AppCompatTextView tvPrice, View viewOutOfStock) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivGem = ivGem;
    this.shimmerEffect = shimmerEffect;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewOutOfStock = viewOutOfStock;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static GemsItemBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no LayoutParams from a container, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static GemsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. The parent still supplies LayoutParams, while the
    // returned view stays the layout root rather than the parent, which bind needs for its cast.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.gems_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GemsItemBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first missing view in this order. For example, with cl_container present but ivGem
    // absent, id ends as R.id.ivGem and the later lookups never run.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ivGem;
      AppCompatImageView ivGem = ViewBindings.findChildViewById(rootView, id);
      if (ivGem == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.shimmer_effect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.view_out_of_stock;
      View viewOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (viewOutOfStock == null) {
        break missingId;
      }

      return new GemsItemBinding((LinearLayout) rootView, clContainer, ivGem, shimmerEffect, tvName, tvPrice, viewOutOfStock);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // for the example above ends in id/ivGem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
