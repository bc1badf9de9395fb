package com.valmedor.evreNor.model

/**
 * One row of the EvreNor chat list, as built by EvreNorActivity.addChatMessage and
 * EvreNorHistoryActivity.
 */
data class MessageItems(
    val msg: Message,
    val msgType: Int,
    val userDetail: UserDetail,
    val chatNow: ChatNow,
    val categoryItems: CategoryItem,
    val categoryItemQuestions: CategoryItemQuestion,
    val paymentNow: PaymentNow,
    val paymentSuccess: Boolean,
    val time: Long,
    val questionDetail: QuestionDetail
)
