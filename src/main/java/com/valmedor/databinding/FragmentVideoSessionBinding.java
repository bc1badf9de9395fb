/*
 * Wraps the fragment_video_session layout, whose LinearLayout root must hold a no-record child, a
 * RecyclerView and a SwipeRefreshLayout. inflate builds the tree and passes it to bind. bind looks
 * the children up in that order and turns the first one into a nested NoRecordsLayoutBinding. If
 * any lookup fails, no binding is made and a NullPointerException names the missing ID.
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
 * Binding for fragment_video_session.xml (view binding form): holds the root and the views the callers read (noRecordView, rvSessionHistory, swipeRefreshLiveAstroList).
 */
public final class FragmentVideoSessionBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * A nested binding for the child with ID noRecordView. Its inner views are reached through that
   * binding's fields.
   */
  public final NoRecordsLayoutBinding noRecordView;

  public final RecyclerView rvSessionHistory;

  public final SwipeRefreshLayout swipeRefreshLiveAstroList;

  public FragmentVideoSessionBinding(LinearLayout rootView, NoRecordsLayoutBinding noRecordView, RecyclerView rvSessionHistory, SwipeRefreshLayout swipeRefreshLiveAstroList) {
    this.rootView = rootView;
    this.noRecordView = noRecordView;
    this.rvSessionHistory = rvSessionHistory;
    this.swipeRefreshLiveAstroList = swipeRefreshLiveAstroList;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentVideoSessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVideoSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so a null parent is allowed only when it is false.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_video_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoSessionBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order is noRecordView, rv_session_history, swipe_refresh_live_astro_list. When
      // several are absent, only the first in this order is reported.
      id = com.valmedor.tarot.card.reading.numerology.R.id.noRecordView;
      View noRecordView = ViewBindings.findChildViewById(rootView, id);
      if (noRecordView == null) {
        break missingId;
      }
      // NoRecordsLayoutBinding.bind runs before the RecyclerView is searched. An exception it
      // throws propagates from here unchanged.
      NoRecordsLayoutBinding binding_noRecordView = NoRecordsLayoutBinding.bind(noRecordView);

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_session_history;
      RecyclerView rvSessionHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionHistory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.swipe_refresh_live_astro_list;
      SwipeRefreshLayout swipeRefreshLiveAstroList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLiveAstroList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentVideoSessionBinding((LinearLayout) rootView, binding_noRecordView, rvSessionHistory, swipeRefreshLiveAstroList);
    }
    // Reached only through a break; getResourceName gives the full name of the ID that failed, for
    // use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
