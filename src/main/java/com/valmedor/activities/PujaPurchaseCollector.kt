/*
 * Reacts to each state of the puja purchase flow. Loading shows the checkout loader, an error
 * hides it and logs the message, and a success hides it, records the order and shows the result
 * dialog.
 */
package com.valmedor.activities

import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.SharedSteps
import kotlinx.coroutines.flow.FlowCollector

class PujaPurchaseCollector(private val payments: CheckoutAllPayments) :
    FlowCollector<ReqResponse<Any>> {

    override suspend fun emit(value: ReqResponse<Any>) {
        when (value) {
            is ReqResponse.ERROR -> {
                payments.loadingDialog?.dismiss()
                // No dialog or toast is shown on error; the user only sees the loader close.
                SharedSteps.logValue(
                    "Error while purchasing puja",
                    value.message,
                    AppController.getInstance().logger,
                    "CheckoutAllPayments"
                )
            }
            ReqResponse.LOADING -> {
                payments.loadingDialog?.show()
            }
            is ReqResponse.SUCCESS<*> -> {
                payments.loadingDialog?.dismiss()
                // The success payload's string form is stored as orderId, which
                // sendGemCleverTapEvent sends.
                payments.orderId = value.response.toString()
                // The subtitle and orderId arguments are empty, and the flag is true, as on the
                // promo-code callback's success path.
                payments.showPaymentResultDialog(
                    payments.getString(R.string.puja_book),
                    "",
                    true,
                    "",
                    "paytm orderId:",
                    "PayTM"
                )
            }
        }
    }
}
