/*
 * View binding for a filter option row whose ConstraintLayout root holds a check box and a radio
 * button. bind requires both, checks them in that order, and throws naming the first one absent.
 * inflate attaches the row by hand when asked and then binds it.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

public final class ItemFilterOptionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatCheckBox checkBox;

  public final AppCompatRadioButton rdBtn;

  public ItemFilterOptionBinding(ConstraintLayout rootView, AppCompatCheckBox checkBox,
      AppCompatRadioButton rdBtn) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.rdBtn = rdBtn;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemFilterOptionBinding bind(View rootView) {
    int id;
    // This labelled block lets any failed lookup jump straight to the shared error path below,
    // with id recording which lookup failed.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.check_box);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.rd_btn;
      // Reached only when the check box was found, so if both views are missing the error names
      // check_box.
      AppCompatRadioButton rdBtn = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, R.id.rd_btn);
      if (rdBtn == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ItemFilterOptionBinding((ConstraintLayout) rootView, checkBox, rdBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemFilterOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFilterOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the item's own root, which bind needs.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.item_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
