/*
 * Collects the responses of a payment-intent request for CheckoutStripeActivityNew. An error
 * closes the loading dialog and, only for the no-internet status, shows a long toast. Loading is
 * ignored. Success closes the dialog, stores the response on the activity as its
 * PaymentIntentViewModel and then calls the callback.
 */
package com.valmedor.activities

import android.widget.Toast
import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.flow.FlowCollector

class BuyPlanResponseCollector(
    private val activity: CheckoutStripeActivityNew,
    private val callback: ErrorHandler
) : FlowCollector<ReqResponse<*>> {

    override suspend fun emit(paymentIntent: ReqResponse<*>) {
        when (paymentIntent) {
            is ReqResponse.ERROR -> {
                activity.loadingDialog?.dismiss()

                // Other error codes only dismiss the dialog, and no error path ever calls the
                // callback.
                if (paymentIntent.statusCode == StatusCode.NO_INTERNET.value) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.poor_network),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            ReqResponse.LOADING -> {
            }

            is ReqResponse.SUCCESS<*> -> {
                activity.loadingDialog?.dismiss()
                // This is set before callback() so the callback can read the new intent from the
                // activity.
                activity.paymentIntentViewModel = paymentIntent.response as PaymentIntentViewModel
                callback()
            }
        }
    }
}
