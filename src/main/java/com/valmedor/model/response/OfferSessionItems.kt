/*
 * Describes an offer linked to a uid, with its offer and type ids, counters named times and
 * sessions, an offerDate kept as a Long and maxSessionInTime; every field is nullable and defaults
 * to null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class OfferSessionItems(@SerializedName("uid") val uid: Int? = null,
                             @SerializedName("offerId") val offerId: Int? = null,
                             @SerializedName("offerTypeId") val offerTypeId: Int? = null,
                             @SerializedName("times") val times: Int? = null,
                             @SerializedName("sessions") val sessions: Int? = null,
                             @SerializedName("offerDate") val offerDate: Long? = null,
                             @SerializedName("maxSessionInTime") val maxSessionInTime: Int? = null)
