/*
 * TextWatcher base class that leaves the before-change and on-change callbacks empty and forwards
 * only afterTextChanged, with the EditText given at construction, to the abstract
 * onEditableChanged. Those three callbacks are final, so subclasses can implement only
 * onEditableChanged.
 */
package com.valmedor.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class TextChangedListener<T> implements TextWatcher {
    public final EditText editText;

    public TextChangedListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(Editable editable) {
        onEditableChanged(editText, editable);
    }

    public abstract void onEditableChanged(EditText editText, Editable editable);
}
