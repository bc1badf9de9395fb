/*
 * Observer that drives AstroTalkReportActivity through its free and paid birth-chart flows, with
 * kind selecting both the response type and the handling. Kind 0 saves the entered birth details
 * and opens the free-report thank-you screen. Kind 2 takes the order created by the gateway,
 * stores its ids on the activity and opens Razorpay Checkout. The remaining kind handles the
 * postback response: it builds a ReportPurchaseRequest and observes it with a new kind-1 instance,
 * which submits the order when the server reports success. The loading, error and success states
 * share the activity's progress dialog and snackbar.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.razorpay.Checkout
import com.valmedor.AppController
import com.valmedor.activities.UiHelpers
import com.valmedor.api.ReqResponse
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.rest.paymentgateway.ApiResponsePostbackUrl
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.astrology.astrotalk.model.CreateBirthChartTransactionFreeResult
import com.valmedor.valmedor.enums.TransCode
import com.valmedor.valmedor.models.ReportPurchaseRequest
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.AppPref
import org.json.JSONObject

/** Handles the responses observed by [AstroTalkReportActivity]; [kind] selects which one. */
class AstroTalkReportObserver(val activity: AstroTalkReportActivity, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val activity: AstroTalkReportActivity = this.activity
        when (kind) {
            0 -> {
                val req = t as ReqResponse
                if (req is ReqResponse.SUCCESS) {
                    TarotUtils.hideProgressDialog()
                    val result: CreateBirthChartTransactionFreeResult? =
                        req.response as CreateBirthChartTransactionFreeResult?
                    if (result != null) {
                        // The name, the trimmed date, time and place texts, the time-switch state,
                        // the email, the coordinates and the birth city id are saved as the last
                        // used details before navigating away.
                        activity.sharedPrefUtil.saveLastLoggedDetails(
                            activity.context,
                            activity.nameEditText!!.text.toString(),
                            UiHelpers.getTrimmedText(
                                activity.dobTextView
                            ),
                            UiHelpers.getTrimmedText(
                                activity.tobTextView
                            ),
                            activity.timeSwitch!!.isChecked,
                            UiHelpers.getTrimmedText(
                                activity.pobTextView
                            ),
                            activity.email,
                            activity.latitude,
                            activity.longitude,
                            activity.birthCityId
                        )
                        // A failure while opening the thank-you screen is only printed; the birth
                        // details were already saved above.
                        try {
                            activity.openFreeReportThankYou(
                                result.orderId,
                                result.isUserAccountUpdated
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (req is ReqResponse.ERROR) {
                    val errMsg: String = req.message
                    TarotUtils.hideProgressDialog()
                    TarotUtils.showSnackbar(
                        activity.findViewById(android.R.id.content),
                        errMsg
                    )
                } else if (req is ReqResponse.LOADING) {
                    // Here the loading state shows a short toast, while kind 1 shows the progress
                    // dialog instead.
                    Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show()
                }
            }

            1 -> {
                val req = t as ReqResponse
                val act: AstroTalkReportActivity = activity
                // orderId ends up as the activity's orderId, which the kind-2 branch stores from
                // the gateway response.
                var orderId: String? = ""
                if (req is ReqResponse.SUCCESS) {
                    val code: Int = req.response as Int
                    run {
                        TarotUtils.hideProgressDialog()
                        orderId = act.orderId
                        // submitOrder gets the stored purchase time, report type and purchase
                        // token, with true as its final argument.
                        act.submitOrder(
                            act.purchaseTime,
                            orderId,
                            act.reportType,
                            act.purchaseToken,
                            true
                        )
                    }
                } else if (req is ReqResponse.ERROR) {
                    val errMsg: String = req.message
                    TarotUtils.hideProgressDialog()
                    TarotUtils.showSnackbar(act.findViewById(android.R.id.content), errMsg)
                } else if (req is ReqResponse.LOADING) {
                    // LOADING opens the progress dialog, and the later SUCCESS or ERROR state
                    // hides it.
                    val msg: String = act.context.resources.getString(R.string.please_wait)
                    TarotUtils.showProgress(act.context, msg)
                }
            }

            2 -> {
                // This is a nullable cast. A null emission only logs, after the progress dialog
                // has been dismissed.
                val clientSecretResponse = t as ClientSecretResponseForPaymentGateway?
                AppController.getInstance().logger.writeLog(
                    "AstroTalkReportActivity",
                    "ClientSecret API Response"
                )
                if (activity.progressDialog != null) {
                    activity.progressDialog!!.dismiss()
                }

                if (clientSecretResponse != null) {
                    AppController.getInstance().logger.writeLog("AstroTalkReportActivity", "success")
                    // The order id and the postback url are kept on the activity, so the later
                    // purchase and submit steps can read them. purchaseOrderId mirrors the order
                    // id.
                    activity.orderId = clientSecretResponse.orderid
                    activity.orderPostbackUrl = clientSecretResponse.orderpostbackurl
                    activity.purchaseOrderId = activity.orderId

                    AppController.getInstance().logger.writeLog("AstroTalkReportActivity", "referenceId: ${activity.orderId}")

                    AppController.getInstance().logger.writeLog("AstroTalkReportActivity", "initiatePaymentByRazorPay")

                    val checkout = Checkout()

                    val key: String? = clientSecretResponse.gatewaykeys.keyId
                    val currency: String? = clientSecretResponse.currency
                    // The server's amount overwrites discountedPrice and is passed to Checkout as
                    // a string.
                    activity.discountedPrice = clientSecretResponse.amount
                    val phoneNumber: String? = clientSecretResponse.mobile
                    val emailAddress: String? = clientSecretResponse.email
                    checkout.setKeyID(key)
                    // The checkout sheet uses the app launcher icon as its image.
                    checkout.setImage(R.mipmap.ic_launcher)
                    try {
                        // The options name the app, the order and the currency, prefill the email
                        // and contact, and leave the method empty. retry allows up to 4 attempts.
                        val options = JSONObject()
                        options.put("name", activity.getString(R.string.app_name))
                        options.put("description", activity.getString(R.string.app_tag_line))
                        options.put("order_id", activity.orderId)
                        options.put("currency", currency)
                        options.put("amount", activity.discountedPrice.toString() + "")
                        options.put("prefill.email", emailAddress)
                        options.put("prefill.contact", phoneNumber)
                        options.put("prefill.method", "")
                        val retry = JSONObject()
                        retry.put("enabled", true)
                        retry.put("max_count", 4)
                        options.put("retry", retry)
                        // Opens Razorpay's checkout screen over this activity with the order built
                        // above.
                        checkout.open(activity, options)
                    } catch (e: Exception) {
                        // A failure while building the options or opening checkout goes only to
                        // the debug log; nothing is shown to the user.
                        val message = "Error in starting Razorpay Checkout " + e.message
                        AppController.getInstance().logger.writeDebugLog(
                            "AstroTalkReportActivity",
                            message
                        )

                    }

                }else{
                    AppController.getInstance().logger.writeLog("AstroTalkReportActivity", "clientSecretResponse: null")
                }
            }

            else -> {
                // This branch runs after the gateway postback call. A null response only logs.
                val apiResponsePostbackUrl = t as ApiResponsePostbackUrl?
                if (activity.progressDialog != null) {
                    activity.progressDialog!!.dismiss()
                }

                if (apiResponsePostbackUrl != null) {

                    AppController.getInstance().logger.writeLog("AstroTalkReportActivity", "payment success via payment gateway")
                    // IP and COUNTRY_CODE are read from the generic string preferences and may be
                    // null.
                    val ipAddress: String? = activity.sharedPrefUtil.getGenericString("IP")
                    val countryCode: String? = activity.sharedPrefUtil.getGenericString("COUNTRY_CODE")

                    // The request carries the user and currency ids from AppPref, the report id
                    // and the plan price, and offer params built for FinalRechargeVC, and it is
                    // marked as a direct purchase.
                    val reportPurchaseRequest = ReportPurchaseRequest()
                    reportPurchaseRequest.setUserId(AppPref.getIntPref(activity.context, "user_id"))
                    reportPurchaseRequest.setRecordId(activity.reportId)
                    reportPurchaseRequest.setPaidForDefault()
                    reportPurchaseRequest.setReportAmount(activity.planPrice)
                    reportPurchaseRequest.setReportCurrency(AppPref.getIntPref(activity.context, "CURRENCY_ID"))
                    reportPurchaseRequest.setCountryCode(countryCode)
                    reportPurchaseRequest.setIpAddress(ipAddress)
                    reportPurchaseRequest.setOfferParams(activity.offerParamUtils.buildOfferParams("FinalRechargeVC"))
                    reportPurchaseRequest.markDirectPurchase()


                    // The BirthChart report type is set before the purchase call, because the
                    // kind-1 branch reads reportType when it calls submitOrder.
                    activity.reportType = TransCode.BirthChart.name
                    activity.priceText = activity.planPrice.toString()
                    activity.paymentStatus = "processed"


                    // Each postback response registers a fresh kind-1 observer bound to the
                    // activity's lifecycle. asLiveData exposes the repository flow as LiveData.
                    activity.reportViewModel3.networkRepository.reportPurchase(reportPurchaseRequest)
                        .asLiveData()
                        .observe(activity,
                            AstroTalkReportObserver(activity, 1)
                        )

                }else{
                    AppController.getInstance().logger.writeLog("AstroTalkReportActivity", "apiResponsePostbackUrl: null")
                }


            }
        }
    }
}
