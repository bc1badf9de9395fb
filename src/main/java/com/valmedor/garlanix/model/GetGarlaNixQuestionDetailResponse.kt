/*
 * Holds the question, session and preference ids that Gson reads from a question-detail response,
 * each possibly null.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

data class GetGarlaNixQuestionDetailResponse(
        @SerializedName("questionId") var questionId: Int? = null,
        @SerializedName("sessionId") var sessionId: Int? = null,
        @SerializedName("prefId") var prefId: Int? = null
)
