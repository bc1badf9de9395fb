/*
 * Gives typed access to the saved-list screen's views under a LinearLayout root: an image view, a
 * RelativeLayout, a RecyclerView, an edit text, a Shimmer frame, a SwipeRefreshLayout, a TabLayout
 * and a text view. Both inflate overloads end in bind, which resolves the eight views in a fixed
 * order. It builds the binding only when all eight are found; otherwise it throws, naming the
 * first missing id.
 */
package com.syradex.dashakundli.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_save_calrolix.xml (view binding form): holds the root and the views the callers read (cleanClear, rlViewSearch, rvSaveCalrolixList, searchView, shimmerLayout, srLayout, ...).
 */
public final class FragmentSaveCalrolixBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatImageView cleanClear;

  public final RelativeLayout rlViewSearch;

  public final RecyclerView rvSaveCalrolixList;

  public final AppCompatEditText searchView;

  public final ShimmerFrameLayout shimmerLayout;

  public final SwipeRefreshLayout srLayout;

  public final TabLayout tabLayout;

  public final AppCompatTextView tvResultNotFound;

  /**
   * Performs no null checks; bind is the path that guarantees non-null views. The argument order
   * must match the field list.
   */
  public FragmentSaveCalrolixBinding(LinearLayout rootView, AppCompatImageView cleanClear, RelativeLayout rlViewSearch, RecyclerView rvSaveCalrolixList, AppCompatEditText searchView, ShimmerFrameLayout shimmerLayout, SwipeRefreshLayout srLayout, TabLayout tabLayout, AppCompatTextView tvResultNotFound) {
    this.rootView = rootView;
    this.cleanClear = cleanClear;
    this.rlViewSearch = rlViewSearch;
    this.rvSaveCalrolixList = rvSaveCalrolixList;
    this.searchView = searchView;
    this.shimmerLayout = shimmerLayout;
    this.srLayout = srLayout;
    this.tabLayout = tabLayout;
    this.tvResultNotFound = tvResultNotFound;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params until it is added somewhere.
   */
  public static FragmentSaveCalrolixBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSaveCalrolixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater itself; the manual addView below does the
    // attaching. A true flag with a null parent fails there.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_save_calrolix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSaveCalrolixBinding bind(View rootView) {
    // Kept outside the labeled block so it still names the failed lookup after a break.
    int id;
    missingId: {
      // Each step sets id before searching, so the first missing view in this order is the one
      // reported; for example, a missing shimmerLayout stops the search before sr_layout,
      // tabLayout and tv_result_not_found are looked up.
      id = com.valmedor.tarot.card.reading.numerology.R.id.clean_clear;
      AppCompatImageView cleanClear = ViewBindings.findChildViewById(rootView, id);
      if (cleanClear == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rl_view_search;
      RelativeLayout rlViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlViewSearch == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_save_calrolix_list;
      RecyclerView rvSaveCalrolixList = ViewBindings.findChildViewById(rootView, id);
      if (rvSaveCalrolixList == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.searchView;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_result_not_found;
      AppCompatTextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvResultNotFound == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentSaveCalrolixBinding((LinearLayout) rootView, cleanClear, rlViewSearch, rvSaveCalrolixList, searchView, shimmerLayout, srLayout, tabLayout, tvResultNotFound);
    }
    // getResourceName turns the failed numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
