package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * The payment gateway order made for a gems cart: its currency, order id, gateway keys, token and
 * the postback and callback URLs.
 */
data class CartClientSecretApiResponse(
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("orderid")
    var orderId: String? = null,
    @SerializedName("gatewaykeys")
    var gatewaykeys: Gatewaykeys? = null,
    @SerializedName("orderpostbackurl")
    var orderpostbackurl: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("gatewaycallbackurl")
    var gatewaycallbackurl: String? = null
)
