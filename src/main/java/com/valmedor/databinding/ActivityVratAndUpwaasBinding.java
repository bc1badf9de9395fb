/*
 * Finds the three views of activity_vrat_and_upwaas that callers use and keeps them, together with
 * the root LinearLayout, in final fields. The inflate overloads create the tree and then pass it
 * to bind. bind looks up each view by id in a fixed order and either returns a fully filled
 * binding or throws, so a returned instance never holds a null view.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_vrat_and_upwaas.xml (view binding form): holds the root and the views the callers read (categoryRecyclerView, ivBack, rvVratUpwaas).
 */
public final class ActivityVratAndUpwaasBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView categoryRecyclerView;

  public final ImageView ivBack;

  public final RecyclerView rvVratUpwaas;

  public ActivityVratAndUpwaasBinding(LinearLayout rootView, RecyclerView categoryRecyclerView, ImageView ivBack, RecyclerView rvVratUpwaas) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.ivBack = ivBack;
    this.rvVratUpwaas = rvVratUpwaas;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityVratAndUpwaasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVratAndUpwaasBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit the parent's type, while
    // false stops it from attaching the view, because that is done below only when asked.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_vrat_and_upwaas, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVratAndUpwaasBinding bind(View rootView) {
    int id;
    // Each step writes its id before the lookup, so when a break leaves this block, id holds the
    // first view in the sequence that was not found.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.category_recycler_view;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_vrat_upwaas;
      RecyclerView rvVratUpwaas = ViewBindings.findChildViewById(rootView, id);
      if (rvVratUpwaas == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // causes a ClassCastException.
      return new ActivityVratAndUpwaasBinding((LinearLayout) rootView, categoryRecyclerView, ivBack, rvVratUpwaas);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing iv_back is
    // reported with a name ending in id/iv_back instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
