package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutAdFreePriceItemBinding extends ViewDataBinding {
  /**
   * Assigned in the static block rather than inline, so it is not a compile-time constant and
   * readers fetch the field at run time.
   */
  public static final int DEFAULT_VALUE;

  public final RelativeLayout rootLayout;

  public final TextView tvRecommended;

  public final TextView tvPrice;

  public final TextView tvDuration;

  public final TextView tvDescription;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * tvDescription comes last. The subclass map lists its view under the ID tvdes at index 4.
   */
  public LayoutAdFreePriceItemBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout rootLayout, TextView tvRecommended, TextView tvPrice,
      TextView tvDuration, TextView tvDescription) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.tvRecommended = tvRecommended;
    this.tvPrice = tvPrice;
    this.tvDuration = tvDuration;
    this.tvDescription = tvDescription;
  }

}
