/*
 * Handles the Retrofit response of a promo-code offer check and chooses between a repayment offer
 * and the payment result dialog. Both callbacks first dismiss the activity's loading dialog. A
 * network failure shows a poor-network message. An OK response with a PlanViewModel opens the
 * repayment offer. An OK response without one shows the success dialog built from the
 * constructor's title, message, amount, transactionId and paymentMethod.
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

class CheckPromoCodeOfferCallback(
    private val activity: CheckoutStripeActivityNew,
    private val title: String,
    private val message: String,
    private val amount: String,
    extraValue: Long?,
    private val transactionId: String,
    private val paymentMethod: String

) : Callback<ApiResponse<PlanViewModel>> {

    override fun onFailure(call: Call<ApiResponse<PlanViewModel>>, t: Throwable) {
        activity.loadingDialog?.dismiss()
        AppController.getInstance().logger.writeDebugLog("ErrorOnFailure", t.toString())
        showMessageDialog(activity, activity.getString(R.string.poor_network))
    }

    override fun onResponse(
        call: Call<ApiResponse<PlanViewModel>>,
        response: Response<ApiResponse<PlanViewModel>>
    ) {
        try {
            activity.loadingDialog?.dismiss()
            AppController.getInstance().logger.writeLog("RESPONSE", response.raw().toString())

            // The response must be successful and its code must equal OK exactly. Any other code,
            // or a null body, shows no dialog at all and leaves the user with only the dismissed
            // loading dialog.
            if (response.raw().isSuccessful && response.raw().code() == StatusCode.OK.value?.toInt()) {
                response.body()?.let { body ->
                    val planViewModel = body.getResult() as PlanViewModel?
                    if (planViewModel != null) {
                        activity.showDialogForRepaymentOffer(
                            planViewModel
                        )
                    } else {
                        println("show payment success dialog")
                        activity.showPaymentResultDialog(
                            title,
                            message,
                            true,
                            amount,
                            transactionId,
                            paymentMethod
                        )
                    }
                }
            }

        } catch (e: Exception) {
            // Any exception while handling the response, such as a failed cast of the result,
            // still ends in the success dialog with the same arguments as the null-plan branch.
            e.printStackTrace()
            AppController.getInstance().logger.writeDebugLog("ErrorException", e.message)
            println("show payment success dialog")
            activity.showPaymentResultDialog(
                title,
                message,
                true,
                amount,
                transactionId,
                paymentMethod
            )
        }

    }
}
