/*
 * View binding for the year picker dialog. inflate creates the LinearLayout root and hands it to
 * bind, which requires a title, a subtitle and a NumberPicker before it builds the binding.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class YearPickerDialogBinding implements ViewBinding {

  public final LinearLayout rootView;

  /**
   * Only the root is stored; the three views passed in are not kept in fields.
   */
  public YearPickerDialogBinding(LinearLayout rootView,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      NumberPicker yearPicker) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static YearPickerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YearPickerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.year_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YearPickerDialogBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so a failed one breaks out carrying the missing view's id.
    // Checking stops at the first absent view, in the order title, subtitle, picker.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.year_picker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // ClassCastException arises here if the root is not a LinearLayout, or at a lookup above if
      // a view has another type.
      return new YearPickerDialogBinding((LinearLayout) rootView, titleText, subtitleText, yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
