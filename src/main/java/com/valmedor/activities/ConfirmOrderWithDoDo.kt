/*
 * Builds the order postback URL from the client-secret response. Placeholder {0} is filled with
 * the order id and {1} with the stored user_id. A missing order id becomes empty and a missing
 * user_id becomes 0. The postback call is then collected with ConfirmOrderWithDoDoCollector.
 */
package com.valmedor.activities

import android.content.Context

suspend fun confirmOrderWithDoDo(activity: CheckoutStripeActivityNew) {

    var orderpostbackurl =
        activity.clientSecretResponse?.orderpostbackurl ?: ""

    orderpostbackurl = orderpostbackurl.replace("{0}", activity.orderId ?: "")
        .replace(
            "{1}",
            activity.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                .getInt("user_id", 0).toString()
        )

    activity.checkoutViewModel.callPostBackUrl(orderpostbackurl).collect(
        ConfirmOrderWithDoDoCollector(
            activity
        )
    )
}
