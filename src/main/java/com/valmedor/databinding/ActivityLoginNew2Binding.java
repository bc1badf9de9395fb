package com.valmedor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the second login layout. It holds the content view and the constraint container
 * and has no included bindings.
 */
public abstract class ActivityLoginNew2Binding extends ViewDataBinding {

    public final View contentView;
    public final ConstraintLayout containerLayout;

    public ActivityLoginNew2Binding(DataBindingComponent bindingComponent, View view, View contentView, ConstraintLayout containerLayout) {
        // Passes 0 up because this layout holds no included bindings.
        super(0, view, bindingComponent);

        this.contentView = contentView;
        this.containerLayout = containerLayout;
    }

}
