package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * A shipping address of the gems shop: the body of the address update and one item of the
 * address list. gstin is not filled by the form and stays empty.
 */
data class UpdateShippingAddressRequestModel(
    @SerializedName("firstName")
    var firstName: String = "",
    @SerializedName("lastName")
    var lastName: String = "",
    @SerializedName("email")
    var email: String = "",
    @SerializedName("phone")
    var phone: String = "",
    @SerializedName("addresss")
    var addresss: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("state")
    var state: String = "",
    @SerializedName("city")
    var city: String = "",
    @SerializedName("postal")
    var postal: String = "",
    @SerializedName("ipAddress")
    var ipAddress: String = "",
    @SerializedName("landmark")
    var landmark: String = "",
    @SerializedName("countryISO")
    var countryISO: String = "",
    @SerializedName("mobCode")
    var mobCode: String = "",
    @SerializedName("gstin")
    var gstin: String = ""
)
