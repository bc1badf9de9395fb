/*
 * Requests a payment intent for the given plan and hands each response to
 * BuyPlanResponseCollector, which calls onSuccess after storing it.
 */
package com.valmedor.activities

import com.valmedor.model.request.BuyPlanViewModelNew

suspend fun CheckoutStripeActivityNew.fetchPaymentIntent(
    buyPlanViewModelNew: BuyPlanViewModelNew,
    onSuccess: ErrorHandler
) {
    checkoutViewModel.getPaymentIntent(buyPlanViewModelNew)
        .collect(BuyPlanResponseCollector(this, onSuccess))
}
