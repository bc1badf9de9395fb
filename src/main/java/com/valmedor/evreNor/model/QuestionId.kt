/*
 * Pairs a non-null numeric id with its text, read from the JSON keys "id" and "text".
 */
package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName

data class QuestionId(
    @SerializedName("id")
    val id: Int,
    @SerializedName("text")
    val text: String
)
