package com.valmedor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes only the next and skip views. The constructor takes nextLayout first, then skipView.
 */
public abstract class ActivityWizardLaunchBinding extends ViewDataBinding {

    public final LinearLayout nextLayout;
    public final AppCompatTextView skipView;

    public ActivityWizardLaunchBinding(DataBindingComponent bindingComponent, View root
        , LinearLayout nextLayout
        , AppCompatTextView skipView
        ) {
        super(0, root, bindingComponent);
        this.nextLayout = nextLayout;
        this.skipView = skipView;
    }
}
