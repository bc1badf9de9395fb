/*
 * Binds a history list row that shows a session's id, category, charge, rating and a view-detail
 * link, separated by two divider lines. bind checks ten children in order and throws a
 * NullPointerException naming the first missing one. Eight of the views found, plus the root, go
 * to the constructor. The inflate methods create the row and pass it to bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * All fields are final and non-null, because only bind creates instances and only after every
 * lookup succeeds.
 */
public final class PriveRaHistoryItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * line and line2 are plain Views, so any view type with those ids satisfies bind.
   */
  public final View line;

  public final View line2;

  public final LinearLayout rate;

  /**
   * The rating bar is stored next to its rate container, so callers can set the value and the
   * container's visibility separately.
   */
  public final AppCompatRatingBar rating;

  public final AppCompatTextView tvCategory;

  public final AppCompatTextView tvCharged;

  public final AppCompatTextView tvSessionId;

  public final AppCompatTextView tvViewDetail;

  public PriveRaHistoryItemBinding(RelativeLayout rootView, View line,
      View line2, LinearLayout rate, AppCompatRatingBar rating,
      AppCompatTextView tvCategory, AppCompatTextView tvCharged,
      AppCompatTextView tvSessionId, AppCompatTextView tvViewDetail) {
    this.rootView = rootView;
    this.line = line;
    this.line2 = line2;
    this.rate = rate;
    this.rating = rating;
    this.tvCategory = tvCategory;
    this.tvCharged = tvCharged;
    this.tvSessionId = tvSessionId;
    this.tvViewDetail = tvViewDetail;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Each id is assigned before its lookup, so a break reports exactly the missing view; for
   * example, with cvMainExpertView present and line absent, the message names line.
   */
  public static PriveRaHistoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      // cvMainExpertView must exist but is not stored; the same holds for ll_session_details.
      id = R.id.cvMainExpertView;
      CardView cvMainExpertView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMainExpertView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_session_details;
      LinearLayout llSessionDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSessionDetails == null) {
        break missingId;
      }

      id = R.id.rate;
      LinearLayout rate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rating;
      AppCompatRatingBar rating = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tv_category;
      AppCompatTextView tvCategory = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_charged;
      AppCompatTextView tvCharged = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharged == null) {
        break missingId;
      }

      id = R.id.tv_session_id;
      AppCompatTextView tvSessionId = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSessionId == null) {
        break missingId;
      }

      id = R.id.tv_view_detail;
      AppCompatTextView tvViewDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new PriveRaHistoryItemBinding((RelativeLayout) rootView, line, line2, rate, rating,
          tvCategory, tvCharged, tvSessionId, tvViewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent means the row gets no layout params from a container until it is added
   * somewhere.
   */
  public static PriveRaHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PriveRaHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params, and attachToParent adds the root
    // afterwards; that case needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.prive_ra_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
