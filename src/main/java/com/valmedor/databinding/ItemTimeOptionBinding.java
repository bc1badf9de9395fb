package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root and timeTv share a type. The constructor stores each as passed, even if it is the same
 * instance twice.
 */
public final class ItemTimeOptionBinding implements ViewBinding {
  public final AppCompatTextView rootView;

  public final AppCompatTextView timeTv;

  public ItemTimeOptionBinding(AppCompatTextView rootView, AppCompatTextView timeTv) {
    this.rootView = rootView;
    this.timeTv = timeTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
