package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method. Callers supply the root and radio button themselves, and neither is
 * null-checked.
 */
public final class ItemGemsFilterSubBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatRadioButton radioButton;

  public ItemGemsFilterSubBinding(ConstraintLayout rootView, AppCompatRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
