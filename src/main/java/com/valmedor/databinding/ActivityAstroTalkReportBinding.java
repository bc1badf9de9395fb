/*
 * Declares the typed view fields, the two nested bindings and the activity variable for the report
 * screen, which the concrete binding fills in and uses for click handling. The static inflate and
 * bind methods go through DataBindingUtil's default component. This lets callers get the concrete
 * binding for this layout from the base class alone.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity;

public abstract class ActivityAstroTalkReportBinding extends ViewDataBinding {

    /**
     * Filled in through setVariable in the concrete binding; while it is null the click callback
     * does nothing.
     */
    public AstroTalkReportActivity activity;
    public final LinearLayout clickableLayout;
    public final LinearLayout buyAstroLayout;
    public final LinearLayout mainLayout;
    public final SelectPaymentLayBinding selectPayment;
    public final ToolbarBinding toolbar;

    public ActivityAstroTalkReportBinding(DataBindingComponent bindingComponent, View view,
        LinearLayout clickableLayout, LinearLayout buyAstroLayout, LinearLayout mainLayout,
        SelectPaymentLayBinding selectPayment, ToolbarBinding toolbar) {
        // The 2 is the count of local observable-field slots reserved in ViewDataBinding for this
        // binding.
        super(bindingComponent, view, 2);
        this.clickableLayout = clickableLayout;
        this.buyAstroLayout = buyAstroLayout;
        this.mainLayout = mainLayout;
        this.selectPayment = selectPayment;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * hierarchy itself.
     */
    public static ActivityAstroTalkReportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAstroTalkReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAstroTalkReportBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_astro_talk_report, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already-inflated view of this layout instead of inflating a new one.
     */
    public static ActivityAstroTalkReportBinding bind(View view) {
        return (ActivityAstroTalkReportBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_astro_talk_report);
    }
}
