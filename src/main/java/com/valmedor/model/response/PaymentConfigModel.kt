/*
 * Carries the gateway config's icon_prefix, which is null when the JSON omits it.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class PaymentConfigModel(
    @SerializedName("icon_prefix") val iconPrefix: String? = null
)
