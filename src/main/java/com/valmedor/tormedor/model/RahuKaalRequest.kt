/*
 * Gson request body holding a date as a Long, a location id, an IP string and a flag asking for
 * other kaalam periods. Every field has a default.
 */
package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName

data class RahuKaalRequest(

    @SerializedName("CurrentDate")
    val CurrentDate: Long = 0,

    @SerializedName("GeoId")
    var GeoId: Int = 0,

    @SerializedName("IPAdress")
    var IPAdress: String = "",

    @SerializedName("IsOtherKaalamRequired")
    var IsOtherKaalamRequired: Boolean = false
)
