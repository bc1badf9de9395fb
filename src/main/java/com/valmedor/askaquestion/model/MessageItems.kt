/*
 * Groups a message with its type code, timestamp, payment and session flags, and one state object
 * for each kind of control.
 */
package com.valmedor.askaquestion.model

data class MessageItems(
    val msg: Message,
    val msgType: Int,
    val userDetail: UserDetail,
    val chatNow: ChatNow,
    val categoryItems: CategoryItem,
    val categoryItemQuestions: CategoryItemQuestion,
    val paymentNow: PaymentNow,
    val paymentSuccess: Boolean,
    val endSession: Boolean = false,
    val time:Long) {

}
