/*
 * Passes a tapped payment gateway, together with the plan the activity currently has selected, to
 * openPaymentScreen; when no plan is selected, the tap is ignored.
 */
package com.valmedor.activities

import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.ui.ChatPaymentMethodAdapter

//ChatPaymentMethodAdapter onclik
class PaymentMethodItemClickListener(val activity: PsyVideoCallActivity):ChatPaymentMethodAdapter.ItemClickListener{
    override fun onItemClick(gatewayData: GatewayPreferencesData) {
        activity.apply {
            planViewModel?.let {
                activity.openPaymentScreen(gatewayData, it)
            }
        }

    }

}
