package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutGoogleBinding extends ViewDataBinding {
  /**
   * Passes all three values through unchanged. This class declares no view fields.
   */
  public CheckoutGoogleBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_localFieldCount, _root, _bindingComponent);
  }
}
