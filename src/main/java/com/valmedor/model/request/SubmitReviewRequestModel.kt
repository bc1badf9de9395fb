/*
 * Holds the fields of a review submission, which Gson serializes under the keys given in each
 * annotation.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default settings, unset null fields are omitted, but questArray starts as a new
 * QuestArray rather than null.
 */
data class SubmitReviewRequestModel(
    @SerializedName("rating")
    var rating: Int? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("identityCheck")
    var identityCheck: Int? = null,
    @SerializedName("operationType")
    var operationType: Int? = null,
    @SerializedName("questArray")
    var questArray: QuestArray? = QuestArray()
)
