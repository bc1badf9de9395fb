/*
 * Abstract binding for the love-compatibility report layout, shaped like the ValmeDor life-report
 * binding. It exposes three LinearLayouts, the included payment-selection and toolbar bindings,
 * and a LoveCompatibilityReportActivity variable. Its static inflate and bind methods resolve the
 * concrete binding for activity_love_compatibility_report_valme_dor through the default data
 * binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity;

abstract public class ActivityLoveCompatibilityReportValmeDorBinding extends ViewDataBinding {

    // views
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final SelectPaymentLayBinding selectPaymentBinding;
    public final ToolbarBinding toolbarBinding;

    // variable
    public LoveCompatibilityReportActivity activity;

    public ActivityLoveCompatibilityReportValmeDorBinding(DataBindingComponent bindingComponent, View view, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, SelectPaymentLayBinding selectPaymentBinding, ToolbarBinding toolbarBinding) {
        // Two observable-field slots are reserved for change tracking.
        super(bindingComponent, view, 2);

        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.selectPaymentBinding = selectPaymentBinding;
        this.toolbarBinding = toolbarBinding;

    }

    public static ActivityLoveCompatibilityReportValmeDorBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    public static ActivityLoveCompatibilityReportValmeDorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLoveCompatibilityReportValmeDorBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_love_compatibility_report_valme_dor, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoveCompatibilityReportValmeDorBinding bind(View view) {
        // Binds an already inflated view; it must come from the same layout id for the cast to
        // succeed.
        return (ActivityLoveCompatibilityReportValmeDorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_love_compatibility_report_valme_dor);
    }
}
