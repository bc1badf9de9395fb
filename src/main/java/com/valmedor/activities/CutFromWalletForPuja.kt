package com.valmedor.activities

import com.valmedor.model.request.PujaPurchaseRequestModel

/**
 * No flowOn is applied, so the request runs on the caller's dispatcher.
 */
suspend fun CheckoutAllPayments.cutFromWalletForPuja(pujaRequest: PujaPurchaseRequestModel) {
    checkoutViewModel.purchasePuja(pujaRequest)
        .collect(PujaPurchaseCollector(this@cutFromWalletForPuja))
}
