/*
 * Chooses where checkout goes once the repayment offer is handled, branching first on the
 * operation type and then on the navigation source.
 */
package com.valmedor.activities

import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.PlanViewModel

/**
 * After user takes an action on repayment offer
 */
internal class RepaymentOfferProceed(
    private val payments: CheckoutAllPayments,
    private val plan: PlanViewModel
) {

    fun proceedAfterOffer() {
        // Live-session and gift operations just close the screen. Other operations return an order
        // result when opened from ask-a-question, and otherwise open the next screen.
        if (payments.opertionType == OperationType.LiveSession.value || payments.opertionType == OperationType.GIFT.value) {
            payments.finish()
        } else {
            if (payments.fromNavigation == FromNavigation.FromAskAQuestion.value) {
                payments.finishWithOrderResult()
            } else {
                payments.openNextScreen()
            }
        }
    }
}
