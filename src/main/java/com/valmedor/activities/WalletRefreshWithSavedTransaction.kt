/*
 * Starts a wallet refresh for a saved transaction through the checkout view model's repository and
 * collects the resulting flow with WalletRefreshCollector, suspending until it completes.
 */
package com.valmedor.activities

import com.valmedor.model.request.SavedTxnNew

suspend fun CheckoutStripeActivityNew.walletRefreshWithSavedTransaction(
    transaction: SavedTxnNew
) {
    val checkoutViewModel = getCheckoutViewModel()
    val walletRefreshWithSavedTransactionFlow =
        checkoutViewModel.networkRepository.walletRefreshWithTxn(transaction)

    // Results are handled by WalletRefreshCollector
    walletRefreshWithSavedTransactionFlow
        .collect(WalletRefreshCollector(this))
}
