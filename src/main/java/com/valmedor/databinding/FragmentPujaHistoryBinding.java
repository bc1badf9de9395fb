/*
 * Wraps the fragment_puja_history layout, which needs a RecyclerView, a no-records child and a
 * SwipeRefreshLayout under a LinearLayout root. inflate builds the tree, and bind fetches the
 * three children in that order. The no-records child becomes a nested NoRecordsLayoutBinding
 * before the next lookup runs. Any missing child ends binding with a NullPointerException naming
 * its ID.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_puja_history.xml (view binding form): holds the root and the views the callers read (historyRecycler, noRecordsLayout, pujaSwipeRefresh).
 */
public final class FragmentPujaHistoryBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView historyRecycler;

  /**
   * A nested binding rather than a plain view, so the views inside no_records_layout are reached
   * through its own fields.
   */
  public final NoRecordsLayoutBinding noRecordsLayout;

  public final SwipeRefreshLayout pujaSwipeRefresh;

  public FragmentPujaHistoryBinding(LinearLayout rootView, RecyclerView historyRecycler, NoRecordsLayoutBinding noRecordsLayout, SwipeRefreshLayout pujaSwipeRefresh) {
    this.rootView = rootView;
    this.historyRecycler = historyRecycler;
    this.noRecordsLayout = noRecordsLayout;
    this.pujaSwipeRefresh = pujaSwipeRefresh;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPujaHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached. When attachToParent is true, parent must be non-null for the
   * addView call.
   */
  public static FragmentPujaHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_puja_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPujaHistoryBinding bind(View rootView) {
    int id;
    // The order is history_recycler, no_records_layout, puja_swipe_refresh. When several are
    // absent, only the first in that order is reported.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.history_recycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.no_records_layout;
      // Fetched as a plain View and handed to NoRecordsLayoutBinding.bind. Any exception from that
      // call is not caught here and propagates out of this method.
      View noRecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsLayout == null) {
        break missingId;
      }
      NoRecordsLayoutBinding binding_noRecordsLayout = NoRecordsLayoutBinding.bind(noRecordsLayout);

      id = com.valmedor.tarot.card.reading.numerology.R.id.puja_swipe_refresh;
      SwipeRefreshLayout pujaSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pujaSwipeRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentPujaHistoryBinding((LinearLayout) rootView, historyRecycler, binding_noRecordsLayout, pujaSwipeRefresh);
    }
    // Example: if puja_swipe_refresh alone is missing, the first two lookups succeed and id holds
    // its value here, so the message ends with id/puja_swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
