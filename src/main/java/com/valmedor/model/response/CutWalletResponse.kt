package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of a wallet deduction: statusCode 1 when the amount was taken, and the wallet's main
 * balance after it.
 */
data class CutWalletResponse(
    @SerializedName("statusCode")
    val statusCode: Long = 0,
    @SerializedName("mainmoney")
    val mainmoney: Double = 0.0
)
