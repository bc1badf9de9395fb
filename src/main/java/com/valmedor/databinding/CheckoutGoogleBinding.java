/*
 * Declares a binding for the checkout_google layout with no view fields. inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind, both with the default
 * component, so callers reach views through getRoot.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutGoogleBinding extends ViewDataBinding {
  /**
   * Reorders count, root, component into the ViewDataBinding order of component, root, count.
   */
  public CheckoutGoogleBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CheckoutGoogleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CheckoutGoogleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CheckoutGoogleBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_google, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static CheckoutGoogleBinding bind(View view) {
    // The view must come from checkout_google, because the result is cast to this type.
    return (CheckoutGoogleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_google);
  }
}
