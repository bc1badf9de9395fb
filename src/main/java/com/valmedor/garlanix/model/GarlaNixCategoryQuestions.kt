/*
 * Holds a category's id, name and QuestionId list, which Gson fills from the JSON keys id, name
 * and questions.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

data class GarlaNixCategoryQuestions(
    @SerializedName("id")
    val id : Int,
    @SerializedName("name")
    val name : String,
    @SerializedName("questions")
    val questions : List<QuestionId>
)
