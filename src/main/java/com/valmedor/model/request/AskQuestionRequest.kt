/*
 * Nests a question editor payload and a user details payload, both non-null, under the two Gson
 * keys shown.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

data class AskQuestionRequest(
    @SerializedName("oQuestionEditorNewViewModel")
    val questionEditorRequest: QuestionEditorRequest,
    @SerializedName("oAskQuestionUserDetailsViewModel")
    val questionUserDetailRequest: QuestionUserDetailRequest

)
