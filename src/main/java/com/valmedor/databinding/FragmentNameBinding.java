/*
 * Wraps the fragment_name layout: an editable text field et_name and a text view tv_next under a
 * LinearLayout root. inflate creates the tree, and bind looks up et_name and then tv_next,
 * building the binding only when both exist.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_name.xml (view binding form): holds the root and the views the callers read (etName, tvNext).
 */
public final class FragmentNameBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatEditText etName;

  public final AppCompatTextView tvNext;

  public FragmentNameBinding(LinearLayout rootView, AppCompatEditText etName, AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvNext = tvNext;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNameBinding bind(View rootView) {
    int id;
    // If et_name is missing, id still holds its value when the block is left. The exception then
    // names et_name, and tv_next is never searched.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else it throws
      // ClassCastException.
      return new FragmentNameBinding((LinearLayout) rootView, etName, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
