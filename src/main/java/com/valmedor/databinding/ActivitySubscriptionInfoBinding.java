package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base with no view fields of its own; arguments pass straight to ViewDataBinding.
 */
public abstract class ActivitySubscriptionInfoBinding extends ViewDataBinding {

    public ActivitySubscriptionInfoBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
