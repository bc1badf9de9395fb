/*
 * Gson target for a question's details: its ids, a manual flag and its transaction.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

data class GetQuestionDetailResponse constructor(
    @SerializedName("questionId") var questionId: Int? = null,
    @SerializedName("sessionId") var sessionId: Int? = null,
    @SerializedName("prefId") var prefId: Int? = null,
    @SerializedName("isManual") var isManual: Boolean? = false,
    @SerializedName("transaction") var transaction: Transaction? = Transaction()
)
