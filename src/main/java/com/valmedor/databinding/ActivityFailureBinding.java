/*
 * Declares the typed binding for the failure layout. It keeps one text view and offers inflate and
 * bind factories that create the concrete class through the data-binding runtime with its default
 * component.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFailureBinding extends ViewDataBinding {
    public final AppCompatTextView messageText;

    public ActivityFailureBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView messageText) {
        // The third argument is the count of observable local fields; 0 means nothing in this
        // layout is observed.
        super(_bindingComponent, _root, 0);
        this.messageText = messageText;
    }

    public static ActivityFailureBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent's layout params are applied.
        return inflate(inflater, null, false);
    }

    public static ActivityFailureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFailureBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_failure, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFailureBinding bind(View view) {
        // The layout id tells the runtime which binding class to build for the given view.
        return (ActivityFailureBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_failure);
    }
}
