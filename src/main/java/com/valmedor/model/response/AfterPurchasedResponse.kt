/*
 * Holds the Gson-mapped reply to a purchase: a success flag and status code wrapping a Result that
 * carries a Transaction and wallet data.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class AfterPurchasedResponse {
    /**
     * Gson matches JSON keys by the annotation strings, not the Kotlin names, so changing a key
     * string stops that field from filling.
     */
    @SerializedName("success")
    private var isSuccess: Boolean = false

    @SerializedName("statusCode")
    private var statusCode: Int = 0

    /**
     * Stays null when the reply has no result key, because Gson leaves absent fields at their
     * initial value.
     */
    @SerializedName("result")
    private var result: Result? = null

    class Result {
        @SerializedName("transaction")
        private val transaction: Transaction? = null

        @SerializedName("wallet")
        private val walletViewModel: WalletViewModel? = null
    }

    class Transaction(
        @SerializedName("id")
        private var id: Int,

        @SerializedName("amount")
        private var amount: Float,

        @SerializedName("balance")
        private var balance: Float,

        @SerializedName("timestamp")
        private var timestamp: Long?,

        @SerializedName("type")
        private var type: Int,

        @SerializedName("planId")
        private var planId: Int,

        @SerializedName("currencyId")
        private var currencyId: Int,

        @SerializedName("orderId")
        private var orderId: String
    )
}
