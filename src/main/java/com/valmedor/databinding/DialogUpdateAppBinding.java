package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the update app dialog binding; it exposes no views.
 */
public abstract class DialogUpdateAppBinding extends ViewDataBinding {

    public DialogUpdateAppBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

}
