/*
 * Immutable record of one asked question: session, category, question and answer text, time,
 * availability and manual flags, plus payment fields.
 */
package com.valmedor.data.local.roomdb.entity

data class AskQuestionEntity(
    val sessionId: Int,
    val qid: Int,
    val categoryId: Int,
    val category: String,
    val categoryQuestion: String,
    val answer: String,
    val time: Long,
    val answerAvailable: Boolean,
    val manual: Boolean,
    val transactionId: String,
    val amountCharged: Double,
    val questionDetail: String,
    val planOfferIndex: Int
) {
}
