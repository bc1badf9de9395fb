/*
 * Carries channel, expert, currency, customer and block-flag values; Gson writes each property
 * under its annotated key, so renaming a property leaves the JSON key unchanged.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

data class WalletBalanceAndExpertPriceRequest(
    @SerializedName("channelId")
    var channelId: Int? = null,
    @SerializedName("ExpertId")
    var expertId: Int? = null,
    @SerializedName("CurrencyId")
    var currencyId: Int? = null,
    @SerializedName("CustomerId")
    var customerId: Int? = null,
    @SerializedName("IsBlock")
    var isBlock: Boolean? = null
)
