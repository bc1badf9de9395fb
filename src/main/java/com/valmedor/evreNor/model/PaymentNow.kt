/*
 * Groups display flags with an amount string; isEnable is the only field that can change.
 */
package com.valmedor.evreNor.model

data class PaymentNow(
    val isShow: Boolean,
    var isEnable: Boolean,
    val amount: String,
    val amountDeducted: Boolean,
    val isTryAgain:Boolean
)
