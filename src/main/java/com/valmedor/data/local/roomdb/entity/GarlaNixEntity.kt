/*
 * Immutable session question record: AskQuestionEntity's fields without the manual flag,
 * transaction id, charge or plan offer index.
 */
package com.valmedor.data.local.roomdb.entity

data class GarlaNixEntity(
    val sessionId: Int,
    val qid: Int,
    val categoryId: Int,
    val category: String,
    val categoryQuestion: String,
    val answer: String,
    val time: Long,
    val answerAvailable: Boolean,
    val questionDetail: String
) {
}
