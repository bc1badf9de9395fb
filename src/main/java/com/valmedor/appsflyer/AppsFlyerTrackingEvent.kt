/*
 * Reports a purchase to AppsFlyer. It picks the currency from a stored setting and puts the
 * content, order and amount into one parameter map. That map is logged under an optional custom
 * event name and again as the standard purchase event.
 */
package com.valmedor.appsflyer

import android.content.Context
import androidx.activity.ComponentActivity
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

class AppsFlyerTrackingEvent(private val context: ComponentActivity) {

    fun logPurchaseEvent(
        contentId: String?,
        eventName: String?,
        orderId: String?,
        contentType: String,
        txnAmount: String
    ) {
        try {
            val sharedPreferences = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
            // Currency ID 1 maps to INR; any other value, including the 0 default when the key is
            // absent, maps to USD.
            val currencyId: Int = sharedPreferences.getInt("CURRENCY_ID", 0)
            val currency: String = if (currencyId == 1) {
                "INR"
            } else {
                "USD"
            }

            val eventValues = HashMap<String, Any>()
            contentId?.let { eventValues[AFInAppEventParameterName.CONTENT_ID] = it }
            eventValues[AFInAppEventParameterName.CONTENT_TYPE] = contentType
            eventValues[AFInAppEventParameterName.CURRENCY] = currency
            // The amount is stored exactly as the caller's string.
            eventValues[AFInAppEventParameterName.REVENUE] = txnAmount
            orderId?.let { eventValues[AFInAppEventParameterName.ORDER_ID] = it }

            //custom event track
            eventName?.let {
                // A blank name such as "  " is skipped, so one call logs either one event or two
                // with identical parameters.
                if (it.isNotEmpty() && it.isNotBlank()) AppsFlyerLib.getInstance().logEvent(context, it, eventValues)
            }
            //general AFInAppEventType
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.PURCHASE, eventValues)
        } catch (e: Exception) {
            // Errors are only printed, so the caller is never told when an event was not logged.
            e.printStackTrace()
        }
    }
}
