/*
 * Records one hire transaction with amount, balance, chat user, chat and offer; only timestamp is
 * nullable.
 */
package com.valmedor.model.response

data class HireTransactionViewModel(
    var id: Int,
    var type: Int,
    var amount: Float,
    var balance: Float,
    var timestamp: Long?,
    var chatUser: UserPublicProfileViewModel,
    var chatId: String,
    var offerId: Int,
    var remark: String,
    var planId: Int
)
