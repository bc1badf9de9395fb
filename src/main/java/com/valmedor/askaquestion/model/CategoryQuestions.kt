/*
 * Gson fills this from JSON: a category id, its name and its question strings.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

data class CategoryQuestions constructor(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("questions") val questions: List<String>
)
