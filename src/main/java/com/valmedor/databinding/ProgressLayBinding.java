/*
 * Wraps the progress_lay layout, whose root RelativeLayout is its only bound view; inflate builds
 * the tree and hands it to bind, which does no child lookups.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ProgressLayBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ProgressLayBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ProgressLayBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only null is checked above; a root that is not a RelativeLayout fails here with
    // ClassCastException.
    return new ProgressLayBinding((RelativeLayout) rootView);
  }

  public static ProgressLayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProgressLayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout parameters here, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(com.valmedor.tarot.card.reading.numerology.R.layout.progress_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
