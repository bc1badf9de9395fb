/*
 * Gson-mapped id, question text and stamp; the JSON key "CreateStamp" fills the lowercase property
 * createStamp.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

data class LastQuestion(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("question")
    var question: String? = null,

    @SerializedName("CreateStamp")
    var createStamp: Long? = null
)
