/*
 * Holds a transaction id and a balance from JSON; both are nullable and default to null.
 */
package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName

data class Transaction(

    @SerializedName("transactionId")
    var transactionId: Int? = null,

    @SerializedName("balance")
    var balance: Float? = null
)
