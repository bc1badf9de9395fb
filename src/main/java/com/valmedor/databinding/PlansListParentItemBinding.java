/*
 * Holds typed references to the views of the plans_list_parent_item layout: a ConstraintLayout
 * root, an offer view, a ribbon label, a nested RecyclerView and a text label. The inflate methods
 * build the view tree and pass it to bind. bind looks up each child by id and builds the holder
 * only when all four are found; otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class PlansListParentItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View offerView;

  public final AppCompatTextView ribbon;

  public final RecyclerView rvRechargePlanChild;

  public final AppCompatTextView tvOtherPlans;

  public PlansListParentItemBinding(ConstraintLayout rootView, View offerView,
      AppCompatTextView ribbon, RecyclerView rvRechargePlanChild,
      AppCompatTextView tvOtherPlans) {
    this.rootView = rootView;
    this.offerView = offerView;
    this.ribbon = ribbon;
    this.rvRechargePlanChild = rvRechargePlanChild;
    this.tvOtherPlans = tvOtherPlans;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PlansListParentItemBinding bind(View rootView) {
    // Each lookup records its id first so that a missing view can be named.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed, so reaching the return means every view was found. For example,
    // if ribbon is absent, offer_view passes, id becomes R.id.ribbon and the exception names that
    // resource.
    missingId: {
      id = R.id.offer_view;
      View offerView = ViewBindings.findChildViewById(rootView, id);
      if (offerView == null) {
        break missingId;
      }

      id = R.id.ribbon;
      AppCompatTextView ribbon = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      id = R.id.rv_recharge_plan_child;
      RecyclerView rvRechargePlanChild = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRechargePlanChild == null) {
        break missingId;
      }

      id = R.id.tv_other_plans;
      AppCompatTextView tvOtherPlans = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPlans == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PlansListParentItemBinding((ConstraintLayout) rootView, offerView, ribbon,
          rvRechargePlanChild, tvOtherPlans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PlansListParentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlansListParentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflated root itself is returned and parent only
    // supplies layout parameters; attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.plans_list_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
