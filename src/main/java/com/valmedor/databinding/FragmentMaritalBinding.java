/*
 * Wraps the fragment_marital layout, whose LinearLayout root must contain three text views with
 * IDs tv_married, tv_next and tv_unmarried. inflate creates the tree and passes it to bind. bind
 * fetches the three children in that order and returns a binding only if all exist; otherwise it
 * throws, naming the first missing ID.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_marital.xml (view binding form): holds the root and the views the callers read (tvMarried, tvNext, tvUnmarried).
 */
public final class FragmentMaritalBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatTextView tvMarried;

  public final AppCompatTextView tvNext;

  public final AppCompatTextView tvUnmarried;

  public FragmentMaritalBinding(LinearLayout rootView, AppCompatTextView tvMarried, AppCompatTextView tvNext, AppCompatTextView tvUnmarried) {
    this.rootView = rootView;
    this.tvMarried = tvMarried;
    this.tvNext = tvNext;
    this.tvUnmarried = tvUnmarried;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentMaritalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling with attachToParent true and a null parent fails at addView with a
   * NullPointerException. The inflater itself never attaches the root.
   */
  public static FragmentMaritalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.fragment_marital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMaritalBinding bind(View rootView) {
    int id;
    // Example: if tv_married is found but tv_next is not, id is left at R.id.tv_next and the block
    // is exited early. tv_unmarried is never looked up, and the message ends with tv_next's full
    // resource name.
    missingId: {
      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_married;
      AppCompatTextView tvMarried = ViewBindings.findChildViewById(rootView, id);
      if (tvMarried == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = com.valmedor.tarot.card.reading.numerology.R.id.tv_unmarried;
      AppCompatTextView tvUnmarried = ViewBindings.findChildViewById(rootView, id);
      if (tvUnmarried == null) {
        break missingId;
      }

      return new FragmentMaritalBinding((LinearLayout) rootView, tvMarried, tvNext, tvUnmarried);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
