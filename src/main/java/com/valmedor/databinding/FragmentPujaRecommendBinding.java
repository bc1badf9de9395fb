/*
 * Binds the fragment_puja_recommend layout: a nested no-record binding, a RecyclerView, and a
 * SwipeRefreshLayout with ID refresh, all required beneath a LinearLayout root. inflate produces
 * the view tree, and bind resolves the children in that order. The binding is created only once
 * every lookup succeeds; otherwise a NullPointerException names the first missing ID.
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
 * Binding for fragment_puja_recommend.xml (view binding form): holds the root and the views the callers read (pujaRecommendNoRecordLayout, recommendListRv, refresh).
 */
public final class FragmentPujaRecommendBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final NoRecordsLayoutBinding pujaRecommendNoRecordLayout;

  public final RecyclerView recommendListRv;

  public final SwipeRefreshLayout refresh;

  public FragmentPujaRecommendBinding(LinearLayout rootView, NoRecordsLayoutBinding pujaRecommendNoRecordLayout, RecyclerView recommendListRv, SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.pujaRecommendNoRecordLayout = pujaRecommendNoRecordLayout;
    this.recommendListRv = recommendListRv;
    this.refresh = refresh;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created without parent layout params and left detached.
   */
  public static FragmentPujaRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPujaRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_puja_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPujaRecommendBinding bind(View rootView) {
    int id;
    // The block is left only by a break on a failed lookup, because its last statement returns.
    // Falling out of it therefore means id names a view that was not found.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.puja_recommend_no_record_layout;
      View pujaRecommendNoRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (pujaRecommendNoRecordLayout == null) {
        break missingId;
      }
      // The nested binding is built before recommend_list_rv is searched. An exception from it
      // surfaces even if later views are also missing.
      NoRecordsLayoutBinding binding_pujaRecommendNoRecordLayout = NoRecordsLayoutBinding.bind(pujaRecommendNoRecordLayout);

      id = com.valmedor.tarot.card.reading.numerology.R.id.recommend_list_rv;
      RecyclerView recommendListRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendListRv == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else it throws ClassCastException.
      return new FragmentPujaRecommendBinding((LinearLayout) rootView, binding_pujaRecommendNoRecordLayout, recommendListRv, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with no view under ID refresh, the message ends with id/refresh, because that was
    // the last value written to id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
