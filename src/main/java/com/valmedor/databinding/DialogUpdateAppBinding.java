/*
 * Abstract base for the update app dialog's binding. It holds no view fields. The static inflate
 * and bind methods resolve through the data binding library with its default component, returning
 * the concrete class mapped to dialog_update_app.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogUpdateAppBinding extends ViewDataBinding {

    public DialogUpdateAppBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        // Swaps the argument order into ViewDataBinding's component, root, count form.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogUpdateAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUpdateAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogUpdateAppBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_update_app, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogUpdateAppBinding bind(View view) {
        // The cast assumes the view was inflated from the dialog_update_app layout.
        return (DialogUpdateAppBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_update_app);
    }
}
