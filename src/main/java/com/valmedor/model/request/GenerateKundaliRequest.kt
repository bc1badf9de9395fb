/*
 * Builds the JSON body for a kundali generation call, with room, thread, partner flag and caller
 * IP at the top level and the birth details nested beneath them, each under its SerializedName
 * key.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

data class GenerateKundaliRequest(
    @SerializedName("currentIpAddress")
    val currentIpAddress: String,
    @SerializedName("isPartner")
    val isPartner: Boolean,
    @SerializedName("roomId")
    val roomId: String,
    @SerializedName("threadId")
    val threadId: String,
    @SerializedName("userBirthDetails")
    val userBirthDetails: UserBirthDetails
) {
    /**
     * The birth moment is sent as separate integer fields from year down to second rather than as
     * one timestamp, and gender and geoId are sent as plain integers.
     */
    data class UserBirthDetails(
        @SerializedName("city")
        val city: String,
        @SerializedName("day")
        val day: Int,
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("geoId")
        val geoId: Int,
        @SerializedName("hour")
        val hour: Int,
        @SerializedName("minute")
        val minute: Int,
        @SerializedName("month")
        val month: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("second")
        val second: Int,
        @SerializedName("year")
        val year: Int
    )
}
