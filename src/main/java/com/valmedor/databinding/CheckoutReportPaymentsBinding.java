package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base type that exposes four divider views. The Impl passes them from slots 31, 27, 24 and 37, in
 * parameter order.
 */
public abstract class CheckoutReportPaymentsBinding extends ViewDataBinding {

    public final View divider;
    public final View divider1;
    public final View shippingDivider;
    public final View taxDivider;

    public CheckoutReportPaymentsBinding(DataBindingComponent bindingComponent,
            View root, View divider, View divider1, View shippingDivider, View taxDivider) {
        super(0, root, bindingComponent);
        this.divider = divider;
        this.divider1 = divider1;
        this.shippingDivider = shippingDivider;
        this.taxDivider = taxDivider;
    }

}
