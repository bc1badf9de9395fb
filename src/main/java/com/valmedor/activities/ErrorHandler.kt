package com.valmedor.activities

/**
 * Follow-up step of the checkout's configuration and payment-intent calls (loadConfigurations,
 * fetchClientSecret, fetchPaymentIntent, callCartClientSecretApi): run once the call has stored its
 * result; errors never run it.
 */
typealias ErrorHandler = () -> Unit
