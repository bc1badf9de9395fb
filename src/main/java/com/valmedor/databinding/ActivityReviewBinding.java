/*
 * Wraps the inflated review screen so callers reach its list and count views as typed fields
 * instead of repeated lookups. Both inflate overloads end in bind, which looks up each required
 * child by id and builds the binding only when all are present; otherwise it throws an exception
 * naming the first id it could not find.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_review.xml (view binding form): holds the root and the views the callers read (reviewsList, totalReviewCount).
 */
public final class ActivityReviewBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to LinearLayout, so a root of another class fails there
   * with ClassCastException.
   */
  public final LinearLayout rootView;

  public final RecyclerView reviewsList;

  public final AppCompatTextView totalReviewCount;

  public ActivityReviewBinding(LinearLayout rootView, RecyclerView reviewsList, AppCompatTextView totalReviewCount) {
    this.rootView = rootView;
    this.reviewsList = reviewsList;
    this.totalReviewCount = totalReviewCount;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityReviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params; attaching
    // happens once, below. With attachToParent true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityReviewBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // absent.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.reviews_list;
      RecyclerView reviewsList = ViewBindings.findChildViewById(rootView, id);
      if (reviewsList == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.total_review_count;
      AppCompatTextView totalReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (totalReviewCount == null) {
        break missingId;
      }

      return new ActivityReviewBinding((LinearLayout) rootView, reviewsList, totalReviewCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
