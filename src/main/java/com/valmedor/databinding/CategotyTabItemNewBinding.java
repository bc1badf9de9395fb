package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the tab's root and text view. It has no bind method, so both views must be passed to the
 * constructor.
 */
public final class CategotyTabItemNewBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView tvTabText;

  public CategotyTabItemNewBinding(LinearLayout rootView,
      AppCompatTextView tvTabText) {
    this.rootView = rootView;
    this.tvTabText = tvTabText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
