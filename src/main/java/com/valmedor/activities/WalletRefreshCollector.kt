/*
 * Turns the states of a wallet refresh flow into checkout screen updates: a loading dialog while
 * pending, then storing wallet data and choosing a payment result dialog. Only the success path
 * goes further, where handleSuccess saves the last order date and sale params and then
 * handlePaymentOutcome reads the status. A status other than "succeeded" shows a failure dialog. A
 * "succeeded" status records the amount, builds a message from the deal, the navigation source or
 * the cashback, and logs a purchase event. It then hands off to a promo-code check or shows the
 * success dialog, with each stage after the debug log inside try blocks that print and swallow
 * exceptions.
 */
package com.valmedor.activities

import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.RechargePlanType
import com.valmedor.model.response.OperationResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.getAdjustedCurrentTimeMillis
import kotlinx.coroutines.flow.FlowCollector

/**
 * Bound to one activity instance, so every state it receives updates that activity's dialog,
 * preferences and payment fields.
 */
internal class WalletRefreshCollector(private val activity: CheckoutStripeActivityNew) : FlowCollector<ReqResponse<OperationResponse>> {
    override suspend fun emit(value: ReqResponse<OperationResponse>) {
        // ERROR only hides the loading dialog and shows nothing else, LOADING shows it, and
        // SUCCESS hides it and passes the response on.
        when (value) {
            is ReqResponse.ERROR -> activity.loadingDialog?.dismiss()
            ReqResponse.LOADING -> activity.loadingDialog?.show()
            is ReqResponse.SUCCESS -> {
                activity.loadingDialog?.dismiss()
                handleSuccess(activity, value.response)
            }
        }
    }

