/*
 * A TextWatcher that removes any error set on its EditText whenever the text changes, so a
 * validation message vanishes while the user types; only onTextChanged acts.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PlanTimelineActivity$2 implements TextWatcher {
    public final EditText editText;

    public PlanTimelineActivity$2(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.editText.setError(null);
    }
}
