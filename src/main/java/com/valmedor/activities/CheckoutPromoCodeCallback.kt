/*
 * Handles the promo-code check that follows a payment. A network failure hides the loader and
 * shows a poor-network dialog. A good response shows either the repayment offer for the returned
 * plan or, when no plan comes back, the payment success dialog. That dialog is built from the
 * title, subtitle and orderId given at construction.
 */
package com.valmedor.activities

import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.PlanViewModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.showMessageDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CheckoutPromoCodeCallback(
    private val payments: CheckoutAllPayments,
    private val title: String,
    private val subtitle: String,
    private val orderId: String
) : Callback<ApiResponse<PlanViewModel>> {

    override fun onFailure(call: Call<ApiResponse<PlanViewModel>>, t: Throwable) {
        payments.loadingDialog?.dismiss()
        AppController.getInstance().logger.writeDebugLog(
            "ErrorOnFailure",
            t.toString()
        )
        showMessageDialog(
            payments,
            payments.getString(R.string.poor_network)
        )
    }

    override fun onResponse(call: Call<ApiResponse<PlanViewModel>>, response: Response<ApiResponse<PlanViewModel>>) {
        try {
            payments.loadingDialog?.dismiss()

            AppController.getInstance().logger.writeLog(
                "RESPONSE",
                response.raw().toString()
            )
            // isSuccessful alone accepts any 2xx status, and the extra check narrows it to the one
            // code in StatusCode.OK. Any other status, or a null body, leaves the user with only
            // the loader dismissed.
            if (response.raw().isSuccessful && response.raw().code() == StatusCode.OK.value) {

                response.body()?.let {
                    val plan = it.getResult()
                    // A null result means there is no offer, so the flow goes straight to the
                    // success dialog.
                    if (plan != null) {
                        CheckoutAllPayments.showRepaymentOfferDialog(payments, plan)
                    } else {
                        println("show payment success dialog")
                        payments.showPaymentResultDialog(
                            title,
                            subtitle,
                            true,
                            orderId,
                            "paytm orderId:",
                            "PayTM"
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // An exception anywhere in the handling, including inside the offer dialog, still ends
            // in the same success dialog. This way the payment outcome is shown even when the
            // offer step fails.
            e.printStackTrace()
            AppController.getInstance().logger.writeDebugLog(
                "ErrorException",
                e.message
            )
            println("show payment success dialog")
            payments.showPaymentResultDialog(
                title,
                subtitle,
                true,
                orderId,
                "paytm orderId:",
                "PayTM"
            )
        }
    }
}
