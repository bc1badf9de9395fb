/*
 * Wraps the gateway config and its preference entries; either is null when missing.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class PaymentGatewayResponseModel(
    @SerializedName("config") val config: PaymentConfigModel? = null,
    @SerializedName("data") val data: List<GatewayPreferencesData>? = null,
)
