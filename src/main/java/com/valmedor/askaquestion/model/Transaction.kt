/*
 * Reads a transaction id and balance from JSON and exposes them through explicit getters, since
 * the fields are private. Either value may be null.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

data class Transaction(
        @SerializedName("transactionId")
        private  var  transactionId: Int? = null,
        @SerializedName("balance")
        private  var  balance: Float? = null
) {
    fun getBalance(): Float? {
        return balance
    }

    fun getTransactionId(): Int? {
        return transactionId
    }
}
