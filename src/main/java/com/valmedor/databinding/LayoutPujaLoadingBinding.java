/*
 * Holds the loading layout's root frame and its progress bar. inflate creates the tree and passes
 * it to bind, which finds the progress bar by id and throws if it is missing, so the binding
 * always holds both views.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmedor.tarot.card.reading.numerology.R;

/**
 * Binding for layout_puja_loading.xml: the full-screen spinner shown while the group puja room is joined.
 */
public final class LayoutPujaLoadingBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ProgressBar loadingProgress;

  public LayoutPujaLoadingBinding(FrameLayout rootView, ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.loadingProgress = loadingProgress;
  }

  @Override
  public final FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutPujaLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPujaLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added to it below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_puja_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPujaLoadingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the unchecked cast throws ClassCastException otherwise.
      return new LayoutPujaLoadingBinding((FrameLayout) rootView, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
