package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName

/**
 * A question category with its questions, as loaded from the categories JSON by Gson.
 */
data class EvreNorCategoryQuestions(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("questions")
    val questions: List<QuestionId>
)
