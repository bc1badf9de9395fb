package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the extend live session call dialog; it exposes no views.
 */
public abstract class DialogExtendLiveSessionCallBinding extends ViewDataBinding {

    public DialogExtendLiveSessionCallBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

}
