/*
 * Maps one JSON object with the keys QuestId, Id, ReviewId and QuestValue. All four fields are
 * nullable with null defaults, so a missing key leaves null. Only questId and questValue are
 * readable from outside.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class ReviewJsonModel(
        @SerializedName("QuestId")
        val questId: Int? = null,
        @SerializedName("Id")
        private val id: Int? = null,
        @SerializedName("ReviewId")
        private val reviewId: Int? = null,
        @SerializedName("QuestValue")
        val questValue: Int? = null
) {

    /**
     * Includes the private id and reviewId, and prints null for any absent value.
     */
    override fun toString(): String = buildString {
        append("ReviewJsonModel(questId=")
        append(questId)
        append(", id=")
        append(id)
        append(", reviewId=")
        append(reviewId)
        append(", questValue=")
        append(questValue)
        append(")")
    }
}
