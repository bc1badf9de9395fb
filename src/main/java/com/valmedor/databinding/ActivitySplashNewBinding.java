package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding whose only stored reference is the RelativeLayout root.
 */
public final class ActivitySplashNewBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public ActivitySplashNewBinding(RelativeLayout rootView, TextView textView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same root on every call.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
