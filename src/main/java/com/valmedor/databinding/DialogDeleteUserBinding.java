package com.valmedor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes the delete user dialog's buttons, input field and character count text; other views in
 * the layout are not kept.
 */
public abstract class DialogDeleteUserBinding extends ViewDataBinding {

    // views
    public final Button cancelButton;
    public final EditText inputEditText;
    public final Button okButton;
    public final TextView charsCountText;

    public DialogDeleteUserBinding(DataBindingComponent _bindingComponent, View _root, Button cancelButton, EditText inputEditText, Button okButton, TextView charsCountText) {
        // No observable local fields.
        super(0, _root, _bindingComponent);

        this.cancelButton = cancelButton;
        this.inputEditText = inputEditText;
        this.okButton = okButton;
        this.charsCountText = charsCountText;
    }

}
