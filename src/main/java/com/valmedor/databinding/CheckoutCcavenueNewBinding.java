/*
 * Declares a binding for the checkout_ccavenue_new layout that exposes no view fields, so callers
 * reach its views through getRoot. inflate and bind go through ViewDataBinding with the default
 * component, which supplies a concrete subclass for this layout.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckoutCcavenueNewBinding extends ViewDataBinding {
  /**
   * The parameters arrive as count, root, component and are passed to ViewDataBinding as
   * component, root, count.
   */
  public CheckoutCcavenueNewBinding(int _localFieldCount, View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static CheckoutCcavenueNewBinding inflate(LayoutInflater inflater) {
    // This overload passes no parent and no attach; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  public static CheckoutCcavenueNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CheckoutCcavenueNewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_ccavenue_new, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static CheckoutCcavenueNewBinding bind(View view) {
    return (CheckoutCcavenueNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_ccavenue_new);
  }
}
