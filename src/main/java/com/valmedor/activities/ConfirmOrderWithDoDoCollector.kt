/*
 * Finishes an order confirmation by reacting to the postback call's result. LOADING does nothing.
 * ERROR and SUCCESS both dismiss the activity's loading dialog, then may refresh the wallet
 * through CheckoutStripeActivityNew.refreshWalletWithSavedTransaction.
 */
package com.valmedor.activities

import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl
import com.valmedor.util.Constants
import kotlinx.coroutines.flow.FlowCollector

class ConfirmOrderWithDoDoCollector<T>(
    private val activity: CheckoutStripeActivityNew,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {

        when (val resp = value as ReqResponse<*>) {

            is ReqResponse.ERROR -> {

                activity.loadingDialog?.dismiss()

                AppController.getInstance().logger.writeLog(
                    "CheckoutStripe",
                    "apiResponsePostbackUrl: ${resp.message}"
                )

                val checkoutViewModel = activity.checkoutViewModel
                val preferences = checkoutViewModel.gatewayPreferences

                // On error, the wallet is refreshed only when gateway preferences exist and report
                // gateway id 7; otherwise nothing more happens.
                if (preferences != null && preferences.getGatewayId() == 7) {
                    CheckoutStripeActivityNew.refreshWalletWithSavedTransaction(activity)
                }

            }

            ReqResponse.LOADING -> {

            }

            is ReqResponse.SUCCESS -> {

                activity.loadingDialog?.dismiss()
                val responseModel = resp.response as ApiResponsePostbackUrl
                val apiResponsePostbackUrl = responseModel

                val checkoutViewModel = activity.checkoutViewModel
                val preferences = checkoutViewModel.gatewayPreferences
                // For gateway id 5, the activity keeps the last four digits, or "****" when there
                // are none. The global defaultRatingValue takes razorPayMaxAutoPayUSD, or 100.0
                // when that is missing.
                if (preferences != null && preferences.getGatewayId() == 5) {
                    val paidresult = apiResponsePostbackUrl.paidresult
                    activity.lastPaymentId = paidresult?.last4Digit ?: "****"
                    Constants.defaultRatingValue =
                        apiResponsePostbackUrl.paidresult?.razorPayMaxAutoPayUSD
                            ?: 100.0
                }
                // Every success refreshes the wallet, whatever the gateway.
                CheckoutStripeActivityNew.refreshWalletWithSavedTransaction(activity)

            }

        }
    }
}
