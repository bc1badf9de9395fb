package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only its RelativeLayout root, through rootView and getRoot().
 */
public final class PujaBookSuccessDialogBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Only rootView is stored. The four text views never reach a field.
   */
  public PujaBookSuccessDialogBinding(RelativeLayout rootView,
      AppCompatTextView actionBtn, AppCompatTextView content,
      AppCompatTextView extraText, AppCompatTextView title) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
