/*
 * Gson-mapped reply from a user-info lookup: identity fields (subject, names, phone and country
 * code, picture, verification flag) sit beside status, message and error fields, all nullable with
 * null defaults, so any JSON key that is absent stays null.
 */
package com.valmedor.tarot.card.reading.numerology.truecaller

import com.google.gson.annotations.SerializedName

/**
 * Because every property has a default, Kotlin also generates a no-argument constructor, which
 * Gson can use before filling fields by their serialized names.
 */
data class TrueCallerUserInfoResponse(
    @SerializedName("sub")
    var sub: String? = null,

    @SerializedName("given_name")
    var firstName: String? = null,

    @SerializedName("family_name")
    var lastName: String? = null,

    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @SerializedName("phone_number_country_code")
    var phoneNumberCountryCode: String? = null,

    @SerializedName("picture")
    var picture: String? = null,

    @SerializedName("phone_number_verified")
    var phoneNumberVerified: Boolean? = null,

    @SerializedName("status")
    var status: Int? = null,

    @SerializedName("message")
    var message: String? = null,

    @SerializedName("error")
    var error: Int? = null,

    @SerializedName("error_description")
    var error_description: String? = null
)
