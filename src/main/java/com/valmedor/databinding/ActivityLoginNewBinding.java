package com.valmedor.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {

    public final RelativeLayout containerLayout;

    /**
     * Base binding for the first login layout. It passes 0 up because it holds no included
     * bindings, only the container layout.
     */
    public ActivityLoginNewBinding(DataBindingComponent bindingComponent, View view, RelativeLayout containerLayout) {
        super(0, view, bindingComponent);

        this.containerLayout = containerLayout;
    }

}
