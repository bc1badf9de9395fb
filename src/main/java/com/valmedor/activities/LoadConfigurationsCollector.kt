/*
 * Handles each response of a client-secret request for CheckoutStripeActivityNew. Success
 * dismisses the loading dialog, stores the response as clientSecretResponse and runs the callback.
 * An error dismisses the dialog and shows a toast on no-internet. If showFailure is set, it then
 * shows the generic payment-failed text. Otherwise it branches on the status code: no content goes
 * to handleSubscriptionCardFailure, a rate limit re-runs loadConfigurations after five seconds,
 * and any other code shows a failure message.
 */
package com.valmedor.activities

import android.widget.Toast
import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.tarot.card.reading.numerology.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class LoadConfigurationsCollector(
    private val activity: CheckoutStripeActivityNew,
    private val showFailure: Boolean,
    private val callback: ErrorHandler,
) : FlowCollector<ReqResponse<*>> {

    override suspend fun emit(value: ReqResponse<*>) {
        when (value) {
            is ReqResponse.ERROR -> {
                activity.loadingDialog?.dismiss()

                if (value.statusCode == StatusCode.NO_INTERNET.value) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.poor_network),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // With showFailure set, every error ends in the generic failure text, including
                // no-internet and rate limit, and nothing is retried.
                if (showFailure) {
                    activity.showPaymentFailed(activity.getString(R.string.payment_failed_desc))
                } else {
                    if (value.statusCode == StatusCode.NO_CONTENT.value) {
                        activity.handleSubscriptionCardFailure()
                    } else if (value.statusCode == StatusCode.RATE_LIMIT_EXCEED.value) {
                        // rate limited: wait, then request the configuration again
                        activity.loadingDialog?.show()
                        delay(5000)
                        // The retry always passes showErrorToast = true, whatever the first call
                        // used, and reuses the same callback.
                        activity.loadConfigurations(showErrorToast = true, onSuccess = callback)
                    } else {
                        // A no-internet error here shows both the toast above and the error's own
                        // message instead of the generic text.
                        if (value.statusCode == StatusCode.NO_INTERNET.value) {
                            activity.showPaymentFailed(
                                value.message,
                            )
                        } else
                            activity.showPaymentFailed(activity.getString(R.string.payment_failed_desc))
                    }
                }
            }

            ReqResponse.LOADING -> {

            }

            is ReqResponse.SUCCESS<*> -> {
                activity.loadingDialog?.dismiss()
                activity.apply {
                    // This is assigned before callback() so the callback can read the stored
                    // secret.
                    clientSecretResponse = value.response as ClientSecretResponseForPaymentGateway
                }
                callback()
            }
        }
    }
}
