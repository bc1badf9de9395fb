package com.valmedor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the daily prediction dialog binding; it exposes no views.
 */
public abstract class DialogDailyPredictionBinding extends ViewDataBinding {

    public DialogDailyPredictionBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }

}
