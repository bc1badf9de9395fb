package com.valmedor.activities

import com.valmedor.model.request.PujaPurchaseRequestModel

/**
 * Suspends until the purchase flow ends, and CutFromWalletForPujaCollector receives every emission.
 */
suspend fun CheckoutStripeActivityNew.cutFromWalletForPuja(
    pujaPurchaseRequestModel: PujaPurchaseRequestModel,
) {
    checkoutViewModel.purchasePuja(pujaPurchaseRequestModel).collect(CutFromWalletForPujaCollector(this))
}
