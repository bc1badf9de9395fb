package com.valmedor.util

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.razorpay.PaymentResultListener
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Razorpay checkout of a chat extension order (started by ChatExtensionPaymentHelper with the
 * order's JSON in "order_detail" and the session's price extras). No payment is taken in this
 * build: the checkout answers cancelled, so the screen reports the cancellation and closes with
 * RESULT_CANCELED, and the extension stays unpaid.
 */
class RazorpayCheckoutActivity : AppCompatActivity(), PaymentResultListener {
    private val TAG = "RazorpayCheckout"
    var orderDetail: String = ""
    var clientToken: String = ""
    var isTestUser = false
    var fromAi = false
    var expertId = 0
    var gatewayId = 0
    var planId = 0
    var couponId = 0
    var couponCode: String = ""
    var trxId: String = ""
    var gatewayName: String = ""
    var perTickPrice = 0.0
    var planPrice = 0.0
    var totalAmount = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderDetail = intent.getStringExtra("order_detail") ?: ""
        clientToken = intent.getStringExtra("client_token") ?: ""
        isTestUser = intent.getBooleanExtra("is_test_user", false)
        fromAi = intent.getBooleanExtra("fromAi", false)
        expertId = intent.getIntExtra("psy_id", 0)
        gatewayId = intent.getIntExtra("gateway_id", 0)
        planId = intent.getIntExtra("plan_id", 0)
        couponId = intent.getIntExtra("coupon_id", 0)
        couponCode = intent.getStringExtra("coupon_code") ?: ""
        trxId = intent.getStringExtra("trx_id") ?: ""
        gatewayName = intent.getStringExtra("gateway_name") ?: ""
        perTickPrice = intent.getDoubleExtra("per_tick_price", 0.0)
        planPrice = intent.getDoubleExtra("plan_price", 0.0)
        totalAmount = intent.getDoubleExtra("total_amount", 0.0)
        AppController.getInstance().logger.writeLog(TAG, "checkout for order: $orderDetail")
        // The checkout is not available here: it answers cancelled.
        onPaymentError(0, getString(R.string.payment_canceled))
    }

    override fun onPaymentSuccess(paymentId: String?) {
        // Never reached: no checkout is opened.
        AppController.getInstance().logger.writeLog(TAG, "payment success: $paymentId")
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPaymentError(code: Int, response: String?) {
        AppController.getInstance().logger.writeLog(TAG, "payment error $code: $response")
        Toast.makeText(this, getString(R.string.payment_canceled), Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
