/*
 * Wraps a dialog layout with a ConstraintLayout root. bind requires two children, an image view
 * and a LinearLayout, and throws a NullPointerException naming the first one missing; otherwise it
 * builds the binding. Only the root is kept, and the children it finds are passed to the
 * constructor but not stored.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CustomDialogYNotOfferFreeConsulatationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The image and layout parameters are accepted but not stored, so callers reach those views only
   * through getRoot.
   */
  public CustomDialogYNotOfferFreeConsulatationBinding(ConstraintLayout rootView,
      AppCompatImageView imageView4, LinearLayout linearLayout) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static CustomDialogYNotOfferFreeConsulatationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomDialogYNotOfferFreeConsulatationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.custom_dialog_y_not_offer_free_consulatation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomDialogYNotOfferFreeConsulatationBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.image_view4;
      // findChildViewById is generic, so the result takes the target type at assignment with no
      // explicit cast.
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new CustomDialogYNotOfferFreeConsulatationBinding((ConstraintLayout) rootView, imageView4, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
