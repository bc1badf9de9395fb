package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Billing address sent with the cart client-secret request, copied from the saved shipping
 * address. Every field defaults to null, so the no-argument constructor works.
 */
data class ClientSecretBillingAddress(
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("postal")
    var postal: String? = null,
    @SerializedName("ipAddress")
    var ipAddress: String? = null,
    @SerializedName("landmark")
    var landmark: String? = null,
    @SerializedName("gstin")
    var gstin: String? = null,
    @SerializedName("countryISO")
    var countryISO: String? = null,
    @SerializedName("mobCode")
    var mobCode: String? = null
)
