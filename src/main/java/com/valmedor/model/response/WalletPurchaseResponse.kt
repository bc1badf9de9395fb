/*
 * Gson model for a wallet purchase, whose currency id and amount default to zero rather than null.
 */
package com.valmedor.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking tools from removing this class.
 */
@Keep
data class WalletPurchaseResponse(@SerializedName("currencyId") var currencyId: Int? = 0,
                                  @SerializedName("amount") var amount: Float? = 0f)
