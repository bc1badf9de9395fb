package com.valmedor.clevertaprelated

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.valmedor.util.b_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.model.request.CustomerPreferenceForChatFirstMsg
import com.valmedor.model.response.Items
import com.valmedor.services.className
import com.valmedor.tracking.SharedPrefUtil

/**
 * Returns an empty string for a null item.
 */
fun Items?.getResponderType(): String {
    return when {
        this == null -> ""

        this.isAiEnabled -> "AI"

        else                                                  -> "Human"
    }
}

/**
 * Handles two events. The one-time NRI flag event fires first, and the purchase event is only sent
 * once that flag is set.
 */
fun trackNriPurchase(context: Context?) {
    if (context == null) return
    val sharedPrefUtil = SharedPrefUtil(context)
    var isNriEventSent = sharedPrefUtil.getGenericBoolean("IS_NRI_EVENT_SENT")
    val pref_name = "Dashaspeaks"
    val DELETE_ACC_CONSTANT = 0
    // Mode 0 has the same value as Context.MODE_PRIVATE.
    val prefs = context.getSharedPreferences(pref_name, DELETE_ACC_CONSTANT)
    val currency_id = prefs.getInt("CURRENCY_ID", 0)
    if (!isNriEventSent) {
        // A null result skips the one-time event for this call.
        val customerPreferenceForChatFirstMsg = b_2.i(
            CustomerPreferenceForChatFirstMsg::class.java,
            TinyDB(context).getString("user_first_message_data")
        ) as CustomerPreferenceForChatFirstMsg?
        if (customerPreferenceForChatFirstMsg != null) {
            // Only a currency other than 1 (INR, see below) qualifies, together with a place of
            // birth containing "india" in any letter case.
            if (currency_id != 1) {
                val placeOfBirth: String? = customerPreferenceForChatFirstMsg.getPob()
                if (placeOfBirth != null && placeOfBirth.contains(
                        "india",
                        true
                    )
                ) {
                    val bundle = Bundle()
                    bundle.putString("userId",
                        "userID: " + context.getSharedPreferences(
                            pref_name,
                            DELETE_ACC_CONSTANT
                        ).getInt("user_id", 0))

                    FirebaseAnalytics.getInstance(context)
                        .logEvent("an_NRI_pur", bundle)

                    AppEventsLogger.newLogger(context).logEvent("NRI_pur", bundle)

                    AppController.getInstance().logger.writeLog(className, "NRIEvent sent")

                    // Persisting the flag keeps this event from firing again. The local copy lets
                    // the purchase block below run in this same call.
                    SharedPrefUtil(context)
                        .saveGenericBoolean("IS_NRI_EVENT_SENT", true)
                    isNriEventSent = true
                }
            }
        }
    }

    val lastPurchaseAmount: Double = sharedPrefUtil.getLoginFloat("last_purchase_amount")
    val lastNriCount = sharedPrefUtil.getGenericInt("LAST_NRI_PURCHASE_COUNT")

    val totalTransactionCount = sharedPrefUtil.getGenericInt("transaction_count")
    // Needs a positive amount and a transaction count above the last one reported. For example,
    // with count 5 and last 4 it sends and stores 5, so a repeat call with no new transaction
    // sends nothing.
    if (lastPurchaseAmount > 0.0 && (totalTransactionCount > lastNriCount)) {
        if (isNriEventSent) {
            val bundle = Bundle()
            bundle.putString("userId",
                "userID: " + context.getSharedPreferences(pref_name, DELETE_ACC_CONSTANT)
                    .getInt("user_id", 0))
            bundle.putString("Amount", lastPurchaseAmount.toString())
            // Currency 1 maps to INR. Anything else, including the default 0, maps to USD.
            bundle.putString("currency", if (currency_id == 1) "INR" else "USD")
            bundle.putDouble("value", lastPurchaseAmount)


            //Firebase Analytics
            FirebaseAnalytics.getInstance(context).logEvent("and_nri_purchase", bundle)


            //Facebook Analytics
            val bundleFb = Bundle()
            bundleFb.putString("userId",
                "userID: " + context.getSharedPreferences(pref_name, DELETE_ACC_CONSTANT)
                    .getInt("user_id", 0))
            bundleFb.putString("Amount", lastPurchaseAmount.toString())
            bundleFb.putString("fb_currency", if (currency_id == 1) "INR" else "USD")
            // "_valueToSum" is the Facebook App Events numeric value that gets summed across
            // events.
            bundleFb.putDouble("_valueToSum", lastPurchaseAmount)
            AppEventsLogger.newLogger(context).logEvent("nri_purchase", bundleFb)
            // The value comes first and the key second in this call.
            sharedPrefUtil.saveGenericInt(totalTransactionCount, "LAST_NRI_PURCHASE_COUNT")
            AppController.getInstance().logger.writeLog(className, "NRI_PURCHASE EVENT sent")
        }
    }
}
