/*
 * Wraps the consumed-deals screen's layout: a deals RecyclerView, a nested binding for the
 * included no-records layout, and a SwipeRefreshLayout. bind looks the views up in that order and
 * binds the included layout as soon as its view is found. It constructs this object only after all
 * three checks pass. Any missing view throws a NullPointerException naming the id that failed.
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
 * Binding for fragment_consumed.xml (view binding form): holds the root and the views the callers read (dealsRecycler, noRecordsLayout, swipeRefresh).
 */
public final class FragmentConsumedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView dealsRecycler;

  public final NoRecordsLayoutBinding noRecordsLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public FragmentConsumedBinding(LinearLayout rootView, RecyclerView dealsRecycler, NoRecordsLayoutBinding noRecordsLayout, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.dealsRecycler = dealsRecycler;
    this.noRecordsLayout = noRecordsLayout;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentConsumedBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FragmentConsumedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that root is the layout's top view; attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_consumed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentConsumedBinding bind(View rootView) {
    // id tracks the id of the current lookup, so a break leaves it pointing at the view that was
    // not found.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.deals_recycler;
      RecyclerView dealsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecycler == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.no_records_layout;
      View noRecordsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsLayout == null) {
        break missingId;
      }
      // The nested binding is created before swipeRefresh is checked, so it is discarded if that
      // later lookup fails. NoRecordsLayoutBinding.bind applies its own checks to the included
      // view's children.
      NoRecordsLayoutBinding binding_noRecordsLayout = NoRecordsLayoutBinding.bind(noRecordsLayout);

      id = com.valmedor.tarot.card.reading.numerology.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentConsumedBinding((LinearLayout) rootView, dealsRecycler, binding_noRecordsLayout, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
