package com.valmedor.activities

/**
 * Sends one "Gems Booked" event per cart item. Nothing is sent when cart details or the tracker
 * are null; missing fields go as 0, "" or 0.0.
 */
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
