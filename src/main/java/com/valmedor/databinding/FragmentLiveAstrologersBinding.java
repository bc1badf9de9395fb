/*
 * Wraps the live-astrologers screen's layout: a nested binding for the included no-records view,
 * the astrologer RecyclerView and its SwipeRefreshLayout. bind looks up the included view first
 * and binds it at once. It then checks the list and the refresh layout, and constructs this object
 * only if all three exist. A missing view throws with that view's resource name.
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
 * Binding for fragment_live_astrologers.xml (view binding form): holds the root and the views the callers read (noRecordView, rvLiveAstroList, swipeRefreshLiveAstroList).
 */
public final class FragmentLiveAstrologersBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Nested binding for the included no-records layout, found under the id noRecordView rather than
   * no_records_layout as in the other screens here.
   */
  public final NoRecordsLayoutBinding noRecordView;

  public final RecyclerView rvLiveAstroList;

  public final SwipeRefreshLayout swipeRefreshLiveAstroList;

  public FragmentLiveAstrologersBinding(LinearLayout rootView, NoRecordsLayoutBinding noRecordView, RecyclerView rvLiveAstroList, SwipeRefreshLayout swipeRefreshLiveAstroList) {
    this.rootView = rootView;
    this.noRecordView = noRecordView;
    this.rvLiveAstroList = rvLiveAstroList;
    this.swipeRefreshLiveAstroList = swipeRefreshLiveAstroList;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentLiveAstrologersBinding inflate(LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentLiveAstrologersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is this layout's own top view; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_live_astrologers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLiveAstrologersBinding bind(View rootView) {
    // id is reassigned before each lookup, so a break leaves it naming the view whose lookup
    // returned null.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.noRecordView;
      View noRecordView = ViewBindings.findChildViewById(rootView, id);
      if (noRecordView == null) {
        break missingId;
      }
      // The included view is bound here, before the remaining checks; if a later lookup fails,
      // this nested binding is dropped. Its own bind applies its checks to the included view's
      // children.
      NoRecordsLayoutBinding binding_noRecordView = NoRecordsLayoutBinding.bind(noRecordView);

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_live_astro_list;
      RecyclerView rvLiveAstroList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveAstroList == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.swipe_refresh_live_astro_list;
      SwipeRefreshLayout swipeRefreshLiveAstroList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLiveAstroList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentLiveAstrologersBinding((LinearLayout) rootView, binding_noRecordView, rvLiveAstroList, swipeRefreshLiveAstroList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
