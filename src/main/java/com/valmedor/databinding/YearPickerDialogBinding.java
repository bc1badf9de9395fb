package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot is the only way to reach a view from this binding; it returns the root LinearLayout.
 */
public final class YearPickerDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  public YearPickerDialogBinding(LinearLayout rootView,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      NumberPicker yearPicker) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
