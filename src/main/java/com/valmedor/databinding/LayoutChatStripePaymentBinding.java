/*
 * Abstract data binding type for the chat payment layout, holding only its root RelativeLayout; a
 * generated subclass fills that field in, and the static inflate and bind methods reach the
 * subclass through the library with the default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutChatStripePaymentBinding extends ViewDataBinding {
  public final RelativeLayout rootLayout;

  public LayoutChatStripePaymentBinding(DataBindingComponent _bindingComponent, View _root,
      RelativeLayout rootLayout) {
    // The 0 tells the base class that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public static LayoutChatStripePaymentBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the new root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static LayoutChatStripePaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutChatStripePaymentBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.layout_chat_stripe_payment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static LayoutChatStripePaymentBinding bind(View view) {
    return (LayoutChatStripePaymentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.layout_chat_stripe_payment);
  }
}
