/*
 * Wraps the product_detail_top_bar_sheet layout, giving typed access to two text views, an image
 * view and the root container. inflate builds the tree and passes it to bind, which finds the
 * three children by id and throws with the missing id's resource name if any is absent. The root
 * object is stored twice, as rootView and as topSheet.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for product_detail_top_bar_sheet.xml (view binding form): holds the root and the views the callers read (gemName, gemPrice, ivGem).
 */
public final class ProductDetailTopBarSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView gemName;

  public final AppCompatTextView gemPrice;

  public final AppCompatImageView ivGem;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments, so this
   * field has no lookup of its own.
   */
  public final ConstraintLayout topSheet;

  public ProductDetailTopBarSheetBinding(ConstraintLayout rootView, AppCompatTextView gemName, AppCompatTextView gemPrice, AppCompatImageView ivGem, ConstraintLayout topSheet) {
    this.rootView = rootView;
    this.gemName = gemName;
    this.gemPrice = gemPrice;
    this.ivGem = ivGem;
    this.topSheet = topSheet;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProductDetailTopBarSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches the root; when attachToParent is true it is added with addView
   * afterward, which needs a non-null parent.
   */
  public static ProductDetailTopBarSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.product_detail_top_bar_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three lookups run in the order gemName, gemPrice, ivGem. If both gemPrice and ivGem are
   * absent, the break happens at gemPrice and only that name appears in the exception.
   */
  public static ProductDetailTopBarSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.gemName;
      AppCompatTextView gemName = ViewBindings.findChildViewById(rootView, id);
      if (gemName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.gemPrice;
      AppCompatTextView gemPrice = ViewBindings.findChildViewById(rootView, id);
      if (gemPrice == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.ivGem;
      AppCompatImageView ivGem = ViewBindings.findChildViewById(rootView, id);
      if (ivGem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout twice, once for rootView and once for topSheet, so a
      // root of any other type throws ClassCastException here even after every child was found.
      return new ProductDetailTopBarSheetBinding((ConstraintLayout) rootView, gemName, gemPrice, ivGem, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
