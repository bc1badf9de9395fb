/*
 * Gson-mapped billing contact and address for the customer; every field is a string defaulting to
 * empty.
 */
package com.valmedor.puja.model

import com.google.gson.annotations.SerializedName

data class CustomerBilling(
    @SerializedName("firstName")
    val firstName: String = "",
    @SerializedName("lastName")
    val lastName: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("addresss")
    val addresss: String = "",
    @SerializedName("country")
    val country: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("postal")
    val postal: String = "",
    @SerializedName("ipAddress")
    val ipAddress: String = ""
)
