/*
 * Payment prompt state; only isEnable can be reassigned after construction.
 */
package com.valmedor.garlanix.model

data class PaymentNow(
    val isShow: Boolean,
    var isEnable: Boolean,
    val amount : String,
    val amountDeducted : Boolean,
    val isTryAgain : Boolean
)