    private fun handleSuccess(activity: CheckoutStripeActivityNew, response: OperationResponse) {
        val it = response
        // Dismisses a second time only if the dialog still reports showing after the dismiss in
        // emit.
        if (activity.loadingDialog!!.isShowing) activity.loadingDialog!!.dismiss()
        // Logs the whole response, serialised to JSON with Gson, under the CheckoutStripe tag.
        AppController.getInstance().logger
            .writeDebugLog("CheckoutStripe", "OperationResponse: ${Gson().toJson(it)}")

        try {
            val blockTime = it.wallet.lastOrderDate
            val firstSaleDate = it.wallet.first_sale_params
            val lastSaleDate = it.wallet.last_sale_params

            // A null last order date leaves the stored preference untouched, while the two sale
            // params below are saved as given.
            if (blockTime != null) {
                AppPref.putLongPref(activity, "user_last_order_date", blockTime)
            }
            activity.sharedPrefUtil?.saveGenericString("first_sale_param", firstSaleDate)
            activity.sharedPrefUtil?.saveGenericString("last_sale_param", lastSaleDate)
            val referInfo = activity.referInfoAndTracking
            referInfo.applyStoredParams(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Kept in its own try so that a failure while storing the wallet data above does not stop
        // the result dialog from being shown.
        try {
            this@WalletRefreshCollector.handlePaymentOutcome(activity, it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A payment counts as complete only when the wallet response's status (stus) is exactly
     * "succeeded". Every other case shows a non-success dialog and returns early.
     */
    private fun handlePaymentOutcome(activity: CheckoutStripeActivityNew,paymentStatus: OperationResponse) {

        // Gateway id 7 selects the first label, and any other id or a null gateway selects the
        // second. The label goes to every dialog and to the purchase event.
        val gateway = activity.getCheckoutViewModel().gatewayPreferences
        val gatewayName = if (gateway?.getGatewayId() == 7) "DoDo Order" else "Razorpay"
        if (paymentStatus.stus != "succeeded") {
            // The response carries no separate success flag, so this branch is not reached; it kept a
            // "succeeded" status with a waiting text when the flag was false.
            if (paymentStatus.stus == "succeeded") {
                val title = activity.resources.getString(R.string.payment_successful)
                activity.getAdjustedCurrentTimeMillis()
                activity.showPaymentResultDialog(
                    title,
                    "we are currently waiting for gateway to process the payment.",
                    false,
                    activity.orderId,
                    activity.clientSecretResponse?.getAmount()?.toString() ?: "",
                    gatewayName
                )
            } else {

                // The failure dialog gets false as its flag and the client secret amount, or an
                // empty string when there is none.
                val title = activity.resources.getString(R.string.payment_failed_title)
                val desc = activity.resources.getString(R.string.payment_failed_desc)
                activity.getAdjustedCurrentTimeMillis()
                activity.showPaymentResultDialog(
                    title,
                    desc,
                    false,
                    activity.orderId,
                    activity.clientSecretResponse?.getAmount()?.toString() ?: "",
                    gatewayName
                )
            }
            // Returning here means no amount, preference or purchase event is recorded for a
            // payment that did not succeed.
            return
        }

        var amount: Double
        amount = 0.0
        var oText = ""

        try {
            val binding = activity.binding
            // Starts from the displayed total label. Trimming with this predicate strips spaces
            // and all control characters at both ends.
            oText = binding.totalLabel.getText().toString().trim { it <= ' ' }
            // A null ltamt is recorded as 0.0, so the stored last transacted amount becomes 0
            // rather than being left unchanged.
            amount = paymentStatus.ltamt ?: 0.0
            try {
                // The nested try means a failure while saving the amount keeps the oText already
                // read from the label.
                activity.paymentAmount = amount.toFloat()
                AppPref.putFloatPref(activity, "lastTransactedAmount", amount.toFloat())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val title = activity.resources.getString(R.string.payment_successful)

            val planViewModel = activity.planViewModel
            // Falls back to culture code 0 when the preference util is missing.
            val cultureCode = activity.sharedPrefUtil?.getGenericInt("CULTURE_CODE") ?: 0
            val message: String
            if (planViewModel != null) {
                val planType = planViewModel.planType

                // Experimental plans show the plan amount plus the flat cashback
                if (planType == RechargePlanType.AstroExperimentalPlan.value) {
                    val balance = planViewModel.amount ?: 0.0           // Double
                    val flatCashback = planViewModel.flatCashback ?: 0  // could be Int/Float/Double

                    // Example: an amount of 100.0 with an Int cashback of 20 gives 120.0. That
                    // value is formatted in the activity's currency and replaces the label text as
                    // oText.
                    val convertedBalance = when (flatCashback) {
                        is Float -> balance + flatCashback.toDouble()
                        is Double -> balance + flatCashback
                        is Int -> balance + flatCashback.toDouble()
                        else -> flatCashback
                    }

                    oText = StringUtils.formatAmount(activity, activity.currencyId, convertedBalance.toString())
                }
            }

            // A plan id of 0 marks the redirect as coming from a deal purchase. A null plan view
            // model compares unequal and stores false.
            if (planViewModel?.id == 0) {
                activity.tinyDb?.putBoolean("is_redirection_from_deal_purchase", true)
            } else {
                activity.tinyDb?.putBoolean("is_redirection_from_deal_purchase", false)
            }

            // Build the message based on different conditions
            message = when {
                // Branches are checked in order: a deal wins over the navigation source, and the
                // cashback text applies only when neither matches.
                activity.deals != null -> {
                    // Hindi culture passes the expert name before the minutes, and other cultures
                    // pass the minutes first. A missing name falls back to a default word.
                    val dealMessage = if (cultureCode == Culture.HI_IN.value) {
                        activity.resources.getString(
                            R.string.deal_purchased_msg,
                            activity.item?.edn ?: "ज्योतिषी",
                            activity.deals!!.ofrMinutes.toString()
                        )
                    } else {
                        activity.resources.getString(
                            R.string.deal_purchased_msg,
                            activity.deals!!.ofrMinutes.toString(),
                            activity.item?.edn ?: "Expert"
                        )
                    }
                    // The purchase time is recorded only on the deal path, as a side effect of
                    // choosing the message.
                    activity.saveLastDealPurchaseTime()
                    dealMessage
                }

                activity.fromNavigation == FromNavigation.FromBookPujaDetails.value -> {
                    "Your Puja Is Booked! "
                }

                activity.fromNavigation == FromNavigation.FromGemsCartCheck.value -> {
                    // Gems cart checkout clears the stored cart id as part of choosing the
                    // message.
                    UtilsKotlin.clearCartId(activity)
                    activity.getString(R.string.order_placed_successfully)
                }

                else -> {
                    // Handle cashback scenario depending on planViewModel
                    val cashbackAmount = planViewModel?.cashbackAmount
                    when {
                        // A null plan view model or a null cashback is not 0.0, so it enters this
                        // branch, where the null check gives the plain message. Example: a
                        // cashback of 50.0 appends lastMessage and the cashback word to oText,
                        // while 0.0 uses oText alone.
                        cashbackAmount != 0.0 -> {
                            // Cashback amount is not zero
                            val cashbackMessage =
                                if (planViewModel?.cashbackAmount == null) {
                                    activity.resources.getString(
                                        R.string.payment_successful_message,
                                        oText
                                    )
                                } else {
                                    activity.resources.getString(
                                        R.string.payment_successful_message,
                                        "$oText + ${activity.lastMessage}(${
                                            activity.getString(
                                                R.string.cashback
                                            )
                                        })"
                                    )
                                }
                            cashbackMessage
                        }

                        else -> {
                            activity.resources.getString(
                                R.string.payment_successful_message,
                                oText
                            )
                        }
                    }
                }
            }
            // Logs the purchase with the plan code and name, order id, gateway label and displayed
            // amount before any dialog appears.
            activity.appsFlyerEvent?.logPurchaseEvent(planViewModel?.code,planViewModel?.name,"${activity.orderId}", gatewayName, oText)
            try {

                // Mode 0 is private mode. The repeat payment flag is read from this named file
                // rather than through sharedPrefUtil.
                val sharedPreferences = activity.getSharedPreferences("Dashaspeaks", 0)
                val isRepeatPaymentUser = sharedPreferences.getBoolean("is_repeat_payment_user", false)
                val repaymentOfrCode = activity.sharedPrefUtil
                    ?.getGenericString("RepaymentOfrCode") ?: ""
                val doNotShow = activity.sharedPrefUtil
                    ?.getGenericBoolean("repayment_offer_do_not_show_again") == true

                // The offer is checked only for a repeat payer with a nonblank offer code who has
                // not opted out. It receives the prepared title, message and amount, and the
                // success dialog is not shown here.
                if (isRepeatPaymentUser && repaymentOfrCode.trim().isNotEmpty() && !doNotShow) {
                    activity.checkPromoCodeOffer(repaymentOfrCode,title,message,oText,activity.orderId,activity.getAdjustedCurrentTimeMillis(),gatewayName)

                } else {
                    activity.getAdjustedCurrentTimeMillis()
                    // The success dialog gets true as its flag and oText as the amount.
                    activity.showPaymentResultDialog(title, message, true, activity.orderId,oText, gatewayName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
