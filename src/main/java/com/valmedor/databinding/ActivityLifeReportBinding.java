/*
 * Abstract binding for the life-report layout that exposes only its included toolbar. The static
 * inflate and bind methods create the concrete binding through the default data binding component,
 * and ActivityLifeReportBindingImpl supplies the toolbar.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLifeReportBinding extends ViewDataBinding {

    // views
    public final ToolbarBinding toolbarBinding;

    public ActivityLifeReportBinding(DataBindingComponent bindingComponent, View view, ToolbarBinding toolbarBinding) {
        // The 1 is the number of observable fields this binding reserves for change tracking.
        super(bindingComponent, view, 1);
        this.toolbarBinding = toolbarBinding;
    }

    public static ActivityLifeReportBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns a detached view, which the caller
        // must add to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ActivityLifeReportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLifeReportBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_life_report, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLifeReportBinding bind(View view) {
        return (ActivityLifeReportBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_life_report);
    }
}
