/*
 * Handles each state of the cart client-secret request. LOADING shows the activity's loading
 * dialog. ERROR dismisses it and tells the user what went wrong. SUCCESS dismisses it, stores the
 * PaymentIntentViewModel on the activity and calls successCallback. The collector shares three
 * things with other checkout code: the activity's loadingDialog, its paymentIntentViewModel and
 * the global Constants.isLowBalanceShown flag.
 */
package com.valmedor.activities

import android.widget.Toast
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.showMessageDialog
import kotlinx.coroutines.flow.FlowCollector

class CartClientSecretApiCollector<T>(
    private val activity: CheckoutStripeActivityNew,
    private val successCallback: ErrorHandler
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast expects the flow to emit only ReqResponse values; any other value throws
        // ClassCastException.
        when (val response = value as ReqResponse<*>) {

            is ReqResponse.ERROR -> {

                activity.loadingDialog?.dismiss()

                when (response.statusCode) {

                    // An INVALID_REQUEST status is shown as an out-of-stock cart and raises
                    // isLowBalanceShown, which the next SUCCESS clears again.
                    StatusCode.INVALID_REQUEST.value?.toInt() -> {
                        Constants.isLowBalanceShown = true
                        showMessageDialog(
                            activity,
                            activity.getString(R.string.str_cart_out_of_stock)
                        )
                    }

                    else ->

                        if (StatusCode.NO_INTERNET.value != null) {

                            // Only a NO_INTERNET status gets the long poor-network toast. Every
                            // other status, and the case where NO_INTERNET has no value, gets the
                            // short generic message.
                            if (response.statusCode == StatusCode.NO_INTERNET.value
                                    ?.toInt()
                            ) {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.poor_network),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.some_wrong_try_later),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        } else {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.some_wrong_try_later),
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                }
            }

            ReqResponse.LOADING -> activity.loadingDialog?.show()

            is ReqResponse.SUCCESS -> {

                activity.loadingDialog?.dismiss()

                Constants.isLowBalanceShown = false

                AppController.getInstance().logger.writeLog(
                    "CheckoutStripe",
                    "callCartClientSecretApi: ${response.response}"
                )

                // A null result keeps the earlier paymentIntentViewModel and skips
                // successCallback, so the caller's next step does not run.
                val responseViewModel = response.response as PaymentIntentViewModel?

                if (responseViewModel != null) {
                    activity.paymentIntentViewModel = responseViewModel
                    successCallback.invoke()
                }

            }
        }
    }


}
