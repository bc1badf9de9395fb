/*
 * Declares the data binding type for the plan timeline layout, exposing only the included
 * toolbar's binding. The static methods inflate or bind the layout with the default binding
 * component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlanTimelineBinding extends ViewDataBinding {


    public final ToolbarBinding toolbar;


    public ActivityPlanTimelineBinding(DataBindingComponent _bindingComponent, View _root, ToolbarBinding toolbar) {
        // One local observable field is reserved in the superclass.
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }

    public static ActivityPlanTimelineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlanTimelineBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityPlanTimelineBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan_timeline, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPlanTimelineBinding bind(View view) {
        // The cast relies on the binding class registered for this layout id being a subtype of
        // this one.
        return (ActivityPlanTimelineBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_plan_timeline);
    }
}
