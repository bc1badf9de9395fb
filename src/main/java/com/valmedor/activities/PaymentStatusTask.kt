/*
 * Runs after a payment. It shows the loading dialog, sends a gem event in a separate IO coroutine,
 * waits five seconds, hides the dialog and clears the cart id. Chat, auto-renew and audio-call
 * purchases are recorded in shared preferences with the order id, and other purchases open the
 * summary screen with the order and cart ids. The activity finishes in every case.
 */
package com.valmedor.activities

import android.content.Intent
import com.valmedor.gemsservice.SummaryActivity
import com.valmedor.util.UtilsKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun paymentStatusTask(
    activity: CheckoutStripeActivityNew,
    orderId: String?
) {
    if (!activity.isFinishing)
        activity.loadingDialog?.show()
    CoroutineScope(Dispatchers.IO).launch {
        sendGemCleverTapEvent(activity)
    }
    delay(5000)

    if (!activity.isFinishing)
        activity.loadingDialog?.dismiss()

    // make the prior cart id null
    UtilsKotlin.clearCartId(activity)
    if (activity.isFromChatActivity || activity.isAutoRenew || activity.isFromAudioCall) {
        // Every case here that did not come from chat, including auto-renew, sets the video flag.
        if (activity.isFromChatActivity) activity.sharedPrefUtil?.saveGenericBoolean(
            "IS_GEMS_PURCHASED_FROM_CHAT",
            true
        )
        else activity.sharedPrefUtil?.saveGenericBoolean("IS_GEMS_PURCHASED_FROM_VIDEO", true)
        activity.sharedPrefUtil?.saveGenericString("PURCHASED_GEMS_ORDER_ID", orderId ?: "")

    } else {
        activity.startActivity(
            Intent(activity, SummaryActivity::class.java).putExtra(
                "orderId", orderId
            ).putExtra(
                "isFromPayment",
                true
            ).putExtra("cartId", activity.cartId)
        )
    }
    activity.finish()
}
