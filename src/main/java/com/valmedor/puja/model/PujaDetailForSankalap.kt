/*
 * Mutable holder for one cart item's details, order id, amount and optional scheduled time.
 */
package com.valmedor.puja.model

data class PujaDetailForSankalap(
    var cartId: Int,
    var pujaName: String,
    var variantName: String,
    var cdnThumbUrl: String,
    var planId: Int = 0, var shippingRequired: Boolean,
    var orderId: String,
    var amount: Double,
    var scheduledTime: Long?
) {

    /**
     * planId is left out here, so it takes its own default of 0; scheduledTime starts at 0 rather
     * than null.
     */
    constructor() : this(
        cartId = 0,
        pujaName = "",
        variantName = "",
        cdnThumbUrl = "",
        shippingRequired = false,
        orderId = "",
        amount = 0.0,
        scheduledTime = 0
    )
}
