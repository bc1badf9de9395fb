package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutChatStripePaymentBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public LayoutChatStripePaymentBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout rootLayout) {
    // Passes 0 as the first argument. rootLayout is the only view this class keeps a field for.
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }
}
