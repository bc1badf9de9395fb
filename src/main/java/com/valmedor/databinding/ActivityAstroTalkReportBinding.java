package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity;

/**
 * Base for the astrology report screen binding. Its fields are resolved by the implementation and
 * passed in through the constructor.
 */
public abstract class ActivityAstroTalkReportBinding extends ViewDataBinding {

    /**
     * Set by the screen after the binding is created. Click handling does nothing while this is
     * null.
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
        super(2, view, bindingComponent);
        this.clickableLayout = clickableLayout;
        this.buyAstroLayout = buyAstroLayout;
        this.mainLayout = mainLayout;
        this.selectPayment = selectPayment;
        this.toolbar = toolbar;
    }

}
