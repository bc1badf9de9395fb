/*
 * Carries a flat set of ids, contact details and client metadata as a mutable object, with Gson
 * @SerializedName annotations fixing each JSON key.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. customerName
 * travels under the JSON key "name", so renaming the property leaves the wire format unchanged.
 */
data class RequestCallBackModel(

        @SerializedName("itemMasterId")
        var itemMasterId: Int = 0,

        @SerializedName("currencyId")
        var currencyId: Int = 0,

        @SerializedName("userId")
        var userId: Int = 0,

        @SerializedName("ip")
        var ip: String = "",

        @SerializedName("platform")
        var platform: Int = 0,

        @SerializedName("version")
        var version: String = "",

        @SerializedName("trackId")
        var trackId: Int = 0,

        @SerializedName("expertId")
        var expertId: Int = 0,

        @SerializedName("allParams")
        var allParams: String = "",

        @SerializedName("phone")
        var phone: String = "",

        @SerializedName("email")
        var email: String = "",

        @SerializedName("query")
        var query: String = "",

        @SerializedName("countryCode")
        var countryCode: String = "",

        @SerializedName("name")
        var customerName: String = ""

)
