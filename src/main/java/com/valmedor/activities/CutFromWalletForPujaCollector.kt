/*
 * Reports the outcome of a wallet deduction for a puja. LOADING shows the loading dialog. ERROR
 * dismisses it and only logs the message, with nothing shown to the user. SUCCESS dismisses it and
 * shows the success result dialog.
 */
package com.valmedor.activities

import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.flow.FlowCollector

class CutFromWalletForPujaCollector<T>(
    private val activity: CheckoutStripeActivityNew,
) : FlowCollector<T> {


    override suspend fun emit(value: T) {
        when (val response = value as ReqResponse<*>) {
            is ReqResponse.ERROR -> {

                activity.loadingDialog?.dismiss()

                AppController.getInstance().logger.writeLog(
                    "CheckoutStripe",
                    "Error while purchasing puja" + response.message
                )
            }

            ReqResponse.LOADING ->

                activity.loadingDialog?.show()

            is ReqResponse.SUCCESS -> {

                activity.loadingDialog?.dismiss()

                // The response is turned into text unchanged for the amount, so a null result
                // shows as "null". The message and transaction id are empty, and the method is
                // labelled Stripe.
                val amount =
                    "${response.response}"
                val successTitle = activity.getString(R.string.puja_book)

                activity.showPaymentResultDialog(
                    successTitle,
                    "",
                    true,
                    amount,
                    "",
                    "Stripe"
                )

            }
        }
    }
}
