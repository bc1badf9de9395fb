/*
 * Gson-mapped question record whose fields all default to null.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

/**
 * createStamp is read from the capitalised CreateStamp key.
 */
data class FirstQuestion(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("question")
    var question: String? = null,
    @SerializedName("CreateStamp")
    var createStamp:Long? = null
)
