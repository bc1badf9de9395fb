/*
 * Gson maps a JSON shipping record onto these properties by their SerializedName keys, which must
 * match the JSON exactly, including addresss. Every field defaults to 0 or an empty string.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Private fields such as id, cartId, createDate, addressType and the ip location values have no
 * getters outside the class, yet they still take part in equals, hashCode and toString.
 */
data class ShippingDetailResponse(
    @SerializedName("id") private var id: Int = 0,
    @SerializedName("firstName") var firstName: String = "",
    @SerializedName("lastName") var lastName: String = "",
    @SerializedName("email") var email: String = "",
    @SerializedName("phone") var phone: String = "",
    @SerializedName("addresss") var addresss: String = "",
    @SerializedName("country") var country: String = "",
    @SerializedName("state") var state: String = "",
    @SerializedName("city") var city: String = "",
    @SerializedName("postal") var postal: String = "",
    @SerializedName("ipAddress") var ipAddress: String = "",
    @SerializedName("ipCountry") private var ipCountry: String = "",
    @SerializedName("ipState") private var ipState: String = "",
    @SerializedName("ipCity") private var ipCity: String = "",
    @SerializedName("ipPincode") private var ipPincode: String = "",
    @SerializedName("cartId") private var cartId: Int = 0,
    @SerializedName("createDate") private var createDate: String = "",
    @SerializedName("addressType") private var addressType: String = "",
    @SerializedName("landmark") var landmark: String = "",
    @SerializedName("gstin") var gstin: String = "",
    @SerializedName("countryISO") var countryISO: String = "",
    @SerializedName("mobCode") var mobCode: String = ""
)
