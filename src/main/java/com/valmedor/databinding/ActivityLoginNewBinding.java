/*
 * Abstract binding for the first login layout, exposing one RelativeLayout container and no
 * variables. The static inflate and bind methods produce the concrete binding through the default
 * data binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {

    public final RelativeLayout containerLayout;

    public ActivityLoginNewBinding(DataBindingComponent bindingComponent, View view, RelativeLayout containerLayout) {
        // Zero observable fields are tracked.
        super(bindingComponent, view, 0);

        this.containerLayout = containerLayout;
    }

    public static ActivityLoginNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLoginNewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_login_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginNewBinding bind(View view) {
        // The view must belong to activity_login_new for the library to return this binding type.
        return (ActivityLoginNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_login_new);
    }
}
