/*
 * Wraps a view tree inflated from the fragment_astro_mall layout: a LinearLayout root with a
 * RecyclerView, a SwipeRefreshLayout and a nested no-records section. The nested section is
 * exposed as its own NoRecordsLayoutBinding rather than as a plain view. bind finds each part by
 * id in order and binds the nested section as soon as its root is found. A missing view ends the
 * process with a NullPointerException that names the id.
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
 * Binding for fragment_astro_mall.xml (view binding form): holds the root and the views the callers read (astroMallHistory, noRecordsLayout, swipeToRefresh).
 */
public final class FragmentAstroMallBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView astroMallHistory;

  /**
   * A child binding rather than a view, so callers reach the no-records views through its fields;
   * its root is the view found under no_records_layout.
   */
  public final NoRecordsLayoutBinding noRecordsLayout;

  public final SwipeRefreshLayout swipeToRefresh;

  public FragmentAstroMallBinding(LinearLayout rootView, RecyclerView astroMallHistory, NoRecordsLayoutBinding noRecordsLayout, SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.astroMallHistory = astroMallHistory;
    this.noRecordsLayout = noRecordsLayout;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAstroMallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAstroMallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Resolves layout parameters against the parent without attaching, and adds the root only when
    // attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_astro_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAstroMallBinding bind(View rootView) {
    // id follows each lookup so that the error path can name the missing view.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.astro_mall_history;
      RecyclerView astroMallHistory = ViewBindings.findChildViewById(rootView, id);
      if (astroMallHistory == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.no_records_layout;
      // Typed as a plain View because only the id is checked here; the nested binding below
      // resolves the section's own children.
      View noRecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsLayout == null) {
        break missingId;
      }
      // The nested bind runs before swipe_to_refresh is looked up, so any exception it throws
      // comes before that check and escapes this method unchanged.
      NoRecordsLayoutBinding binding_noRecordsLayout = NoRecordsLayoutBinding.bind(noRecordsLayout);

      id = com.valmedor.tarot.card.reading.numerology.R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the nested binding is stored in place of
      // the raw view.
      return new FragmentAstroMallBinding((LinearLayout) rootView, astroMallHistory, binding_noRecordsLayout, swipeToRefresh);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
