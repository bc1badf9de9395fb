/*
 * Gson-mapped request body grouping user, puja and billing details; each part defaults to a
 * no-argument instance.
 */
package com.valmedor.puja.model

import com.google.gson.annotations.SerializedName

data class AddToCartRequest(
    @SerializedName("userDetails")
    val userDetails: UserDetails = UserDetails(),
    @SerializedName("pujaDetails")
    val pujaDetails: PujaDetails = PujaDetails(),
    @SerializedName("customerBilling")
    val customerBilling: CustomerBilling = CustomerBilling()
)
