package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the row root and its title. getRoot returns the same LinearLayout given to the
 * constructor.
 */
public final class VratAndUpwaasCategoryItemBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final AppCompatTextView title;

  public VratAndUpwaasCategoryItemBinding(LinearLayout rootView, AppCompatTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
