package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding that holds the root layout and the common toolbar. It has no dirty-state
 * tracking.
 */
public final class ActivityPassKeyInfoBinding implements ViewBinding {

  public final RelativeLayout rootLayout;

  public ActivityPassKeyInfoBinding(RelativeLayout rootLayout, CommonToolbarBinding toolbar) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  public final CommonToolbarBinding toolbar;

  @Override
  public final View getRoot() {
    return rootLayout;
  }
}
