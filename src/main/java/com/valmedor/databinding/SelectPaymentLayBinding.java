/*
 * Declares the data-binding base for the select_payment_lay layout, exposing one RelativeLayout
 * field. The static factories hand inflation and binding to the data binding library, which
 * supplies the concrete subclass.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SelectPaymentLayBinding extends ViewDataBinding {
  public final RelativeLayout selectPaymentLay;

  public SelectPaymentLayBinding(DataBindingComponent bindingComponent, View root_,
      RelativeLayout selectPaymentLay) {
    // No observable fields are tracked.
    super(bindingComponent, root_, 0);
    this.selectPaymentLay = selectPaymentLay;
  }

  public static SelectPaymentLayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectPaymentLayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<SelectPaymentLayBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.select_payment_lay, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  public static SelectPaymentLayBinding bind(View view) {
    // Looks up the concrete binding by the layout id and wraps the given view without inflating
    // anything.
    return (SelectPaymentLayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.select_payment_lay);
  }
}
