/*
 * Collects the repository's payment-gateway flow into a PaymentGatewayCollector for this activity.
 */
package com.valmedor.activities

suspend fun PsyVideoCallActivity.getPaymentGatewayListFromDB() {
    networkRepository.getPaymentGateways().collect(PaymentGatewayCollector(this))
}
