package com.valmedor.activities

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps applyPromoButton enabled only while the field holds text, so deleting the last character
 * disables it again.
 */
class ButtonToggleTextWatcher(private val activity: CheckoutStripeActivityNew) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Enable the button if text is not empty, disable otherwise
        activity.binding.applyPromoButton.isEnabled = s.isNotEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing before text changes
    }

    override fun afterTextChanged(s: Editable?) {
        // Do nothing after text changes
    }
}
