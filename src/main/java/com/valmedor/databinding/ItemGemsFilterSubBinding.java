/*
 * View binding for a single-option row: a ConstraintLayout root holding one required radio button.
 * inflate builds the row detached, adds it to the parent only when asked, and passes the row's
 * root to bind.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  public static ItemGemsFilterSubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGemsFilterSubBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_gems_filter_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGemsFilterSubBinding bind(View rootView) {
    int id;
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.radio_button;
      // The result type is inferred from the variable, so no explicit cast appears. A view of
      // another type with this ID still fails at the assignment with ClassCastException.
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ItemGemsFilterSubBinding((ConstraintLayout) rootView, radioButton);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
