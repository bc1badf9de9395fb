package com.valmedor.activities

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.razorpay.PaymentResultListener
import com.valmedor.AppController
import com.valmedor.appsflyer.AppsFlyerTrackingEvent
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.PaymentMethodsAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import org.json.JSONObject

@AndroidEntryPoint
class CheckoutStripeActivityNew : AppCompatActivity(), View.OnClickListener,
    PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {
    var orderId: String? = null
    var autoPayEnabled = false
    var isGemsCart = false
    var selectedGatewayIndex = 0
    val gatewayPreferences = ArrayList<GatewayPreferencesData>()
    var clientSecret: ClientSecretForPaymentGateway? = null
    var walletBalance = 0.0
    var loadingDialog: LoadingDialog? = null
    var clientSecretResponse: ClientSecretResponseForPaymentGateway? = null
    var appsFlyerEvent: AppsFlyerTrackingEvent? = null
    var paymentJob: Job? = null

    override fun onItemSelected(position: Int) {
        selectedGatewayIndex = position

        // The index is kept even when the list is empty, but the view model's gateway changes only
        // when there are entries.
        gatewayPreferences.let {
            if (it.isNotEmpty()) {
                checkoutViewModel.selectedGateway =
                    gatewayPreferences[selectedGatewayIndex]
            }
        }
    }

    /**
     * onPaymentSuccess is the method which gets
     * triggered when payment is successful with razorpay
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        try {
            val logger = AppController.getInstance().logger
            logger.writeLog("CheckoutStripe", "Razorpay_Payment_Status: Successful:" + razorpayPaymentID)
            // Avoids calling show() on a dialog that is already visible.
            if (!loadingDialog!!.isShowing()) {
                loadingDialog!!.show()
            }
            // Recomputed here from the current gateway; a null gateway means no auto-pay.
            autoPayEnabled = checkoutViewModel.selectedGateway?.forSubscription == true
            startAutoPayment(orderId)
        } catch (e: Exception) {
            val logger = AppController.getInstance().logger
            logger.writeLog(
                "CheckoutStripe",
                "Razorpay_Payment_Status: Exception in onPaymentSuccess " + e.message
            )
        }
    }

    /**
     * onPaymentError is the method which gets
     * triggered on failure of payment with razorpay
     */
    override fun onPaymentError(code: Int, response: String?) {
        try {
            val logger = AppController.getInstance().logger
            logger.writeLog("CheckoutStripe", "Razorpay_Payment_Status: failed:$code:$response")
            // With a null response no failure is shown, tracked or removed; only the log line
            // above is written. Unparseable JSON also skips them and lands in the catch.
            if (response != null) {
                val rootObj = JSONObject(response)
                val obs = rootObj.optJSONObject("error")?.getString("description")
                // A description of "undefined" gets the refund message; any other text, or a
                // missing "error" object (null turns into "null"), gets the auto-pay failure
                // message.
                var message = if (obs.toString() == "undefined") {
                    getString(R.string.str_payment_failed_refund)
                } else {
                    resources.getString(R.string.auto_pay_payment_failed_desc)
                }
                showPaymentFailed(message)
                // A null orderId is passed on as an empty string.
                removeOrderFromPaymentDb(orderId ?: "")
                trackPaymentFailure(message)
            }
        } catch (e: java.lang.Exception) {
            val logger = AppController.getInstance().logger
            logger.writeLog(
                "CheckoutStripe",
                "Razorpay_Payment_Status: Exception in onPaymentError " + e.message
            )
        }
    }
}
