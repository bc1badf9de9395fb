package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the shared toolbar layout. It holds the left and right layouts and the title
 * view, which stay fixed after construction.
 */
public abstract class CommonToolbarBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final RelativeLayout leftLayout;

  public final RelativeLayout rightLayout;

  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public CommonToolbarBinding(DataBindingComponent component, View view,
      RelativeLayout leftLayout, RelativeLayout rightLayout, TextView titleView) {
    super(0, view, component);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleView = titleView;
  }
}
