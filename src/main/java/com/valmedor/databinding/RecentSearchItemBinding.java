/*
 * Binds the recent_search_item layout, whose root view is itself a single TextView, so the root
 * and the label are the same object.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RecentSearchItemBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView label;

  public RecentSearchItemBinding(TextView rootView, TextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static RecentSearchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecentSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the TextView root itself is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.recent_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecentSearchItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is cast to TextView and passed as both rootView and label; a root of another type
    // throws ClassCastException.
    TextView label = (TextView) rootView;
    return new RecentSearchItemBinding(label, label);
  }
}
