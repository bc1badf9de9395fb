/*
 * Holds one chat message together with every payload object an entry can carry; only endSession
 * can be reassigned after construction.
 */
package com.valmedor.garlanix.model

data class MessageItems(
    val msg: Message,
    val msgType: Int,
    val userDetail: UserDetail,
    val chatNow: ChatNow,
    val categoryItems: CategoryItem,
    val categoryItemQuestions: CategoryItemQuestion,
    val paymentNow: PaymentNow,
    val paymentSuccess: Boolean,
    var endSession: Boolean,
    val time : Long,
    val questionDetail : QuestionDetail
)
