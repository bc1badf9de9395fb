package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base with no view fields; arguments pass straight to ViewDataBinding.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {

    public ActivityTutorialBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
