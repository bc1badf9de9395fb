/*
 * Wraps a layout whose root is itself a RadioButton: bind casts the root and stores that same view
 * in both fields, and getRoot returns it.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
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

  @Override
  public final View getRoot() {
    return firstRadioButton;
  }

  public static ChipItemSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChipItemSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only when asked, so a null parent is
    // allowed only with attachToParent false.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.chip_item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChipItemSelectorBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RadioButton secondRadioButton = (RadioButton) rootView;
    // Both arguments are the one root view, so firstRadioButton and secondRadioButton refer to the
    // same RadioButton.
    return new ChipItemSelectorBinding(secondRadioButton, secondRadioButton);
  }
}
