/*
 * Routes the results of several checkout LiveData streams back into the Stripe checkout activity,
 * choosing a branch by the callbackId fixed at construction. Id 0 closes the loading dialog after
 * a failed response. Id 1 takes a created order, stores the paid amount, builds a success message
 * from deals, navigation source and cashback, then shows either the plain result dialog or the
 * repeat-payment offer, logs the purchase and clears the pending order. Id 2 applies a coupon or
 * maps the failure status to a dialog, and any other id stores last-sale tracking parameters. All
 * state is read from and written to the activity directly.
 */
package com.valmedor.activities

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ApiResponseStripe
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showMessageDialog

/**
 * One instance serves one stream, and callbackId picks the branch in onChanged, so each stream
 * must be registered with the id whose cast matches the payload it emits, or that cast throws.
 */
class CheckoutStripeObserver(private val callbackId: Int, private val activity: CheckoutStripeActivityNew): Observer<Any?> {


    override fun onChanged(t: Any?) {
        when (callbackId) {
            0 -> {// get response error
                // The payload is a status code or null, and loadingDialog must already be set
                // because it is dereferenced with !!.
                val statusCode = t as Int?
                activity.loadingDialog!!.dismiss()
                if (statusCode == null) {
                    val errorCode = StatusCode.NO_INTERNET.value
                } else {
                    val errorCode = StatusCode.NO_CONTENT.value
                }
                return
            }
            1 -> {// create order success result
                // A null result means order creation failed; the status code then comes from the
                // AppController.pendingCount global, and only the no-internet code shows a toast.
                val result = t as ApiResponseStripe?
                if (result == null) {
                    activity.loadingDialog!!.dismiss()
                    if (AppController.pendingCount == StatusCode.NO_INTERNET.value) {
                        Toast.makeText(activity, activity.getString(R.string.poor_network), Toast.LENGTH_LONG).show()
                    }
                } else {
                    val errorCode = CheckoutStripeActivityNew.NO_CODE
                    // Only the first element of data is read, so data must be non-empty or the
                    // index throws.
                    if (result.data[0].id != null) {
                        val orderId = result.data[0].id
                        val orderDate = result.data[0].created
                        // The amount stored and shown in the message is the on-screen total text,
                        // not the amount Stripe returns, so it keeps whatever format totalLabel
                        // displays.
                        val paidAmount = activity.binding.totalLabel.text.toString().trim()
                        activity.orderId = orderId
                        // If the label text is not a plain number, toFloat throws and the stored
                        // last amount is simply left unchanged.
                        try {
                            AppPref.putFloatPref(
                                activity,
                                "lastTransactedAmount",
                                paidAmount.toFloat()
                            )
                        } catch (ex: Exception) {
                            ex.message
                        }
                        var title = activity.resources.getString(R.string.payment_successful)
                        var message: String

                        // The message is chosen by priority: a purchased deal first, then puja
                        // booking, then the gems cart, and otherwise a generic payment message.
                        if (activity.deals != null) {
                            // The Hindi resource takes the expert name first and the minutes
                            // second, so the two branches pass the same arguments in swapped
                            // order; the culture defaults to EN_US when no preference is stored.
                            message = if ((activity.sharedPrefUtil?.getGenericInt(
                                    "CULTURE_CODE"
                                ) ?: Culture.EN_US.value) === Culture.HI_IN.value
                            ) {
                                activity.resources.getString(
                                    R.string.deal_purchased_msg,
                                    (activity.item?.edn ?: "ज्योतिषी"),
                                    activity.deals!!.ofrMinutes.toString()
                                )
                            } else {
                                activity.resources.getString(
                                    R.string.deal_purchased_msg,
                                    activity.deals!!.ofrMinutes.toString(),
                                    (activity.item?.edn ?: "Expert")
                                )
                            }
                            activity.saveLastDealPurchaseTime()
                        } else if (activity.fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                            message = "Your Puja Is Booked! "
                        } else if (activity.fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                            // A gems order clears the stored cart id once the payment has
                            // succeeded.
                            UtilsKotlin.clearCartId(activity)
                            message = activity.getString(R.string.order_placed_successfully)
                        } else {
                            // With cashback, the message shows the paid amount plus lastMessage
                            // tagged with the cashback label, e.g. a paid "10" and a lastMessage
                            // of "2" give "10 + 2(" then the label and ")".
                            if ((activity.planViewModel?.cashbackAmount ?: 0.0) > 0.0) {
                                message = activity.resources.getString(
                                    R.string.payment_successful_message,
                                    paidAmount + " + " + activity.lastMessage + "(" +
                                            activity.getString(R.string.cashback) + ")"
                                )
                            } else {
                                message = activity.resources.getString(
                                    R.string.payment_successful_message,
                                    paidAmount
                                )
                            }
                        }
                        // Stripe amounts come in the smallest currency unit, so 1999 is stored as
                        // 19.99.
                        if (result.data[0].amount != null) {
                            activity.paymentAmount = result.data[0].amount!!.toFloat() / 100
                        }
                        try {

                            // The repeat-payer flag comes from a named preferences file, while the
                            // promo code and the opt-out flag come from sharedPrefUtil.
                            val prefData = activity.getSharedPreferences(
                                "Dashaspeaks",
                                Context.MODE_PRIVATE
                            )
                            val isRepaymentOfferVisible: Boolean = prefData.getBoolean(
                                "is_repeat_payment_user",
                                false
                            )
                            val promoCode: String? = activity.sharedPrefUtil?.getGenericString(
                                "RepaymentOfrCode"
                            )
                            val doNotShowAgain: Boolean? = activity.sharedPrefUtil?.getGenericBoolean(
                                "repayment_offer_do_not_show_again"
                            )
                            // A result dialog is shown only when a promo code entry exists; the
                            // offer flow replaces it only when the user is flagged as a repeat
                            // payer, the code is non-blank and the user has not opted out.
                            if (promoCode != null) {
                                if (!isRepaymentOfferVisible || promoCode.trim().length <= 0) {
                                    activity.showPaymentResultDialog(
                                        title,
                                        message,
                                        true,
                                        orderId,
                                        paidAmount,
                                        "Stripe"
                                    )
                                } else {
                                    if(!doNotShowAgain!!){
                                        activity.checkPromoCodeOffer(
                                            promoCode,
                                            title,
                                            message,
                                            paidAmount,
                                            orderId,
                                            orderDate,
                                            "Stripe"
                                        )

                                    }else{
                                        activity.showPaymentResultDialog(
                                            title,
                                            message,
                                            true,
                                            orderId,
                                            paidAmount,
                                            "Stripe"
                                        )
                                    }


                                }
                            }
                        } catch (e: Exception) {
                            // Any failure in the preference or dialog step is only printed, so
                            // purchase logging and pending-order cleanup below still run.
                            e.printStackTrace()
                        }
                        // The purchase event is logged with the plan code and name, and either can
                        // be null when no planViewModel is set.
                        if (activity.appsFlyerEvent != null) {
                            activity.appsFlyerEvent!!.logPurchaseEvent(
                                activity.planViewModel?.code,
                                activity.planViewModel?.name,
                                orderId,
                                "Stripe_Order",
                                paidAmount
                            )
                        }
                        // Clears the pending-order record for this payment method once success
                        // handling is done.
                        activity.removeOrderFromPaymentDb(activity.pendingPaymentMethod)
                    }
                }
                return
            }
            2 -> {// offer apply object
                val response = t as PlanViewModel?
                activity.loadingDialog?.dismiss()
                // The promo field is cleared on both success and failure, so the next attempt
                // starts empty.
                val text = activity.binding.promoCodeEdit.text
                text?.clear()
                if (response == null) {
                    Logger.writeLog(
                        "CheckoutStripe",
                        "offerApplyAsyncObserver response returns null"
                    )
                    Logger.writeLog("CheckoutStripe", "Status Code:" + AppController.pendingCount)
                    // Timeout, unknown host and invalid input show the same message as an invalid
                    // coupon, as does a refused offer (the recharge checkout's CheckoutObserver reads
                    // EXPECTED_OFFER_FAILED the same way). Status codes not listed show nothing.
                    when (StatusCode.forValue(AppController.pendingCount)) {
                        StatusCode.INVALID_COUPON, StatusCode.EXPECTED_OFFER_FAILED -> showMessageDialog(
                            activity,
                            activity.getString(R.string.promo_code_not_acceptable)
                        )

                        StatusCode.EXPIRED_COUPON -> showMessageDialog(
                            activity,
                            activity.getString(R.string.coupon_code_expired)
                        )

                        // Both redeemed-coupon codes share one message.
                        StatusCode.REDEEMED_COUPON -> showMessageDialog(
                            activity,
                            activity.getString(R.string.coupon_already_redeemed)
                        )

                        StatusCode.ALREADY_REDEEMED_COUPON -> showMessageDialog(
                            activity,
                            activity.getString(R.string.coupon_already_redeemed)
                        )

                        StatusCode.SOMETHING_WRONG -> showMessageDialog(
                            activity,
                            activity.getString(R.string.something_wrong)
                        )

                        StatusCode.NO_INTERNET -> showMessageDialog(
                            activity,
                            activity.getString(R.string.poor_network)
                        )

                        StatusCode.TIMEOUT_ERROR -> showMessageDialog(
                            activity,
                            activity.getString(R.string.promo_code_not_acceptable)
                        )

                        StatusCode.UNKNOWN_Host_ERROR -> showMessageDialog(
                            activity,
                            activity.getString(R.string.promo_code_not_acceptable)
                        )

                        StatusCode.INVALID_INPUT -> showMessageDialog(
                            activity,
                            activity.getString(R.string.promo_code_not_acceptable)
                        )

                        else -> {}
                    }
                    return
                } else {
                    // The applied plan replaces the current one; a discount of 0.0 means the
                    // coupon gives cashback, so cashback becomes the coupon amount, e.g. discount
                    // 0.0 and cashback 50.0 give a CouponDetail amount of 50.0.
                    activity.planViewModel = response
                    var discountAmount = response.discount
                    if (discountAmount == 0.0) {
                        discountAmount = response.cashback
                    }
                    activity.couponDetail =
                        CouponDetail(
                            response.couponId,
                            response.couponCode,
                            discountAmount,
                            false
                        )
                    activity.couponOfferType = response.offerType
                    // Re-renders the plan details from the updated planViewModel and coupon.
                    activity.bindPlanDetails(true, true, false)
                }
                return
            }
            else -> {// last sale params
                // Every id other than 0, 1 and 2 lands here, so this stream must emit an
                // OperationResponse.
                val response = t as OperationResponse?
                val errorCode = CheckoutStripeActivityNew.NO_CODE
                if (response != null) {
                    Logger.writeLog("CheckoutStripe", "getLastSaleParams Response is: $response")
                    try {
                        // The last order date is stored only when present; both sale params are
                        // then saved and reapplied to tracking, and any exception is printed and
                        // skipped.
                        if (response.wallet.lastOrderDate != null) {
                            AppPref.putLongPref(
                                activity,
                                "user_last_order_date",
                                response.wallet.lastOrderDate!!
                            )
                        }
                        val util = SharedPrefUtil(activity)
                        util.saveGenericString("first_sale_param", response.wallet.first_sale_params)
                        util.saveGenericString("last_sale_param", response.wallet.last_sale_params)
                        activity.referInfoAndTracking.applyStoredParams(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
        }
    }

}
