/*
 * Wraps the inflated free-expert bottom sheet, where the root ConstraintLayout serves as both
 * rootView and offerBottomSheet and one LinearLayout child is required. Inflate produces the tree
 * and passes it to bind, which resolves that child or throws with its resource name.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for connect_free_expert_bottom_sheet.xml (view binding form): holds the root and the views the callers read (tvNext).
 */
public final class ConnectFreeExpertBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The same instance as rootView, since bind passes the cast root for both fields.
   */
  public final ConstraintLayout offerBottomSheet;

  /**
   * Typed as LinearLayout, so the tv_next element must be a LinearLayout for the lookup's
   * assignment to pass.
   */
  public final LinearLayout tvNext;

  public ConnectFreeExpertBottomSheetBinding(ConstraintLayout rootView, ConstraintLayout offerBottomSheet, LinearLayout tvNext) {
    this.rootView = rootView;
    this.offerBottomSheet = offerBottomSheet;
    this.tvNext = tvNext;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConnectFreeExpertBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConnectFreeExpertBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.connect_free_expert_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConnectFreeExpertBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_next;
      // The layout's root view is not a candidate for this lookup; tv_next must sit among the
      // root's children.
      LinearLayout tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only after tv_next is found; the single cast root fills both ConstraintLayout
      // fields.
      return new ConnectFreeExpertBottomSheetBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
