/*
 * Turns each state of the payment-intent request into UI feedback. Loading shows a "please wait"
 * progress dialog. An error, or a success with no body, dismisses it. A successful result is
 * passed to the payment callback through onPayIntentCreated. The callback is stored after a cast
 * to ParentAdActivity, so it must be such an activity.
 */
package com.valmedor.valmedor

import android.widget.Toast
import com.valmedor.api.ReqResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import kotlinx.coroutines.flow.FlowCollector

class RazorPayIntentCollector<T>(private val activity: ParentAdActivity, private val parentActivity: ParentAdActivity, response: RazorPayGatewayResponse):
    FlowCollector<T> {
    /**
     * If the callback is not a ParentAdActivity, this throws ClassCastException when the collector
     * is built, before anything is emitted.
     */
    private val paymentResponse = response as ParentAdActivity
    override suspend fun emit(value: T) {
        // Collect the response data here
        val respond = value as ReqResponse<*>
        when (respond) {
            is ReqResponse.ERROR -> {
                TarotUtils.dismissProgress()
            }
            ReqResponse.LOADING -> {
                val progressText = parentActivity.getString(R.string.please_wait)
                TarotUtils.showProgress(activity, progressText)
            }
            is ReqResponse.SUCCESS -> {
                val result = respond.response
                // This path does not dismiss the progress dialog itself.
                if (result != null) {

                        // A non-null result of any other type throws ClassCastException here.
                        val res =
                            result as CreatePayIntentForReportResult?
                        if (res != null) {

                            val customer_email =  res.user.email
                            (paymentResponse as RazorPayGatewayResponse).onPayIntentCreated(res)

                        } else {
                            (paymentResponse as RazorPayGatewayResponse).onPaymentSuccess2()
                            TarotUtils.dismissProgress()
                            Toast.makeText(parentActivity.mContext, parentActivity.getString(R.string.error), Toast.LENGTH_SHORT).show()
                        }


                } else {
                    // A success with a null body only dismisses the dialog and shows the user no
                    // message.
                    TarotUtils.dismissProgress()
                }
            }
        }

    }
}
