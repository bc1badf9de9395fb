package com.valmedor.activities

import android.text.Editable
import android.text.TextWatcher

/**
 * Only onTextChanged reacts. sequence is asserted non-null, and the other two callbacks do
 * nothing.
 */
class CheckoutAmountTextWatcher(private val payments: CheckoutAllPayments) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {}

    /**
     * Apply promocode button is only enabled while the promocode text is not empty
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        payments.binding.btApplyPromo.isEnabled = sequence!!.isNotEmpty()
    }
}
