package com.valmedor.model.enums

/**
 * Codes a RazorPay intent outcome: 0 proceeds to pay, while 1 and 2 are the subscription results.
 */
enum class RazorPayIntentStatus(val value: Int) {
    ProceedToPay(0),
    PaymentDoneBySubscription(1),
    PaymentFailedBySubscription(2)
}
