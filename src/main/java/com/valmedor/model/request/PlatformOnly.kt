/*
 * Data class in which platform is the only required argument; every other field has a default,
 * with OfferId and offerType taken from enum getValue() calls.
 */
package com.valmedor.model.request

import com.valmedor.model.enums.MasterConfigOfferType
import com.valmedor.model.enums.OfferType

data class PlatformOnly(
    var platform: Int,
    var CustomerSource: String = "",
    var OfferId: Int = MasterConfigOfferType.MasterOffer.getValue(),
    var _IsRequestedFree: Boolean = false,
    var newRate: Double = 0.0,
    var offerType: Int = OfferType.None.getValue(),
    var OfferTime: Int = 0,
    var OfferSession: Int = 0,
    var ConfigNotRequired: Boolean = true,
    var OverrideRate: Double = 0.0,
    var IsEmergencyChat: Boolean = false,
)
