/*
 * One Observer type serves four checkout responses, and the observerType fixed at construction
 * decides how the untyped value is cast and handled. Type 0 applies a promo offer to the price
 * summary. Type 1 passes a payment-gateway client secret on to the activity. Type 2 confirms an
 * order, records amounts and shows the result dialog or a repayment offer. Any other type stores
 * the user's last-sale parameters. Every branch writes its outcome back into CheckoutAllPayments
 * fields and calls its methods. Types 1 and 2 dereference loadingDialog with !!, so the activity
 * must have created that dialog before these responses arrive.
 */
package com.valmedor.activities

import android.content.Context
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.OperationResponse
import com.valmedor.model.response.PlanViewModel
import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.getAdjustedCurrentTimeMillis
import com.valmedor.util.showMessageDialog

/**
 * The casts below are nullable, so null means a failed call. A value of the wrong type for this
 * observerType throws ClassCastException.
 */
class CheckoutObserver(val activity: CheckoutAllPayments, private val observerType: Int) : Observer<Any?> {

    override fun onChanged(data:Any?) {
        when (observerType) {
            0 -> {
                val planOffer = data as PlanViewModel?
                activity.loadingDialog?.dismiss()
                // The promo field is cleared on both success and failure, so a rejected code never
                // stays in the field; an accepted one is read into the applied label first.
                if (planOffer == null) {
                    activity.binding.etPromoCode.text?.clear()
                    Logger.writeLog("CheckoutAllPayments", "offerApplyAsyncObserver response returns null")
                    // The failure reason is read from AppController.pendingCount through
                    // StatusCode.forValue. Statuses not listed show no message at all.
                    when (StatusCode.forValue(AppController.pendingCount)) {
                        StatusCode.POOR_NETWORK -> showMessageDialog(activity, activity.getString(R.string.promo_code_not_acceptable))
                        StatusCode.COUPON_EXPIRED -> showMessageDialog(activity, activity.getString(R.string.coupon_code_expired))
                        StatusCode.OPERATION_CONFLICT -> showMessageDialog(activity, activity.getString(R.string.coupon_already_redeemed))
                        // NOT_FOUND shows the same already-redeemed message as OPERATION_CONFLICT.
                        StatusCode.NOT_FOUND -> showMessageDialog(activity, activity.getString(R.string.coupon_already_redeemed))
                        StatusCode.INTERNAL_SERVER_ERROR -> showMessageDialog(activity, activity.getString(R.string.something_wrong))
                        StatusCode.SERVICE_UNAVAILABLE -> showMessageDialog(activity,activity.getString(R.string.poor_network))
                        StatusCode.EXPIRED_DATE -> showMessageDialog(activity, activity.getString(R.string.promo_code_not_acceptable))
                        StatusCode.EXPECTED_OFFER_FAILED -> showMessageDialog(activity, activity.getString(R.string.promo_code_not_acceptable))
                        StatusCode.OFFER_USED -> showMessageDialog(activity, activity.getString(R.string.promo_code_not_acceptable))
                        else -> {}
                    }
                    return
                }
                activity.planViewModel = planOffer
                // The coupon value falls back to cashback only when the discount is exactly 0.0.
                // For example, discount 0.0 with cashback 50.0 gives a coupon value of 50.0, while
                // discount 10.0 keeps 10.0 whatever the cashback is.
                var discount = planOffer.discount
                if (discount == 0.0) {
                    discount = planOffer.cashback
                }
                activity.couponDetail = CouponDetail(
                        planOffer.couponId, planOffer.couponCode, discount)
                activity.couponOfferType = planOffer.offerType
                // Called only after planViewModel, couponDetail and couponOfferType are assigned,
                // so the summary is built from the new offer.
                activity.updatePriceSummary(
                        true, true, false)
                activity.binding.etPromoCode.text?.clear()
                // For a repayment offer, payment starts as soon as the coupon is applied, with no
                // further tap.
                if (activity.isRepaymentOffer) {
                    activity.startPayment()
                }
            }

            1 -> {
                val clientSecretResponseForPayStack = data as ClientSecretResponseForPaymentGateway?
                Logger.writeLog("CheckoutAllPayments", "ClientSecret API Response")
                activity.loadingDialog!!.dismiss()

                if (clientSecretResponseForPayStack != null) {
                    Logger.writeLog("CheckoutAllPayments", "success")
                    // Only a non-null response moves on. A null one is just logged, leaving the
                    // user with the dialog closed and no message.
                    activity.handleClientSecretResponse(clientSecretResponseForPayStack)
                } else {
                    Logger.writeLog("CheckoutAllPayments", "clientSecretResponse: $clientSecretResponseForPayStack")
                }
            }

            2 -> {
                val apiResponsePostbackUrl = data as ApiResponsePostbackUrl?
                activity.loadingDialog!!.dismiss()

                if (apiResponsePostbackUrl != null) {
                    Logger.writeLog("CheckoutAllPayments", "payment success via payment gateway")
                    if (activity.loadingDialog!!.isShowing) {
                        activity.loadingDialog!!.dismiss()
                    }
                    try {
                        Logger.writeLog("CheckoutAllPayments", "statusCode: Order Confirmation:" + apiResponsePostbackUrl.StatusCode!!)
                        // Both 200 OK and 204 No Content count as a confirmed order. A null status
                        // code throws at !! and is caught at the end of this branch, so no result
                        // dialog appears.
                        if (apiResponsePostbackUrl.StatusCode!! == StatusCode.OK.value || apiResponsePostbackUrl.StatusCode == StatusCode.NO_CONTENT.value) {
                            var initialBalance = ""
                            try {
                                // The amount shown defaults to the plan price on screen, trimmed,
                                // unless the plan-type-8 block below replaces it.
                                initialBalance = activity.binding.tvPlanPrice.text.toString().trim()
                                val paidAmount = apiResponsePostbackUrl.paidresult?.amount
                                val chargedAmount = apiResponsePostbackUrl.PaymentModel?.ChargedAmount
                                // The paid amount's runtime type decides which field it fills:
                                // Float goes to walletBalanceAdded and Double to walletTotalAdded.
                                // trackedTotal is set only when the charged amount has the same
                                // type as the paid amount.
                                if (paidAmount is Float) {
                                    activity.walletBalanceAdded = paidAmount
                                    try {
                                        activity.trackedAmount = paidAmount.toDouble()
                                        if (chargedAmount is Float) {
                                            activity.trackedTotal = chargedAmount.toDouble()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else if (paidAmount is Double) {
                                    activity.walletTotalAdded = paidAmount
                                    try {
                                        activity.trackedAmount = paidAmount
                                        if (chargedAmount is Double) {
                                            activity.trackedTotal = chargedAmount
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                // A missing flat cashback counts as 0.0.
                                activity.addedAmount = (apiResponsePostbackUrl.PaymentModel?.FlatCashbackAmount ?: 0.0) as Double
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // For plan type 8, the amount shown becomes cashback plus plan amount.
                            // For example, cashback 20.0 and plan amount 100.0 give 120.0,
                            // formatted with the activity's currency.
                            if (activity.planViewModel != null && activity.planViewModel?.planType != null && activity.planViewModel?.planType == 8) {
                                val planAmount = activity.planViewModel?.amount ?: 0.0
                                // The flat cashback may arrive as a float, double or int
                                var wallet: Any? = apiResponsePostbackUrl.PaymentModel?.FlatCashbackAmount ?: 0.0
                                if (wallet is Float) {
                                    wallet = wallet.toDouble() + planAmount
                                } else if (wallet is Double) {
                                    wallet = wallet + planAmount
                                } else if (wallet is Int) {
                                    wallet = wallet.toDouble() + planAmount
                                }
                                // A cashback of any other type is formatted unchanged through
                                // toString.
                                initialBalance = StringUtils.formatAmountWithCurrency(
                                        activity,
                                        activity.currencyId,
                                        wallet.toString()
                                )
                            }
                            // Both branches keep initialBalance as it is. Only the deal-purchase
                            // redirect flag differs: it is true when PlanId is 0 and false for any
                            // other value, null included.
                            initialBalance = if(apiResponsePostbackUrl.PaymentModel?.PlanId == 0){
                                activity.tinyDb?.putBoolean("is_redirection_from_deal_purchase", true)
                                initialBalance
                            } else{
                                activity.tinyDb?.putBoolean("is_redirection_from_deal_purchase", false)
                                initialBalance
                            }

                            runCatching {
                                // The amount is stored as a float. Text that does not parse, such
                                // as a currency-formatted amount, throws, and the fallback then
                                // stores walletBalanceAdded. That field is set only when the paid
                                // amount was a Float.
                                if (initialBalance.isNotEmpty() && initialBalance.isNotBlank()) {
                                    runCatching {
                                        AppPref.putFloatPref(activity, "lastTransactedAmount", initialBalance.toFloat())
                                    }.onFailure {
                                        runCatching {
                                            if (activity.walletBalanceAdded != null) {
                                                AppPref.putFloatPref(activity, "lastTransactedAmount", activity.walletBalanceAdded!!.toFloat())
                                            }
                                        }.onFailure { throwable ->
                                            throwable.printStackTrace()
                                        }
                                    }
                                }
                            }
                                    .onFailure { throwable ->
                                        throwable.printStackTrace()
                                    }


                            val title = activity.resources.getString(R.string.payment_successful)
                            var description = ""
                            val sharedPrefUtil = activity.sharedPrefUtil
                            val currentCultureCode = sharedPrefUtil.getGenericInt("CULTURE_CODE")

                            // The message is chosen in this order: a deal purchase, then a puja
                            // booking, then a gems order, then whether the plan carries cashback.
                            if (activity.deals != null) {
                                // The Hindi culture swaps the order of the arguments to the same
                                // string resource, putting the expert name first. A fixed fallback
                                // name is used when psyItem or its edn is null.
                                if (currentCultureCode == Culture.HI_IN.value) {
                                    description = activity.resources.getString(
                                            R.string.deal_purchased_msg, activity.psyItem?.edn ?: "ज्योतिषी", "${activity.deals!!.ofrMinutes}")
                                } else {
                                    description = activity.resources.getString(
                                            R.string.deal_purchased_msg, "${activity.deals!!.ofrMinutes}", activity.psyItem?.edn ?: "Expert")
                                }

                                // The deal purchase time is saved locally and under the user's
                                // node as "ldpt". A missing user_id writes under "0".
                                activity.sharedPrefUtil.saveGenericLong(activity.getAdjustedCurrentTimeMillis(), "LAST_DEAL_PURCHASE_TIMESTAMP")

                                AppController.getInstance().usersReference
                                        .child("" + activity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0))
                                        .child("ldpt").setValue(activity.getAdjustedCurrentTimeMillis())
                            } else if (activity.fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                                description = "Your Puja Is Booked! "
                            } else if (activity.fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                                // The cart id is also cleared here, once the gems order is
                                // confirmed.
                                UtilsKotlin.clearCartId(activity)
                                description = activity.getString(R.string.order_placed_successfully)
                            } else if (activity.planViewModel?.cashbackAmount == 0.0 || activity.planViewModel?.cashbackAmount == null) {
                                description = activity.resources.getString(R.string.payment_successful_message, initialBalance)
                            } else {
                                description = activity.resources.getString(R.string.payment_successful_message,
                                        initialBalance + " + " + activity.discountAmountText + "(" + activity.getString(R.string.cashback) + ")")
                            }

                            // paymentMethodId 6 selects one order label, and every other id
                            // selects the other.
                            activity.eventOrderId = if (activity.paymentMethodId == 6) {
                                "PayTm_Order"
                            } else {
                                "RazorPay_Order"
                            }

                            // The purchase event is logged only when the tracking object exists,
                            // and it uses the amount string built above.
                            if (activity.appsFlyerTracking != null) {
                                activity.appsFlyerTracking!!.logPurchaseEvent(activity.planViewModel?.code, activity.planViewModel?.name,
                                        activity.orderId, activity.eventOrderId, initialBalance)
                            }

                            try {
                                val isRepeatPaymentUser = activity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                                        .getBoolean("is_repeat_payment_user", false)

                                val sharedPrfUtil = activity.sharedPrefUtil
                                val repaymentOfferCode = sharedPrfUtil.getGenericString("RepaymentOfrCode")

                                val doNotShowAgain = sharedPrfUtil.getGenericBoolean("repayment_offer_do_not_show_again")

                                // The repayment offer is offered only to a repeat payer who has a
                                // non-blank stored offer code and has not chosen "do not show
                                // again". The title and description are passed on to
                                // checkPromoCode instead of being shown right away.
                                if (isRepeatPaymentUser && (repaymentOfferCode!!.trim().isNotEmpty() && !doNotShowAgain)) {
                                    activity.checkPromoCode(repaymentOfferCode, title, description, initialBalance)
                                } else {
                                    // In every other case, the success dialog is shown directly
                                    // with the computed amount.
                                    activity.showPaymentResultDialog(title, description, true, initialBalance, "paytm orderId:","PayTM")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        } else {
                            // Any other status code shows the failure dialog with an empty amount.
                            val responseTitle = activity.resources.getString(R.string.payment_failed_title)
                            val responseDescription = activity.resources.getString(R.string.payment_failed_desc)
                            try {
                                activity.showPaymentResultDialog(responseTitle, responseDescription, false, "","","PayTM")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    Logger.writeLog("CheckoutAllPayments", "apiResponsePostbackUrl: $apiResponsePostbackUrl")
                }
            }

            else -> {
                // Reached for every observerType other than 0, 1 and 2.
                val operationResponse = data as OperationResponse?
                if (operationResponse != null) {
                    Logger.writeLog("CheckoutAllPayments", "getLastSaleParams Response is: $operationResponse")
                    try {
                        // The last order date is stored only when present. Because all writes
                        // share one try block, a failure partway through leaves the earlier writes
                        // in place and skips applyStoredParams.
                        operationResponse.wallet.lastOrderDate?.let {
                            AppPref.putLongPref(activity, "user_last_order_date", it)
                        }
                        activity.sharedPrefUtil.saveGenericString("first_sale_param", operationResponse.wallet.first_sale_params)
                        activity.sharedPrefUtil.saveGenericString("last_sale_param", operationResponse.wallet.last_sale_params)
                        activity.referInfoAndTracking.applyStoredParams(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
        }
    }
}
