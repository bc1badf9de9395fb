/*
 * Holds mutable transaction details for a plan order, with offer settings that default to
 * OfferType.None and to not being requested free.
 */
package com.valmedor.model.request

import com.valmedor.model.enums.OfferType

/**
 * Every field is var, so a record can be changed after it is built; newRate, OfferTime and
 * OfferSession have no defaults and must be passed.
 */
data class SavedTxn(
        var planId: Int,
        var orderId: String,
        var token: String,
        var planCode: String,
        var platform: Int,
        var gatewayId: Int,
        var intentId: Int,
        var CustomerSource: String = "",
        var OfferId: Int = OfferType.None.value,
        var _IsRequestedFree: Boolean = false,
        var newRate: Double,
        var OfferTime: Int,
        var OfferSession: Int,
        var ConfigNotRequired: Boolean = true,
        var IsEmergencyChat: Boolean = false
) {
}
