/*
 * Reacts to the Stripe payment sheet's result for CheckoutStripeActivityNew. On completion it
 * shows the loading dialog, derives pendingPaymentMethod from the stored intent's client secret
 * and passes it to startDoDoAutoPaymentFlow. Cancel and failure both call removeOrderFromPaymentDb
 * with the pending id, and failure first shows an error dialog.
 */
package com.valmedor.activities

import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Handles the outcome of the Stripe payment sheet for [activity].
 */
class PaymentSheetResultListener(private val activity: CheckoutStripeActivityNew) :
    PaymentSheetResultCallback {
    override fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        if (paymentSheetResult is PaymentSheetResult.Completed) {
            if (activity.loadingDialog != null && !activity.loadingDialog!!.isShowing)
                activity.loadingDialog!!.show()
            // Keeps the text before the first "_secret". For example, "pi_123_secret_abc" gives
            // "pi_123". If there is no intent or secret the id is empty, and a secret without
            // "_secret" is kept whole.
            activity.pendingPaymentMethod =
                activity.paymentIntentViewModel?.clientSecret?.substringBefore("_secret") ?: ""
            AppController.getInstance().logger.writeDebugLog("CheckoutStripe", "payment status====" + activity.paymentIntentViewModel)
            AppController.getInstance().logger.writeDebugLog("CheckoutStripe", "payment id====" + activity.pendingPaymentMethod)
            activity.startDoDoAutoPaymentFlow(activity.pendingPaymentMethod!!)
        } else if (paymentSheetResult is PaymentSheetResult.Canceled) {
            println("Payment canceled!")
            activity.removeOrderFromPaymentDb(activity.pendingPaymentMethod)
        } else if (paymentSheetResult is PaymentSheetResult.Failed) {
            activity.loadingDialog!!.dismiss()
            AppController.getInstance().logger.writeLog("CheckoutStripe", paymentSheetResult.error.message)

            // Show a dialog with the error message
            val title = activity.resources.getString(R.string.payment_failed_title)
            val message = paymentSheetResult.error.message ?: ""
            // Any exception thrown while showing the dialog is caught, so the order is still
            // removed below.
            try {
                activity.showPaymentFailedDialog(title, message)
            } catch (e: Exception) {
                e.message
            }
            activity.removeOrderFromPaymentDb(activity.pendingPaymentMethod)
        }
    }
}
