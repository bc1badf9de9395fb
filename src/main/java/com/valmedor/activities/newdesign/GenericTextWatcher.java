/*
 * Moves focus along a row of six one-character code fields. Filling a field jumps focus to the
 * next one, and emptying it sends focus back to the previous one. Each field gets its own watcher
 * that shares one array of fields, and the field's view id selects which neighbours to focus.
 */
package com.valmedor.activities.newdesign;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.valmedor.tarot.card.reading.numerology.R;

public class GenericTextWatcher implements TextWatcher {
    /**
     * Must hold the six fields in order, so that index i is field et_otp_(i+1). Indices 0 to 5 are
     * read, so a shorter array throws when those cases run.
     */
    public final EditText[] editTexts;
    public final AppCompatEditText editText;

    public GenericTextWatcher(AppCompatEditText editText, EditText[] editTexts) {
        this.editTexts = editTexts;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // For example, typing a digit into et_otp_3 leaves length 1, so editTexts[3] (the fourth
        // field) gets focus. Deleting that digit leaves length 0, and focus returns to
        // editTexts[1]. Any other length, such as two pasted characters, moves nothing.
        switch (editText.getId()) {
            // The first field has no field before it, so emptying it keeps focus where it is.
            case R.id.et_otp_1:
                if (text.length() == 1)
                    editTexts[1].requestFocus();
                break;
            case R.id.et_otp_2:
                if (text.length() == 1)
                    editTexts[2].requestFocus();
                else if (text.length() == 0)
                    editTexts[0].requestFocus();
                break;
            case R.id.et_otp_3:
                if (text.length() == 1)
                    editTexts[3].requestFocus();
                else if (text.length() == 0)
                    editTexts[1].requestFocus();
                break;
            case R.id.et_otp_4:
                if (text.length() == 1)
                    editTexts[4].requestFocus();
                else if (text.length() == 0)
                    editTexts[2].requestFocus();
                break;

            case R.id.et_otp_5:
                if (text.length() == 1)
                    editTexts[5].requestFocus();
                else if (text.length() == 0)
                    editTexts[3].requestFocus();
                break;

            // The last field has no next field, so filling it keeps focus there.
            case R.id.et_otp_6:
                if (text.length() == 0)
                    editTexts[4].requestFocus();
                break;
        }

    }
}
