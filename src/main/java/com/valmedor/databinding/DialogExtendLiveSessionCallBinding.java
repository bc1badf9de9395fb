/*
 * Abstract base for the extend live session call dialog's binding. It holds no view fields. The
 * static inflate and bind methods delegate to the data binding library with its default component,
 * returning the concrete class mapped to dialog_extend_live_session_call.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogExtendLiveSessionCallBinding extends ViewDataBinding {

    public DialogExtendLiveSessionCallBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        // Reorders the arguments into ViewDataBinding's component, root, count order.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogExtendLiveSessionCallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogExtendLiveSessionCallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogExtendLiveSessionCallBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_extend_live_session_call, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogExtendLiveSessionCallBinding bind(View view) {
        // Casting assumes the view came from the dialog_extend_live_session_call layout.
        return (DialogExtendLiveSessionCallBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_extend_live_session_call);
    }
}
