package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlanTimelineBinding extends ViewDataBinding {


    public final ToolbarBinding toolbar;


    public ActivityPlanTimelineBinding(DataBindingComponent _bindingComponent, View _root, ToolbarBinding toolbar) {
        // Fixed local field count of 1. The toolbar is the only view kept as a field.
        super(1, _root, _bindingComponent);
        this.toolbar = toolbar;
    }
}
