/*
 * Wraps a view tree inflated from the fragment_birth layout: a LinearLayout root holding a
 * DatePicker and a text view. inflate creates the tree, and bind checks date_picker first and then
 * tv_next. bind builds the binding only when both are found; otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_birth.xml (view binding form): holds the root and the views the callers read (datePicker, tvNext).
 */
public final class FragmentBirthBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The binding only exposes the picker; callers must read and set its date.
   */
  public final DatePicker datePicker;

  public final AppCompatTextView tvNext;

  public FragmentBirthBinding(LinearLayout rootView, DatePicker datePicker, AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.tvNext = tvNext;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBirthBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBirthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters, and attaching happens only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBirthBinding bind(View rootView) {
    int id;
    // Either failed lookup leaves this block with id pointing at the missing view.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.date_picker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be that class.
      return new FragmentBirthBinding((LinearLayout) rootView, datePicker, tvNext);
    }
    // The exception message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
