/*
 * Declares the typed holder for the predictions timeline layout. A generated implementation fills
 * its five view and child-binding fields from the mapped bindings array, and the static methods
 * inflate or bind that layout through the default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.valmedor.astrology.astrotalk.activity.PredictionsTimelineActivity;

public abstract class ActivityPredictionsTimelineBinding extends ViewDataBinding {
    /**
     * Stays unset until setVariable supplies it; the bound click reads it when the click fires.
     */
    public PredictionsTimelineActivity activity;
    public final LinearLayout beforeReportLayout;
    public final LinearLayout llBuyAstro;
    public final LinearLayout llMain;
    public final SelectPaymentLayBinding selectPaymentLayout;
    public final ToolbarBinding toolbarBinding;

    public ActivityPredictionsTimelineBinding(DataBindingComponent component, View view, LinearLayout beforeReportLayout,
            LinearLayout llBuyAstro, LinearLayout llMain, SelectPaymentLayBinding selectPaymentLayout,
            ToolbarBinding toolbarBinding) {
        // 2 sets how many local observable-field slots the base class allocates.
        super(component, view, 2);
        this.beforeReportLayout = beforeReportLayout;
        this.llBuyAstro = llBuyAstro;
        this.llMain = llMain;
        this.selectPaymentLayout = selectPaymentLayout;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Inflates without a parent, so the new root is neither attached nor given layout params from
     * a container.
     */
    public static ActivityPredictionsTimelineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPredictionsTimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPredictionsTimelineBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_predictions_timeline, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of activity_predictions_timeline; the generic result is cast to
     * this type.
     */
    public static ActivityPredictionsTimelineBinding bind(View view) {
        return (ActivityPredictionsTimelineBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_predictions_timeline);
    }
}
