package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLifeReportBinding extends ViewDataBinding {

    // views
    public final ToolbarBinding toolbarBinding;

    /**
     * Passes 1 up, matching the single included binding, the toolbar, that this class holds.
     */
    public ActivityLifeReportBinding(DataBindingComponent bindingComponent, View view, ToolbarBinding toolbarBinding) {
        super(1, view, bindingComponent);
        this.toolbarBinding = toolbarBinding;
    }

}
