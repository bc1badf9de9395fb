/*
 * View binding for a layout whose only exposed view is its LinearLayout root; inflate builds the
 * view and bind wraps it without looking up any children.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LayoutInstantConsultationAvailableBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutInstantConsultationAvailableBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutInstantConsultationAvailableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutInstantConsultationAvailableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; attaching is done
    // separately below so bind always receives the inflated root.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.layout_instant_consultation_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInstantConsultationAvailableBinding bind(View rootView) {
    {
      // The cast fails with ClassCastException if the view is not a LinearLayout.
      return new LayoutInstantConsultationAvailableBinding((LinearLayout) rootView);
    }
  }
}
