/*
 * View binding for a filter item row with a RelativeLayout root, two RelativeLayouts, two name
 * text views and a plain View. bind looks up each child in a fixed order and stops at the first
 * one missing, turning its ID into the message of a NullPointerException. inflate builds the tree,
 * attaches it by hand when asked, and delegates to bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class ItemFilterMainBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final RelativeLayout rlSelected;

  public final RelativeLayout rlUnselected;

  public final TextView tvNameFilter;

  public final TextView tvNameFilterr;

  public final View view1;

  public ItemFilterMainBinding(RelativeLayout rootView, RelativeLayout rlSelected,
      RelativeLayout rlUnselected, TextView tvNameFilter, TextView tvNameFilterr, View view1) {
    this.rootView = rootView;
    this.rlSelected = rlSelected;
    this.rlUnselected = rlUnselected;
    this.tvNameFilter = tvNameFilter;
    this.tvNameFilterr = tvNameFilterr;
    this.view1 = view1;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemFilterMainBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.rl_selected;
      RelativeLayout rlSelected = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_selected);
      if (rlSelected == null) {
        break missingId;
      }

      id = R.id.rl_unselected;
      RelativeLayout rlUnselected = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_unselected);
      if (rlUnselected == null) {
        break missingId;
      }

      id = R.id.tv_name_filter;
      TextView tvNameFilter = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name_filter);
      if (tvNameFilter == null) {
        break missingId;
      }

      id = R.id.tv_name_filterr;
      TextView tvNameFilterr = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name_filterr);
      if (tvNameFilterr == null) {
        break missingId;
      }

      // Looked up as a plain View, so no cast is needed and any view type with this ID is
      // accepted.
      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, R.id.view_1);
      if (view1 == null) {
        break missingId;
      }

      return new ItemFilterMainBinding((RelativeLayout) rootView, rlSelected, rlUnselected,
          tvNameFilter, tvNameFilterr, view1);
    }
    // Example: if rl_selected and rl_unselected exist but tv_name_filter does not, the third break
    // lands here with id equal to R.id.tv_name_filter. The later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemFilterMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilterMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. attachToParent true needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_filter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
