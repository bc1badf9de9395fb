package com.valmedor.activities

import kotlinx.coroutines.delay

/**
 * Gateway 7 waits 60 s and others 2 s; gateways 5 and 7 confirm through confirmOrderWithDoDo, all
 * others through Stripe.
 */
suspend fun startDoDoAutoPaymentFlow(activity: CheckoutStripeActivityNew, orderId: String) {
    if (activity.checkoutViewModel.gatewayPreferences?.getGatewayId() == 7) {
        delay(60000) // wait 60 seconds
    } else {
        delay(2000) // wait 2 seconds
    }
    if (activity.checkoutViewModel.gatewayPreferences?.getGatewayId() == 5 ||
        activity.checkoutViewModel.gatewayPreferences?.getGatewayId() == 7
    ) {
        activity.confirmOrderWithDoDo()
    } else {
        activity.confirmWithStripe(orderId)
    }
}
