/*
 * Keeps the checkout promo-code controls consistent with a toggle. While it is checked, the promo
 * field and apply button are disabled. When it is unchecked, apply is enabled only for non-blank
 * text. Listener type 0 also clears the code and re-prices through updatePriceDisplay; other types
 * keep the code and call updatePriceUi.
 */
package com.valmedor.activities

import android.widget.CompoundButton

class CheckoutStripeCheckedListener(val listenerType: Int, val activity: CheckoutStripeActivityNew) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (listenerType) {
            0 -> {
                activity.binding.promoCodeEdit.isEnabled = !buttonView.isChecked
                activity.binding.promoCodeEdit.text?.clear()
                // The state is read from buttonView rather than from the isChecked parameter.
                activity.binding.applyPromoButton.isEnabled = if (!buttonView.isChecked) {
                    activity.binding.promoCodeEdit.text.toString().trim().isNotEmpty()
                } else {
                    false
                }
                activity.updatePriceDisplay(buttonView.isChecked)
            }

            else -> {
                // Unlike type 0, the typed promo code is kept, so unchecking can re-enable apply
                // for existing text.
                activity.binding.promoCodeEdit.isEnabled = !buttonView.isChecked
                activity.binding.applyPromoButton.isEnabled = if (!buttonView.isChecked) {
                    activity.binding.promoCodeEdit.text.toString().trim().isNotEmpty()
                } else {
                    false
                }
                activity.updatePriceUi(buttonView.isChecked)
            }
        }
    }
}
