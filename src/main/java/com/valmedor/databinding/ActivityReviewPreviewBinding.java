/*
 * Declares the review-preview layout's binding type, with three typed views and static factories
 * that route through ViewDataBinding, which returns the subclass registered for the layout. Both
 * inflate overloads converge on inflateInternal with the default DataBindingComponent, and bind
 * wraps a view that is already inflated.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityReviewPreviewBinding extends ViewDataBinding {
  public final AppCompatRatingBar ratingBar;

  public final RecyclerView ratingPreview;

  public final TextView tvReview;

  public ActivityReviewPreviewBinding(DataBindingComponent bindingComponent, View root,
      AppCompatRatingBar ratingBar, RecyclerView ratingPreview, TextView tvReview) {
    // Local field count 0: this binding observes no fields, which matches the subclass returning
    // false from onFieldChange.
    super(bindingComponent, root, 0);
    this.ratingBar = ratingBar;
    this.ratingPreview = ratingPreview;
    this.tvReview = tvReview;
  }

  public static ActivityReviewPreviewBinding inflate(LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityReviewPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityReviewPreviewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_review_preview, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReviewPreviewBinding bind(View view) {
    // The cast assumes the view was inflated from activity_review_preview.
    return (ActivityReviewPreviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_review_preview);
  }
}
