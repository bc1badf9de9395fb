/*
 * Gson response model for an amount pair tagged with a currency id; every field may be null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class Price(
        @SerializedName("CurrencyId")
        val currencyId: Int? =null,
        @SerializedName("BaseAmt")
        val baseAmt: Double? = null,
        @SerializedName("NetAmt")
        val netAmt: Double? = null,
)
