/*
 * Inflates or wraps the city screen's layout and exposes its recent-search list and three text
 * views as typed fields. The inflate overloads feed bind. bind checks the four ids in a fixed
 * order: the list first, then tv_city, tv_next and tv_recent_search. It constructs the object only
 * when every lookup succeeds; the first missing view ends the chain and is named in a
 * NullPointerException.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_city.xml (view binding form): holds the root and the views the callers read (rvRecentSearch, tvCity, tvNext, tvRecentSearch).
 */
public final class FragmentCityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RecyclerView rvRecentSearch;

  public final AppCompatTextView tvCity;

  public final AppCompatTextView tvNext;

  public final AppCompatTextView tvRecentSearch;

  /**
   * Stores the views exactly as given, so callers other than bind are responsible for passing
   * views from this layout.
   */
  public FragmentCityBinding(LinearLayout rootView, RecyclerView rvRecentSearch, AppCompatTextView tvCity, AppCompatTextView tvNext, AppCompatTextView tvRecentSearch) {
    this.rootView = rootView;
    this.rvRecentSearch = rvRecentSearch;
    this.tvCity = tvCity;
    this.tvNext = tvNext;
    this.tvRecentSearch = tvRecentSearch;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentCityBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and false, so the new view gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static FragmentCityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, then adds the view by hand below, so the method returns
    // this layout's own root rather than the parent. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCityBinding bind(View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if only tv_next is absent, the message names tv_next.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.rv_recent_search;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_recent_search;
      AppCompatTextView tvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentCityBinding((LinearLayout) rootView, rvRecentSearch, tvCity, tvNext, tvRecentSearch);
    }
    // getResourceName converts the failing id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
