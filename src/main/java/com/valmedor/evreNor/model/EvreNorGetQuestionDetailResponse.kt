package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName

/**
 * Ids of the question, its session and the customer preference, with the transaction that paid
 * for it; ids stay null when the response leaves them out.
 */
data class EvreNorGetQuestionDetailResponse(
    @SerializedName("questionId") var questionId: Int? = null,
    @SerializedName("sessionId") var sessionId: Int? = null,
    @SerializedName("prefId") var prefId: Int? = null,
    @SerializedName("isManual") var isManual: Boolean? = false,
    @SerializedName("transaction") var transaction: Transaction? = null
)
