/*
 * Observes LiveData results of the payment flow and drives ChatExtensionPaymentHelper through
 * them. With kind 0, the client secret response stores the order id and postback URL on the
 * helper. It then starts either a PayTM transaction or a Razorpay checkout, depending on
 * helper.gatewayId. With any other kind, the postback result is read: a non-OK status shows a
 * failure toast, and an OK status copies the paid amounts onto the helper, saves the last
 * transacted amount and shows a success toast. Null or unusable responses end the flow by calling
 * helper.finish().
 */
package com.valmedor.util

import androidx.lifecycle.Observer
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import com.valmedor.model.enums.PaymentMethods
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl
import com.valmedor.tarot.card.reading.numerology.R
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Handles payment gateway responses: kind 0 is the client secret response,
 * any other kind the postback result.
 */
class PaymentResponseObserver(
    private val chatPaymentHelper: ChatExtensionPaymentHelper,
    private val responseKind: Int,
) : Observer<Any?> {

    /**
     * The value is cast to the nullable type expected for responseKind, so each observer instance
     * must only receive that one response type.
     */
    override fun onChanged(value: Any?) {
        val helper = chatPaymentHelper
        when (responseKind) {
            0 -> {
                val clientSecretResponse = value as ClientSecretResponseForPaymentGateway?
                Logger.writeLog(helper.logTag, "ClientSecret API Response")
                // The loading dialog is dismissed before the null check, so it closes even when
                // the flow then finishes.
                helper.loadingDialog?.dismiss()
                if (clientSecretResponse == null) {
                    Logger.writeLog(helper.logTag, "clientSecretResponse: null")
                    helper.finish()
                    return
                }
                Logger.writeLog(helper.logTag, "success")
                // The order id and postback URL are kept on the helper so they remain available
                // after this callback returns.
                helper.merchantId = clientSecretResponse.orderid
                helper.orderPostbackUrl = clientSecretResponse.orderpostbackurl
                Logger.writeLog(helper.logTag, "orderIdInResponse: ${helper.merchantId}")
                // A gatewayId of 6 takes the PayTM path. Any other value opens Razorpay checkout.
                if (helper.gatewayId == 6) {
                    // PayTM needs the merchant id from the gateway keys. Without it, the helper
                    // finishes and no transaction starts.
                    if (clientSecretResponse.gatewaykeys.mid != null) {
                        val txnTokenStr = clientSecretResponse.token
                        val callBackUrl = clientSecretResponse.gatewaycallbackurl
                        val mId = clientSecretResponse.gatewaykeys.mid
                        val txnAmountStr = clientSecretResponse.amount.toString()
                        Logger.writeLog(helper.logTag, "** createPayTmOrder **")
                        Logger.writeLog(helper.logTag, "PayTm orderIdInResponse: ${helper.merchantId}")
                        // Only whether the token is present is logged, not the token itself.
                        Logger.writeLog(helper.logTag, "PayTm txnTokenStr present: ${!txnTokenStr.isNullOrEmpty()}")
                        Logger.writeLog(helper.logTag, "PayTm callBackUrl: $callBackUrl")
                        Logger.writeLog(helper.logTag, "PayTm mId: $mId")
                        Logger.writeLog(helper.logTag, "PayTm txnAmountStr: $txnAmountStr")
                        val paytmOrder = PaytmOrder(
                            helper.merchantId,
                            mId,
                            txnTokenStr,
                            txnAmountStr,
                            callBackUrl,
                        )
                        // The transaction callback receives the helper, a fresh empty ObjectRef
                        // and the error string. The error string falls back to empty when the
                        // activity is null.
                        val transactionManager = TransactionManager(
                            paytmOrder,
                            helper.PaytmTransactionCallbackImpl(
                                helper,
                                Ref.ObjectRef(),
                                helper.activity?.resources?.getString(R.string.error) ?: "",
                            ),
                        )
                        // helper.requestCode is passed as the request code for the PayTM
                        // transaction started from helper.activity.
                        transactionManager.startTransaction(helper.activity, helper.requestCode)
                        Logger.writeLog(helper.logTag, "initiatePaymentByPayTM")
                    } else {
                        Logger.writeLog(helper.logTag, "mid is null")
                        helper.finish()
                    }
                } else {
                    Logger.writeLog(helper.logTag, "initiatePaymentByRazorPay")
                    val checkout = Checkout()
                    val key = clientSecretResponse.gatewaykeys.key
                    val currency = clientSecretResponse.currency
                    // The amount is kept on the helper as rawAmount and sent to checkout as its
                    // string form.
                    helper.rawAmount = clientSecretResponse.amount
                    val contact = clientSecretResponse.mobile
                    val email = clientSecretResponse.email
                    // Only the UPI, Wallet and Card gateway names map to a prefill method. Any
                    // other name sends an empty string.
                    val method = when (helper.gatewayName) {
                        PaymentMethods.UPI.value -> "upi"
                        PaymentMethods.Wallet.value -> "wallet"
                        PaymentMethods.Card.value -> "card"
                        else -> ""
                    }
                    checkout.setKeyID(key)
                    checkout.setImage(R.mipmap.ic_launcher)
                    try {
                        val data = JSONObject()
                        data.put("name", helper.activity?.resources?.getString(com.razorpay.R.string.app_name) ?: "")
                        data.put(
                            "description",
                            helper.activity?.resources?.getString(R.string.app_tag_line) ?: "",
                        )
                        data.put("order_id", helper.merchantId)
                        data.put("currency", currency)
                        data.put("amount", "${helper.rawAmount}")
                        data.put("prefill.email", email)
                        data.put("prefill.contact", contact)
                        data.put("prefill.method", method)
                        // The timeout is chosen from the stored is_payment_insufficient flag. When
                        // it is true, the timeout is the reconnect interval plus 10, for example
                        // 20 becomes 30. Otherwise the poll interval is used unchanged.
                        if (helper.tinyDb?.getBoolean("is_payment_insufficient") == true) {
                            data.put("timeout", (Constants.reconnectIntervalSeconds + 10))
                        } else {
                            data.put("timeout", Constants.pollIntervalSeconds)
                        }
                        // Retries are enabled with the limit taken from
                        // Constants.chatExtendsRcrgFailedCount.
                        val retry = JSONObject()
                        retry.put("enabled", true)
                        retry.put("max_count", Constants.chatExtendsRcrgFailedCount)
                        data.put("retry", retry)
                        // Any exception while building the options or opening checkout is logged,
                        // and the helper finishes.
                        checkout.open(helper, data)
                    } catch (e: Exception) {
                        Logger.writeDebugLog(helper.logTag, "Error in starting Razorpay Checkout ${e.message}")
                        helper.finish()
                    }
                }
            }
            else -> {
                // The postback branch also dismisses the loading dialog before inspecting the
                // response.
                val apiResponsePostbackUrl = value as ApiResponsePostbackUrl?
                helper.loadingDialog?.dismiss()
                val responseString = helper.logTag
                if (apiResponsePostbackUrl != null) {
                    Logger.writeLog(responseString, "payment success via payment gateway")
                    try {
                        // StatusCode is force-unwrapped here and below. A null status throws, the
                        // outer catch only prints it, and no toast is shown.
                        Logger.writeLog(
                            responseString,
                            "statusCode: Order Confirmation:${apiResponsePostbackUrl.StatusCode!!}",
                        )
                        if (apiResponsePostbackUrl.StatusCode!! != StatusCode.OK.value) {
                            try {
                                helper.activity?.resources?.getString(R.string.payment_failed_title)
                                val description = helper.activity?.resources?.getString(R.string.payment_failed_desc) ?: ""
                                // A non-OK status shows the failure description with the success
                                // flag false.
                                helper.showPaymentStatusToast(description, "PayTM", false)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                // The amounts are applied according to their runtime type. A Float
                                // paid amount sets accumulatedChargeFloat and planPriceOverride,
                                // and sets totalAmountOverride only when the charged amount is
                                // also a Float. A Double paid amount, for example 499.0, also sets
                                // accumulatedCharge to 499.0, accumulatedChargeFloat to 499.0f and
                                // planPriceOverride to 499.0. A null paid amount changes none of
                                // them.
                                val paidAmount = apiResponsePostbackUrl.paidresult?.amount
                                val chargedAmount = apiResponsePostbackUrl.PaymentModel?.ChargedAmount
                                val flatCashbackAmount = apiResponsePostbackUrl.PaymentModel?.FlatCashbackAmount ?: 0.0
                                // A missing cashback becomes 0.0. A non-Double value throws here,
                                // and the catch below skips all of the amount assignments.
                                helper.perTickCharge = flatCashbackAmount as Double
                                if (paidAmount is Float) {
                                    helper.accumulatedChargeFloat = paidAmount
                                    try {
                                        helper.planPriceOverride = paidAmount.toDouble()
                                        if (chargedAmount is Float) {
                                            helper.totalAmountOverride = chargedAmount.toDouble()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else if (paidAmount is Double) {
                                    helper.accumulatedCharge = paidAmount
                                    helper.accumulatedChargeFloat = paidAmount.toFloat()
                                    try {
                                        helper.planPriceOverride = paidAmount
                                        if (chargedAmount is Double) {
                                            helper.totalAmountOverride = chargedAmount
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                // The last transacted amount is saved only when
                                // accumulatedChargeFloat is non-null.
                                helper.accumulatedChargeFloat?.let {
                                    AppPref.putFloatPref(helper.activity, "lastTransactedAmount", it)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The tracking status records which gateway handled the order, using
                            // the same gatewayId 6 test as the client secret branch.
                            helper.trackingStatus = if (helper.gatewayId == 6) {
                                "PayTm_Order"
                            } else {
                                "RazorPay_Order"
                            }
                            try {
                                helper.activity?.resources?.getString(R.string.payment_successful)
                                val description = helper.activity?.resources?.getString(R.string.payment_successful) ?: ""
                                // An OK status shows the success description with the success flag
                                // true.
                                helper.showPaymentStatusToast(description, "PayTM", true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // A null postback response is logged, and the helper finishes.
                    Logger.writeLog(responseString, "apiResponsePostbackUrl: $apiResponsePostbackUrl")
                    helper.finish()
                }
            }
        }
    }
}
