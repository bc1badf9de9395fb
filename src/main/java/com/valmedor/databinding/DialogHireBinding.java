/*
 * Abstract base for the hire dialog's binding. It exposes two buttons, an icon, a message text and
 * a title text as final fields, set once in the constructor. The static inflate and bind methods
 * delegate to the data binding library with its default component and cast the result to this
 * type.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogHireBinding extends ViewDataBinding {

    // views
    public final Button cancelButton;
    public final ImageView imageIcon;
    public final TextView messageText;
    public final Button proceedButton;
    public final TextView titleText;

    /**
     * Registers zero local fields. All five views arrive already found by the subclass.
     */
    public DialogHireBinding(DataBindingComponent _bindingComponent, View _root, Button cancelButton, ImageView imageIcon, TextView messageText, Button proceedButton, TextView titleText) {
        super(_bindingComponent, _root, 0);

        this.cancelButton = cancelButton;
        this.imageIcon = imageIcon;
        this.messageText = messageText;
        this.proceedButton = proceedButton;
        this.titleText = titleText;
    }

    public static DialogHireBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogHireBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogHireBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_hire, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogHireBinding bind(View view) {
        // The cast assumes the view was inflated from dialog_hire.
        return (DialogHireBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_hire);
    }
}
