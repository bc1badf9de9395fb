/*
 * Pairs an id with text; Gson maps the JSON keys "id" and "text" onto them.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

data class QuestionId(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String
)
