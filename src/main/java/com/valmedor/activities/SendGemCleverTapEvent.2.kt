package com.valmedor.activities

suspend fun sendGemCleverTapEvent(activity: CheckoutStripeActivityNew) {
    // One event per cart item; nothing is sent when the list is null or empty, or when
    // cleverTapEvent is null.
    activity.gemsCartResponse?.cartItemQueryModel?.takeIf { it.isNotEmpty() }
        ?.forEach { item ->
            activity.cleverTapEvent?.let {
                it.sendGemEvent(
                    item.id ?: 0,
                    activity.orderId ?: "",
                    item.productName ?: "",
                    item.catSlug ?: "",
                    item.grossAmount ?: 0.0,
                    activity.expertId,
                    event = "Gems Booked",
                )
            }

        }
}
