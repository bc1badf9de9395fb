/*
 * Carries wallet state parsed from JSON by Gson: balance, last transaction, an exchange rate, a
 * block flag and a minimum-minute count, all nullable.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * lastTransactionTimestamp is kept as a raw string, not parsed.
 */
data class Wallet(@SerializedName("balance") var balance: Double? = null,
                  @SerializedName("lastTransactedAmount") var lastTransactedAmount: Double? = null,
                  @SerializedName("lastTransactionTimestamp") var lastTransactionTimestamp: String? = null,
                  @SerializedName("usdToInrRate") var usdToInrRate : Double? = null,
                  @SerializedName("isBlock") var isBlock : Boolean? = null,
                  @SerializedName("minimumMinute") var minimumMinute : Int? = null)
