/*
 * Abstract binding for the second login layout, exposing a content view and a ConstraintLayout
 * container and declaring no variables. The static inflate and bind methods obtain the concrete
 * binding through the default data binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginNew2Binding extends ViewDataBinding {

    /**
     * Typed as a plain View, so any view class in that slot fits.
     */
    public final View contentView;
    public final ConstraintLayout containerLayout;

    public ActivityLoginNew2Binding(DataBindingComponent bindingComponent, View view, View contentView, ConstraintLayout containerLayout) {
        // A field count of 0 means no observable fields are tracked.
        super(bindingComponent, view, 0);

        this.contentView = contentView;
        this.containerLayout = containerLayout;
    }

    public static ActivityLoginNew2Binding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false return a view that is not yet attached to any
        // hierarchy.
        return inflate(inflater, null, false);
    }

    public static ActivityLoginNew2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLoginNew2Binding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_login_new2, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginNew2Binding bind(View view) {
        return (ActivityLoginNew2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_login_new2);
    }
}
