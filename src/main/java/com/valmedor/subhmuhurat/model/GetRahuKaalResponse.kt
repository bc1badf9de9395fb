/*
 * Maps a JSON response through Gson's SerializedName keys into start and end times held as Double,
 * a location string, and six untyped lists split into north and south.
 */
package com.valmedor.subhmuhurat.model

import com.google.gson.annotations.SerializedName

data class GetRahuKaalResponse(

    @SerializedName("StartTime") val StartTime: Double = 0.0,
    @SerializedName("Endtime") val Endtime: Double = 0.0,
    @SerializedName("Location") val Location: String ="",
    @SerializedName("RahuKaalamNorth") val RahuKaalamNorth: ArrayList<Any> = ArrayList(),
    @SerializedName("YamgadamKaalamNorth") val YamgadamKaalamNorth: ArrayList<Any> = ArrayList(),
    @SerializedName("GulikaiKaalamNorth") val GulikaiKaalamNorth: ArrayList<Any> = ArrayList(),
    @SerializedName("RahuKaalamSouth") val RahuKaalamSouth: ArrayList<Any> = ArrayList(),
    @SerializedName("YamgadamKaalamSouth") val YamgadamKaalamSouth: ArrayList<Any> = ArrayList(),
    @SerializedName("GulikaiKaalamSouth") val GulikaiKaalamSouth: ArrayList<Any> = ArrayList()
)
