package com.valmedor.activities

import android.os.Bundle
import com.paytm.pgsdk.PaytmPaymentTransactionCallback
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R
import kotlin.jvm.internal.Ref

/**
 * Paytm Transaction Callbacks
 */

class PaytmTransactionCallback(
    private val activity: CheckoutAllPayments,
    private val messageRef: Ref.ObjectRef<String>,
    private val orderId: String
) : PaytmPaymentTransactionCallback {
    /**
     * Logs, stores the localized message in the shared ref, then shows the result dialog as a
     * failure with empty extra fields.
     */
    override fun a() {
        AppController.getInstance().logger.writeLog(
            tagName = "CheckoutAllPayments",
            logMessage = "PaytmTransaction -> someUIErrorOccurred: Some error occured while initializing UI of Payment Gateway Activity"
        )

        // Written before the dialog call so whoever shares this ref reads the same message that
        // was shown.
        messageRef.element = activity.resources.getString(R.string.some_ui_error_occurred)
        activity.showPaymentResultDialog(
            orderId, messageRef.element, false, "",
            "", "PayTM")
    }

    override fun b() {
        AppController.getInstance().logger.writeLog(
            tagName = "CheckoutAllPayments",
            logMessage = "PaytmTransaction -> networkNotAvailable"
        )

        messageRef.element = activity.resources.getString(R.string.network_not_available)
        activity.showPaymentResultDialog(
            orderId, messageRef.element, false, "",
            "", "PayTM")
    }

    override fun c() {
        AppController.getInstance().logger.writeLog(
            tagName = "CheckoutAllPayments",
            logMessage = "PaytmTransaction -> onErrorProceed: Please retry with valid parameters"
        )

        messageRef.element = activity.resources.getString(R.string.on_error_proceed)
        activity.showPaymentResultDialog(
            orderId, messageRef.element, false, "",
            "", "PayTM")
    }

    /**
     * Only logs: no dialog is shown and messageRef keeps its previous value.
     */
    override fun d(s: String) {
        // A failure while logging is caught here so it does not propagate back into the Paytm SDK
        // callback.
        try {
            AppController.getInstance().logger.writeLog(
                tagName = "CheckoutAllPayments",
                logMessage = "PaytmTransaction -> onTransactionCancel"
            )


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun e(s: String, s1: String) {
        AppController.getInstance().logger.writeLog(
            tagName = "CheckoutAllPayments",
            logMessage = "PaytmTransaction -> onErrorLoadingWebPage: $s : $s1"
        )

        messageRef.element = activity.resources.getString(R.string.on_error_loading_webpage)
        activity.showPaymentResultDialog(
            orderId, messageRef.element, false, "",
            "", "PayTM")
    }

    /**
     * A null bundle is ignored, so no result is handled and no dialog appears.
     */
    override fun f(bundle: Bundle?) {
        bundle?.let { activity.handlePaytmResponse(bundle = it) }
    }
}
