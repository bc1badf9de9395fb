package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Stores only selectPaymentLay. Other views of the layout get no field here.
 */
public abstract class SelectPaymentLayBinding extends ViewDataBinding {
  public final RelativeLayout selectPaymentLay;

  public SelectPaymentLayBinding(DataBindingComponent bindingComponent, View root_,
      RelativeLayout selectPaymentLay) {
    super(0, root_, bindingComponent);
    this.selectPaymentLay = selectPaymentLay;
  }
}
