/*
 * Builds the request body for fetching a cart payment client secret, with each Gson key matching
 * its property name.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field may stay null, which Gson omits by default, but billingAddress starts as a new
 * ClientSecretBillingAddress.
 */
data class CartClientSecretApiRequest(
    @SerializedName("gatewayType")
    var gatewayType: Int? = null,
    @SerializedName("userId")
    var userId: Int? = null,
    @SerializedName("couponCode")
    var couponCode: String? = null,
    @SerializedName("ipAddress")
    var ipAddress: String? = null,
    @SerializedName("currencyId")
    var currencyId: Int? = null,
    @SerializedName("platform")
    var platform: Int? = null,
    @SerializedName("cartId")
    var cartId: Int? = null,
    @SerializedName("billingAddress")
    var billingAddress: ClientSecretBillingAddress? = ClientSecretBillingAddress()
)
