package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root ConstraintLayout is kept. The image view and linear layout passed to the
 * constructor are not stored.
 */
public final class CustomDialogYNotOfferFreeConsulatationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public CustomDialogYNotOfferFreeConsulatationBinding(ConstraintLayout rootView,
      AppCompatImageView imageView4, LinearLayout linearLayout) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
