/*
 * Sends one "Gems Booked" tracking event per cart item, for either checkout screen. Null item
 * fields and a null orderId become 0, 0.0 or an empty string. Nothing is sent when the cart is
 * null or empty, or when no tracker is set.
 */
package com.valmedor.activities

fun CheckoutAllPayments.sendGemCleverTapEvent() {
    gemsCartDetails?.let {
        if (it.cartItemQueryModel.isNotEmpty()) {
            it.cartItemQueryModel.forEach { cartModel ->
                cleverTapTracking?.let { cleverTapTrackingEvent ->
                    cleverTapTrackingEvent.sendGemEvent(
                        cartModel.id ?: 0,
                        orderId ?: "",
                        cartModel.productName ?: "",
                        cartModel.catSlug ?: "",
                        cartModel.grossAmount ?: 0.0,
                        expertId = defaultExpertId,
                        event = "Gems Booked"
                    )
                }
            }
        }
    }
}

/**
 * Sends the same per-item event for CheckoutStripeActivityNew, reading its gemsCartResponse and
 * passing its expertId where the other screen passes defaultExpertId.
 */
suspend fun sendGemCleverTapEvent(activity: CheckoutStripeActivityNew) {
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
