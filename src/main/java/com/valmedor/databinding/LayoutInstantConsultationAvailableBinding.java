package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root LinearLayout. getRoot returns the instance passed to the constructor.
 */
public final class LayoutInstantConsultationAvailableBinding implements ViewBinding {
  public final LinearLayout rootView;

  public LayoutInstantConsultationAvailableBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
