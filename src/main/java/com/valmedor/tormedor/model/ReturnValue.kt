/*
 * Gson model for a location result: id, place, state, country, latitude, longitude and time zone
 * as strings. It also holds a nested Calender object that starts as an empty instance rather than
 * null.
 */
package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName

data class ReturnValue(

    @SerializedName("GeoId")
    var GeoId: Int? = null,

    @SerializedName("Location")
    var Location: String? = null,

    @SerializedName("State")
    var State: String? = null,

    @SerializedName("Country")
    var Country: String? = null,

    @SerializedName("Latitude")
    var Latitude: String? = null,

    @SerializedName("Longitude")
    var Longitude: String? = null,

    @SerializedName("Calender")
    var Calender: Calender? = Calender(),

    @SerializedName("TimeZone")
    var TimeZone: String? = null
) {
    /**
     * Without JvmName this getter and the Calender property's getter would both compile to
     * getCalender and clash on the JVM.
     */
    @get:JvmName("calenderOf") val calender: Calender? get() = Calender
}
