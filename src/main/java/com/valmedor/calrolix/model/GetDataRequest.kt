/*
 * Holds the birth date, time and GeoId sent in chart requests. Gson writes each field under its
 * SerializedName key and, with default settings, leaves null fields out.
 */
package com.valmedor.calrolix.model

import com.google.gson.annotations.SerializedName

data class GetDataRequest(
    @SerializedName("Year")
    private var Year:Int?=null,
    @SerializedName("Month")
    private var Month:Int?=null,
    @SerializedName("Day")
    private var Day:Int?=null,
    @SerializedName("GeoId")
    private var GeoId:Int?=null,
    @SerializedName("Hour")
    private var Hour:Int?=null,
    @SerializedName("Minute")
    private var Minute:Int?=null,
    @SerializedName("Second")
    private var Second:Int?=null,
)
