/*
 * Handles the result of consuming a Play purchase for the activity. A flag on the activity lets
 * only the first response through. For orders whose id starts with GPA, it copies purchase, user
 * and tracking details onto the activity and logs the purchase to analytics. It then reports the
 * payment status to the server when a gateway id, order id and non-zero price are present. Other
 * orders only make the payment layout visible.
 */
package com.valmedor.valmedor.askquestion

import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref

class PurchaseConsumeListener(private val activity:NewChatActivity,private val purchase:Purchase) : ConsumeResponseListener {

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        // The flag is set before any other work and is not reset here, so later responses are
        // ignored until other code clears it.
        if (!activity.isPendingReload) {
            activity.isPendingReload = true
            purchase.getSkus().get(0)as String
            activity.logMessageType(
                "\ngetOriginalJson>>>>>>>>"
            )
            // The order id is trimmed before the prefix check.
            if (purchase.getOrderId().trim { it <= ' ' }.startsWith("GPA")) {
                purchase.getOriginalJson()
                activity.cardOfferCode = purchase.getOrderId()
                // The first product id becomes referralSource and the purchase token becomes
                // campaignId; both are sent in the status update below.
                activity.referralSource = purchase.getSkus().get(0)as String
                activity.campaignId = (purchase.getPurchaseToken())
                activity.deviceId = SharedPrefUtil.getUserEmail(
                    activity.context
                )
                activity.countryCode = SharedPrefUtil
                    .getCountryCode(activity.context)
                SharedPrefUtil.getInstance(activity.context)
                activity.ipAddress = SharedPrefUtil
                    .getIpAddress(activity.context)
                // The user id is read as an int preference under the key "user_id".
                val userId = AppPref.getIntPref(activity.context, "user_id")
                val referrerId: String? = activity.referInfoAndTracking.x()
                val fbp: String? = activity.referInfoAndTracking.v()
                val fbc: String? = activity.referInfoAndTracking.u()
                NewChatActivity.logTotalPurchase(
                    activity.priceString.replace(",", ".").toDouble(),
                    activity.currencyCode,
                    "In-App", activity.referralSource
                )
                NewChatActivity.logFbMobilePurchase(
                    activity.planPrice,
                    activity.context,
                    activity.planCode,
                    activity.currencyCode,
                    "In-App"
                )
                NewChatActivity.logTotalPurchaseFb(
                    activity.planPrice, activity.context,
                    activity.currencyCode,
                    "In-App", activity.planCode
                )
                // The server call runs only when a gateway id is set and planPrice is not 0.0; a
                // paymentTransactionId of 0 skips it.
                val paymentGatewayId: Int = activity.paymentTransactionId
                if (paymentGatewayId != 0 && activity.cardOfferCode != null
                    && activity.planPrice != 0.0
                ) {
                    activity.createUpdatePaymentStatus(
                        userId,
                        paymentGatewayId,
                        activity.cardOfferCode!!,
                        activity!!.referralSource, activity!!.priceString.replace(",", ".")
                            .toDouble(),
                        activity!!.orderStatus, activity.deviceId,
                        fbp,
                        referrerId, fbc,
                        activity!!.postOrderScreen4, activity.currencyName,
                        activity.serverSpinOfferId, activity.campaignId,
                        activity.ipAddress,
                        activity.getAndroidDeviceId,
                        activity.countryCode,false
                    )
                }
            } else {
                // Orders without the prefix are neither logged nor reported; the payment layout is
                // only shown.
                activity.paymentBottomLayout.visibility = View.VISIBLE
            }
            // This runs on both branches, once for each accepted consume response.
            TarotUtils.validateInputs(
                "ACKNOWLEDGE Status For Consume",
                "TarotGuide Success : "
            )
        }
    }
}
