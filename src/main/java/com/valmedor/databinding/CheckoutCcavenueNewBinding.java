package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no view fields. Subclasses only forward the field count, root and component.
 */
public abstract class CheckoutCcavenueNewBinding extends ViewDataBinding {
  public CheckoutCcavenueNewBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
