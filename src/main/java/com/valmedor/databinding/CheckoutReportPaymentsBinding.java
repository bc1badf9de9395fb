/*
 * Declares the public view handles for the checkout_report_payments layout, along with static
 * entry points that inflate it or bind an existing view through the default binding component. The
 * concrete subclass fills the four divider fields from the views it maps.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckoutReportPaymentsBinding extends ViewDataBinding {

    public final View divider;
    public final View divider1;
    public final View shippingDivider;
    public final View taxDivider;

    public CheckoutReportPaymentsBinding(DataBindingComponent bindingComponent,
            View root, View divider, View divider1, View shippingDivider, View taxDivider) {
        // The 0 is the number of observable local fields this binding watches.
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.divider1 = divider1;
        this.shippingDivider = shippingDivider;
        this.taxDivider = taxDivider;
    }

    public static CheckoutReportPaymentsBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static CheckoutReportPaymentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot as true adds the inflated view to root; the default component is
        // used in either case.
        return ViewDataBinding.<CheckoutReportPaymentsBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_report_payments, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Intended for a view already inflated from checkout_report_payments. The cast assumes the
     * lookup for that layout id yields this binding type.
     */
    public static CheckoutReportPaymentsBinding bind(View view) {
        return (CheckoutReportPaymentsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.checkout_report_payments);
    }
}
