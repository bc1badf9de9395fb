/*
 * Declares the typed fields for the common_toolbar layout's bindings, plus static helpers that
 * inflate or bind that layout through the data binding runtime with its default component. The
 * runtime supplies the concrete subclass.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
    // 0 is the number of observable fields the binding tracks, so no change listeners are
    // registered.
    super(component, view, 0);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleView = titleView;
  }

  public static CommonToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Attaching to root is left to the runtime rather than done by hand.
    return ViewDataBinding.<CommonToolbarBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.common_toolbar, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static CommonToolbarBinding bind(View view) {
    // The cast relies on the runtime returning the binding class made for common_toolbar.
    return (CommonToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.common_toolbar);
  }
}
