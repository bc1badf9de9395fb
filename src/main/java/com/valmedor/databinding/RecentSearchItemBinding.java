package com.valmedor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView. rootView and label are stored separately, as passed by the
 * caller.
 */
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
}
