package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with a single field for the root LinearLayout.
 */
public abstract class ActivityForgotPassNewBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public ActivityForgotPassNewBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout rootLayout) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
    }

}
