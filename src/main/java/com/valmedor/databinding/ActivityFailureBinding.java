package com.valmedor.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with a field for the message text view only.
 */
public abstract class ActivityFailureBinding extends ViewDataBinding {
    public final AppCompatTextView messageText;

    public ActivityFailureBinding(DataBindingComponent _bindingComponent, View _root, AppCompatTextView messageText) {
        super(0, _root, _bindingComponent);
        this.messageText = messageText;
    }

}
