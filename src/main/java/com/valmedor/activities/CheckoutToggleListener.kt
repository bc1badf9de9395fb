/*
 * Reacts to the wallet toggle on the checkout screen, and mode selects the cart. Mode 0 compares
 * against cartItemQuery's amount and refreshes puja prices. Any other mode uses gemsCartDetails'
 * gross amount and refreshes gem prices. When the toggle is checked, the payment-methods section
 * is hidden only if the wallet balance covers the amount. The promo field is disabled while
 * checked, and the apply button is enabled only when unchecked with non-blank promo text.
 */
package com.valmedor.activities

import android.view.View
import android.widget.CompoundButton

class CheckoutToggleListener(
    private val payments: CheckoutAllPayments,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                with(payments) {
                    binding.llPayments.visibility = if (buttonView.isChecked) {
                        // A missing cart or amount counts as 0.0, so with a balance of 50 and no
                        // amount the check reads 50 >= 0.0 and payments are hidden.
                        if (walletBalance >= (cartItemQuery?.amount ?: 0.0)) View.GONE else View.VISIBLE
                    } else View.VISIBLE
                    binding.etPromoCode.isEnabled = !buttonView.isChecked
                    // Only this mode clears the promo text, so the next line always finds it empty
                    // and leaves the apply button disabled.
                    binding.etPromoCode.text?.clear()
                    binding.btApplyPromo.isEnabled = !buttonView.isChecked && binding.etPromoCode.text.toString().trim().isNotEmpty()
                    updatePujaPrices(buttonView.isChecked)
                }
            }
            else -> {
                with(payments) {
                    binding.llPayments.visibility = if (buttonView.isChecked) {
                        if (walletBalance >= (gemsCartDetails?.grossAmount ?: 0.0)) View.GONE
                        else View.VISIBLE
                    } else View.VISIBLE
                    binding.etPromoCode.isEnabled = !buttonView.isChecked
                    // Here the promo text is kept, so unchecking the toggle with text already
                    // typed re-enables the apply button.
                    binding.btApplyPromo.isEnabled = !buttonView.isChecked && binding.etPromoCode.text.toString().trim().isNotEmpty()
                    updateGemsPrices(buttonView.isChecked)
                }
            }
        }
    }
}
