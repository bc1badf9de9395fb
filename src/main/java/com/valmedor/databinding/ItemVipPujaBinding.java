/*
 * Exposes the image, inner container and text view of one row built from item_vip_puja. The row is
 * inflated, optionally added to a parent, and passed to bind. bind resolves ivPuja, ll_container
 * and tv_laghu in that order and throws with the name of the first missing id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_vip_puja.xml (view binding form): holds the root and the views the callers read (ivPuja, llContainer, tvLaghu).
 */
public final class ItemVipPujaBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView ivPuja;

  /**
   * A LinearLayout nested inside the row, distinct from rootView, found by the ll_container id.
   */
  public final LinearLayout llContainer;

  public final AppCompatTextView tvLaghu;

  public ItemVipPujaBinding(LinearLayout rootView, AppCompatImageView ivPuja, LinearLayout llContainer, AppCompatTextView tvLaghu) {
    this.rootView = rootView;
    this.ivPuja = ivPuja;
    this.llContainer = llContainer;
    this.tvLaghu = tvLaghu;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ItemVipPujaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVipPujaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent even when attached, because attaching
    // happens through addView after inflation.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_vip_puja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVipPujaBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.ivPuja;
      AppCompatImageView ivPuja = ViewBindings.findChildViewById(rootView, id);
      if (ivPuja == null) {
        break missingId;
      }

      // llContainer is looked for among the descendants of rootView; rootView itself is never a
      // match, even though both are LinearLayouts.
      id = com.valmedor.tarot.card.reading.numerology.R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_laghu;
      AppCompatTextView tvLaghu = ViewBindings.findChildViewById(rootView, id);
      if (tvLaghu == null) {
        break missingId;
      }

      return new ItemVipPujaBinding((LinearLayout) rootView, ivPuja, llContainer, tvLaghu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a lookup returns null; the message carries the package-qualified resource
    // name of that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
