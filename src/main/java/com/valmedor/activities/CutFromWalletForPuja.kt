/*
 * Runs the puja purchase flow from the view model for both checkout screens, sending each emission
 * to a collector for that screen. Each call suspends until the flow ends.
 */
package com.valmedor.activities

import com.valmedor.model.request.PujaPurchaseRequestModel

suspend fun CheckoutAllPayments.cutFromWalletForPuja(pujaRequest: PujaPurchaseRequestModel) {
    checkoutViewModel.purchasePuja(pujaRequest)
        .collect(PujaPurchaseCollector(this@cutFromWalletForPuja))
}

/**
 * Suspends until the purchase flow ends, and CutFromWalletForPujaCollector receives every emission.
 */
suspend fun CheckoutStripeActivityNew.cutFromWalletForPuja(
    pujaPurchaseRequestModel: PujaPurchaseRequestModel,
) {
    checkoutViewModel.purchasePuja(pujaPurchaseRequestModel).collect(CutFromWalletForPujaCollector(this))
}
