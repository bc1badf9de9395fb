/*
 * Maps a question id and nullable text; isSelected defaults to false when built in code.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class QuestionsByCatIdResponse(
    @SerializedName("qid")
    var qid: Int,
    @SerializedName("cq")
    var cq: String?,
    var isSelected: Boolean = false,

)
