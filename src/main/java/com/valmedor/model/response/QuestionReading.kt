/*
 * Models one paged JSON response that Gson fills by the serialized names; the question list is
 * public while the paging counts stay private.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class QuestionReading(
    @SerializedName("page")
    private var page: Int,
    @SerializedName("pageSize")
    private var pageSize: Int,
    @SerializedName("totalPages")
    private var totalPages: Int,
    @SerializedName("items")
    var listQuestionReadingItem: MutableList<QuestionReadingItems>,
    @SerializedName("totalRecords")
    private var totalRecords: Int
)
