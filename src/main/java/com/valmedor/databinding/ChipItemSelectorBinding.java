package com.valmedor.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

public final class ChipItemSelectorBinding implements ViewBinding {
  public final RadioButton firstRadioButton;

  public final RadioButton secondRadioButton;

  public ChipItemSelectorBinding(RadioButton firstRadioButton,
      RadioButton secondRadioButton) {
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
  }

  /**
   * The first radio button is the root, so the second one is reachable only through its own field.
   */
  @Override
  public final View getRoot() {
    return firstRadioButton;
  }
}
