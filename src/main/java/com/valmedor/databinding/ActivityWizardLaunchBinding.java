/*
 * Abstract binding type for the activity_wizard_launch layout. It exposes nextLayout and skipView
 * as final fields set once in the constructor. The static inflate and bind helpers create
 * instances with the default binding component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWizardLaunchBinding extends ViewDataBinding {

    public final LinearLayout nextLayout;
    public final AppCompatTextView skipView;

    public ActivityWizardLaunchBinding(DataBindingComponent bindingComponent, View root
        , LinearLayout nextLayout
        , AppCompatTextView skipView
        ) {
        // No observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.nextLayout = nextLayout;
        this.skipView = skipView;
    }

    public static ActivityWizardLaunchBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent view.
        return inflate(inflater, null, false);
    }

    public static ActivityWizardLaunchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityWizardLaunchBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_wizard_launch, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWizardLaunchBinding bind(View view) {
        return (ActivityWizardLaunchBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_wizard_launch);
    }
}
