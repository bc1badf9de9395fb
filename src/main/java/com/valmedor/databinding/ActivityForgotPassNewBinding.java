/*
 * Declares the typed binding for the forgot-password layout. It exposes only the root LinearLayout
 * and provides inflate and bind factories that go through the data-binding runtime.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityForgotPassNewBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public ActivityForgotPassNewBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout rootLayout) {
        // No observable local fields are tracked, hence the count of 0.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public static ActivityForgotPassNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityForgotPassNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Creation is delegated to inflateInternal with the default component, which builds the
        // binding class registered for this layout id.
        return ViewDataBinding.<ActivityForgotPassNewBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_forgot_pass_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgotPassNewBinding bind(View view) {
        return (ActivityForgotPassNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_forgot_pass_new);
    }
}
