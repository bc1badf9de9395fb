/*
 * A TextWatcher that clears the error shown on its TextView as soon as the text changes, so a
 * validation message disappears once the user edits; the before and after callbacks do nothing.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class PlanTimelineActivity$1 implements TextWatcher {
    public final TextView textView;

    public PlanTimelineActivity$1(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.textView.setError(null);
    }
}
