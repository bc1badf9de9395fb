package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity;

/**
 * Base for the tarot-life life report screen. It holds three layouts, the payment-selection and
 * toolbar includes, and the activity that click handling reads.
 */
abstract public class ActivityLifeReportValmeDorBinding extends ViewDataBinding {

    // views
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final SelectPaymentLayBinding selectPaymentBinding;
    public final ToolbarBinding toolbarBinding;

    // variable
    public LifeReportActivity activity;

    /**
     * Passes 2 up, matching the two included bindings held here. The activity stays null until it
     * is assigned.
     */
    public ActivityLifeReportValmeDorBinding(DataBindingComponent bindingComponent, View view, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, SelectPaymentLayBinding selectPaymentBinding, ToolbarBinding toolbarBinding) {
        super(2, view, bindingComponent);

        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.selectPaymentBinding = selectPaymentBinding;
        this.toolbarBinding = toolbarBinding;

    }

}
