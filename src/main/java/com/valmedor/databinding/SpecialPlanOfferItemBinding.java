/*
 * Gives typed access to one plan offer row: two price text views and a RelativeLayout container
 * inside a LinearLayout root. Inflation always goes through bind, which resolves offer_price,
 * plan_price and rl_container in that order and throws on the first one absent, naming its
 * resource.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for special_plan_offer_item.xml (view binding form): holds the root and the views the callers read (offerPrice, planPrice, rlContainer).
 */
public final class SpecialPlanOfferItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView offerPrice;

  public final AppCompatTextView planPrice;

  /**
   * Found by id like the text views; the layout must declare it as a RelativeLayout, otherwise the
   * assignment from findChildViewById in bind fails with a ClassCastException.
   */
  public final RelativeLayout rlContainer;

  public SpecialPlanOfferItemBinding(LinearLayout rootView, AppCompatTextView offerPrice, AppCompatTextView planPrice, RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.offerPrice = offerPrice;
    this.planPrice = planPrice;
    this.rlContainer = rlContainer;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static SpecialPlanOfferItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets its LayoutParams apply to the root even when attachToParent is false; with
   * true, the root is added to parent after inflation and bind still runs on it.
   */
  public static SpecialPlanOfferItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.special_plan_offer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpecialPlanOfferItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.offer_price;
      AppCompatTextView offerPrice = ViewBindings.findChildViewById(rootView, id);
      if (offerPrice == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.plan_price;
      AppCompatTextView planPrice = ViewBindings.findChildViewById(rootView, id);
      if (planPrice == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, so every field of the new
      // instance is set.
      return new SpecialPlanOfferItemBinding((LinearLayout) rootView, offerPrice, planPrice, rlContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
