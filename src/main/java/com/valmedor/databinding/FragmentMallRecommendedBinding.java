/*
 * Holds typed references to the views of the fragment_mall_recommended layout so callers skip
 * repeated lookups. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and builds the binding only when all three
 * are present. The no-record child is wrapped in its own NoRecordsLayoutBinding. A missing view
 * stops the lookup and raises a NullPointerException naming that ID.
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
 * Binding for fragment_mall_recommended.xml (view binding form): holds the root and the views the callers read (pujaRecommendNoRecordLayout, recommendListRv, swipeRefresh).
 */
public final class FragmentMallRecommendedBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Nested binding built from the child with ID puja_recommend_no_record_layout, so the views
   * inside it are reached through its own fields rather than through this class.
   */
  public final NoRecordsLayoutBinding pujaRecommendNoRecordLayout;

  public final RecyclerView recommendListRv;

  public final SwipeRefreshLayout swipeRefresh;

  public FragmentMallRecommendedBinding(LinearLayout rootView, NoRecordsLayoutBinding pujaRecommendNoRecordLayout, RecyclerView recommendListRv, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.pujaRecommendNoRecordLayout = pujaRecommendNoRecordLayout;
    this.recommendListRv = recommendListRv;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMallRecommendedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMallRecommendedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but a non-null parent still supplies layout params.
    // Adding happens below only on request, and then parent must not be null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_mall_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMallRecommendedBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw, with id still
    // holding the ID whose lookup failed.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.puja_recommend_no_record_layout;
      View pujaRecommendNoRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (pujaRecommendNoRecordLayout == null) {
        break missingId;
      }
      NoRecordsLayoutBinding binding_pujaRecommendNoRecordLayout = NoRecordsLayoutBinding.bind(pujaRecommendNoRecordLayout);

      id = com.valmedor.tarot.card.reading.numerology.R.id.recommend_list_rv;
      RecyclerView recommendListRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendListRv == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentMallRecommendedBinding((LinearLayout) rootView, binding_pujaRecommendNoRecordLayout, recommendListRv, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
