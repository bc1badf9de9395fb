/*
 * Wraps user details and product details into one request body under the JSON keys "userDetails"
 * and "productDetails".
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Both parts default to fresh empty instances rather than null, so callers can set nested fields
 * directly.
 */
data class CartGemsRequestModel(
    @SerializedName("userDetails") var cartGemsUserDetails: CartGemsUserDetails? = CartGemsUserDetails(),
    @SerializedName("productDetails") var productDetails: CartGemsProductDetails? = CartGemsProductDetails(),
)
