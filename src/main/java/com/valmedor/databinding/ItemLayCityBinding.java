package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain holder for the root and the city text view. It does no lookup, so a null argument is
 * stored as is.
 */
public final class ItemLayCityBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final TextView cityTv;

  public ItemLayCityBinding(RelativeLayout rootView, TextView cityTv) {
    this.rootView = rootView;
    this.cityTv = cityTv;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

}
