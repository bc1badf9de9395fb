/*
 * Abstract base for the delete user dialog's binding. It exposes the cancel and OK buttons, the
 * input field and the character count text as final fields, set once by the constructor. The
 * static inflate and bind methods resolve through the data binding library with its default
 * component and cast the result to this type.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeleteUserBinding extends ViewDataBinding {

    // views
    public final Button cancelButton;
    public final EditText inputEditText;
    public final Button okButton;
    public final TextView charsCountText;

    /**
     * Registers zero local fields with ViewDataBinding. The four views arrive already looked up by
     * the subclass.
     */
    public DialogDeleteUserBinding(DataBindingComponent _bindingComponent, View _root, Button cancelButton, EditText inputEditText, Button okButton, TextView charsCountText) {
        super(_bindingComponent, _root, 0);

        this.cancelButton = cancelButton;
        this.inputEditText = inputEditText;
        this.okButton = okButton;
        this.charsCountText = charsCountText;
    }

    public static DialogDeleteUserBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the caller decides where the returned view goes.
        return inflate(inflater, null, false);
    }

    public static DialogDeleteUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogDeleteUserBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_delete_user, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogDeleteUserBinding bind(View view) {
        // The cast assumes the view was inflated from dialog_delete_user. The library chooses the
        // binding class from that layout ID.
        return (DialogDeleteUserBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.dialog_delete_user);
    }
}
