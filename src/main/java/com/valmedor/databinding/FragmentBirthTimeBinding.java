/*
 * Inflates or wraps the birth-time screen's layout and exposes its check box, time picker and next
 * text view as typed fields. Both inflate overloads end in bind. bind looks up the three views by
 * id in a fixed order and builds the object only when all of them are found. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_birth_time.xml (view binding form): holds the root and the views the callers read (cbDontKnowTime, timePicker, tvNext).
 */
public final class FragmentBirthTimeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatCheckBox cbDontKnowTime;

  public final TimePicker timePicker;

  public final AppCompatTextView tvNext;

  /**
   * Stores the views exactly as given, with no lookup or null check, so any caller other than bind
   * must pass views taken from a matching layout.
   */
  public FragmentBirthTimeBinding(LinearLayout rootView, AppCompatCheckBox cbDontKnowTime, TimePicker timePicker, AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.cbDontKnowTime = cbDontKnowTime;
    this.timePicker = timePicker;
    this.tvNext = tvNext;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBirthTimeBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentBirthTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so root is the layout's
    // own top view rather than the parent; it is added by hand below. When attachToParent is true,
    // parent must not be null, or addView fails.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_birth_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBirthTimeBinding bind(View rootView) {
    // id keeps the last id looked up, so when a lookup fails the labelled break leaves it naming
    // exactly that view for the exception message.
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.cb_dont_know_time;
      AppCompatCheckBox cbDontKnowTime = ViewBindings.findChildViewById(rootView, id);
      if (cbDontKnowTime == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new FragmentBirthTimeBinding((LinearLayout) rootView, cbDontKnowTime, timePicker, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
