/*
 * Abstract base for the daily prediction dialog's binding. It holds no view fields. Its static
 * inflate and bind methods go through the data binding library with the default component, so the
 * object returned is the concrete class the library maps to the dialog_daily_prediction layout.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogDailyPredictionBinding extends ViewDataBinding {

    /**
     * Takes the local field count first but passes it last, because ViewDataBinding expects
     * component, root, count.
     */
    public DialogDailyPredictionBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static DialogDailyPredictionBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the inflated view is returned detached.
        return inflate(inflater, null, false);
    }

    public static DialogDailyPredictionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogDailyPredictionBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_daily_prediction, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogDailyPredictionBinding bind(View view) {
        return (DialogDailyPredictionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_daily_prediction);
    }
}
