/*
 * Receives Paytm payment SDK callbacks for a single order and forwards them to the owning
 * CheckoutAllPayments activity. The four error callbacks each write a log line under the
 * "CheckoutAllPayments" tag, load a localized string into message, and show the activity's result
 * dialog as a failure labelled "PayTM" for the orderId given at construction. A transaction
 * response bundle is passed to the activity's handlePaytmResponse to interpret. Cancellation shows
 * no dialog and only dismisses the activity's loader and logs.
 */
package com.valmedor.activities

import android.os.Bundle
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Paytm Transaction Callbacks
 */

class PaytmTransactionCallback(
    private val activity: CheckoutAllPayments,
    private val orderId: String
) : PaytmPaymentTransactionCallback {
    /** The message last shown in the result dialog. */
    private var message: String = ""

    /**
     * Logs, stores the localized message, then shows the result dialog as a
     * failure with empty extra fields.
     */
    override fun someUIErrorOccurred(errorMessage: String?) {
        // The SDK's errorMessage is ignored here; the log holds a fixed description instead.
        AppController.getInstance().logger.writeLog("CheckoutAllPayments", "PaytmTransaction -> someUIErrorOccurred: Some error occured while initializing UI of Payment Gateway Activity"
        )

        message = activity.resources.getString(R.string.some_ui_error_occurred)
        activity.showPaymentResultDialog(
            orderId, message, false, "",
            "", "PayTM")
    }

    override fun networkNotAvailable() {
        AppController.getInstance().logger.writeLog("CheckoutAllPayments", "PaytmTransaction -> networkNotAvailable"
        )

        // This callback carries no details from the SDK, so the dialog text comes only from the
        // string resource.
        message = activity.resources.getString(R.string.network_not_available)
        activity.showPaymentResultDialog(
            orderId, message, false, "",
            "", "PayTM")
    }

    override fun onErrorProceed(errorMessage: String?) {
        AppController.getInstance().logger.writeLog("CheckoutAllPayments", "PaytmTransaction -> onErrorProceed: Please retry with valid parameters"
        )

        message = activity.resources.getString(R.string.on_error_proceed)
        activity.showPaymentResultDialog(
            orderId, message, false, "",
            "", "PayTM")
    }

    /**
     * Only logs: no dialog is shown and message keeps its previous value.
     */
    override fun onTransactionCancel(errorMessage: String?, response: Bundle?) {
        // Nothing was paid; the loader shown for the client-secret request is closed.
        activity.loadingDialog?.dismiss()
        // Wrapping the log call means an exception thrown by the logger is printed rather than
        // propagated back into the SDK callback.
        try {
            AppController.getInstance().logger.writeLog("CheckoutAllPayments", "PaytmTransaction -> onTransactionCancel"
            )


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onErrorLoadingWebPage(errorCode: Int, errorMessage: String?, failingUrl: String?) {
        // Only this callback puts SDK-supplied text into the log; a null errorMessage or
        // failingUrl is interpolated as the literal "null".
        AppController.getInstance().logger.writeLog("CheckoutAllPayments", "PaytmTransaction -> onErrorLoadingWebPage: $errorMessage : $failingUrl"
        )

        message = activity.resources.getString(R.string.on_error_loading_webpage)
        activity.showPaymentResultDialog(
            orderId, message, false, "",
            "", "PayTM")
    }

    override fun onTransactionResponse(bundle: Bundle?) {
        // A null bundle is dropped silently, so no dialog, log entry or loader dismissal happens
        // for it.
        bundle?.let { activity.handlePaytmResponse(it) }
    }
}
