/*
 * Abstract binding for the ValmeDor life-report layout. It exposes three LinearLayouts, the
 * included payment-selection and toolbar bindings, and a LifeReportActivity variable that the
 * click handling in ActivityLifeReportValmeDorBindingImpl reads. Instances come from the static
 * inflate or bind methods, which resolve the concrete binding through the default data binding
 * component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity;

abstract public class ActivityLifeReportValmeDorBinding extends ViewDataBinding {

    // views
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final SelectPaymentLayBinding selectPaymentBinding;
    public final ToolbarBinding toolbarBinding;

    // variable
    public LifeReportActivity activity;

    public ActivityLifeReportValmeDorBinding(DataBindingComponent bindingComponent, View view, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, SelectPaymentLayBinding selectPaymentBinding, ToolbarBinding toolbarBinding) {
        // The 2 reserves two observable-field slots for change tracking.
        super(bindingComponent, view, 2);

        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.selectPaymentBinding = selectPaymentBinding;
        this.toolbarBinding = toolbarBinding;

    }

    public static ActivityLifeReportValmeDorBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false give a root view that is not yet attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityLifeReportValmeDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates activity_life_report_valme_dor; the library returns the binding registered for
        // that layout id.
        return ViewDataBinding.<ActivityLifeReportValmeDorBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_life_report_valme_dor, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLifeReportValmeDorBinding bind(View view) {
        return (ActivityLifeReportValmeDorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_life_report_valme_dor);
    }
}
