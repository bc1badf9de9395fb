/*
 * Wraps the live-session screen's layout: a history RecyclerView and its SwipeRefreshLayout, a
 * ProgressBar, an inner LinearLayout, and a nested binding for the included no-records layout.
 * bind looks up the five ids in order and binds the included layout last. It constructs the object
 * only when every lookup succeeds. The first missing view ends the chain and is named in a
 * NullPointerException.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_live_session.xml (view binding form): holds the root and the views the callers read (liveHistory, liveHistorySwipe, liveReviewProgress, liveReviewSession, noRecordsLayout).
 */
public final class FragmentLiveSessionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView liveHistory;

  public final SwipeRefreshLayout liveHistorySwipe;

  public final ProgressBar liveReviewProgress;

  /**
   * A LinearLayout inside the layout, separate from rootView even though both have the same type.
   */
  public final LinearLayout liveReviewSession;

  public final NoRecordsLayoutBinding noRecordsLayout;

  /**
   * Stores the views as given, with no lookups or null checks.
   */
  public FragmentLiveSessionBinding(LinearLayout rootView, RecyclerView liveHistory, SwipeRefreshLayout liveHistorySwipe, ProgressBar liveReviewProgress, LinearLayout liveReviewSession, NoRecordsLayoutBinding noRecordsLayout) {
    this.rootView = rootView;
    this.liveHistory = liveHistory;
    this.liveHistorySwipe = liveHistorySwipe;
    this.liveReviewProgress = liveReviewProgress;
    this.liveReviewSession = liveReviewSession;
    this.noRecordsLayout = noRecordsLayout;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLiveSessionBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is created detached.
    return inflate(inflater, null, false);
  }

  public static FragmentLiveSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned root is the layout's own top view;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_live_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLiveSessionBinding bind(View rootView) {
    // id holds the id of the current lookup, so a break leaves it on the failing view. For
    // example, if live_review_progress is absent, that id is named even if later views are also
    // missing.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.live_history;
      RecyclerView liveHistory = ViewBindings.findChildViewById(rootView, id);
      if (liveHistory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.live_history_swipe;
      SwipeRefreshLayout liveHistorySwipe = ViewBindings.findChildViewById(rootView, id);
      if (liveHistorySwipe == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.live_review_progress;
      ProgressBar liveReviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (liveReviewProgress == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.live_review_session;
      // The lookup is typed by the receiving variable, so the view with this id is expected to be
      // a LinearLayout.
      LinearLayout liveReviewSession = ViewBindings.findChildViewById(rootView, id);
      if (liveReviewSession == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.no_records_layout;
      View noRecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsLayout == null) {
        break missingId;
      }
      // NoRecordsLayoutBinding.bind checks the included layout's own children, so its failures
      // also surface when this screen is bound.
      NoRecordsLayoutBinding binding_noRecordsLayout = NoRecordsLayoutBinding.bind(noRecordsLayout);

      // The cast requires the root passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentLiveSessionBinding((LinearLayout) rootView, liveHistory, liveHistorySwipe, liveReviewProgress, liveReviewSession, binding_noRecordsLayout);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
