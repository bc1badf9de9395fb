/*
 * Wraps the review row layout, exposing a name, a date, a menu icon, a rating bar and a
 * description as typed fields. A holder is built through inflate and then bind, or through bind
 * alone on an existing tree. bind runs five lookups by id and stops at the first that returns
 * null.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for psy_reviews_items.xml (view binding form): holds the root and the views the callers read (customerName, date, ivMenu, rating, reviewDesc).
 */
public final class PsyReviewsItemsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView customerName;

  public final AppCompatTextView date;

  public final AppCompatImageView ivMenu;

  public final AppCompatRatingBar rating;

  public final AppCompatTextView reviewDesc;

  /**
   * Performs no checks; bind is the path that ensures all five children are non-null before
   * calling this.
   */
  public PsyReviewsItemsBinding(LinearLayout rootView, AppCompatTextView customerName, AppCompatTextView date, AppCompatImageView ivMenu, AppCompatRatingBar rating, AppCompatTextView reviewDesc) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.date = date;
    this.ivMenu = ivMenu;
    this.rating = rating;
    this.reviewDesc = reviewDesc;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root starts without parent layout params and
   * stays detached.
   */
  public static PsyReviewsItemsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PsyReviewsItemsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.psy_reviews_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup returns a generic type that is cast where it is assigned. For example, if the view
   * found under rating is not an AppCompatRatingBar, a ClassCastException is thrown here rather
   * than the missing-view exception below.
   */
  public static PsyReviewsItemsBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.customer_name;
      AppCompatTextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rating;
      AppCompatRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.review_desc;
      AppCompatTextView reviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (reviewDesc == null) {
        break missingId;
      }

      return new PsyReviewsItemsBinding((LinearLayout) rootView, customerName, date, ivMenu, rating, reviewDesc);
    }
    // This line is reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name, and the NullPointerException carries that name as a message rather
    // than coming from a null dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
