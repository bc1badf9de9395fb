/*
 * Requests a payment-gateway client secret from the dodopay endpoint when isDodo is true, or from
 * the rpay endpoint otherwise. A LoadConfigurationsCollector handles each response, stores the
 * result and then calls onSuccess.
 */
package com.valmedor.activities

suspend fun CheckoutStripeActivityNew.fetchClientSecret(
    isDodo: Boolean,
    showPaymentFailed: Boolean,
    onSuccess: ErrorHandler,
) {
    val url = if (isDodo) {
        "https://api.app-backend.example/api/wallet/transactions/dodopay/clientsecret"
    } else {
        "https://api.app-backend.example/api/wallet/transactions/rpay/clientsecret"
    }
    checkoutViewModel.getClientSecretApiForPaymentGateway(
        url,
        clientSecretForPaymentGateway
    )
        .collect(
            LoadConfigurationsCollector(
                this,
                showPaymentFailed,
                onSuccess
            )
        )
}
