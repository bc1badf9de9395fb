/*
 * Holds one session summary read from JSON through Gson's SerializedName keys, including the first
 * and last question, charge, count, rating and start and end stamps.
 */
package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName
import com.valmedor.garlanix.model.LastQuestion

/**
 * firstQuestion and lastQuestion start as empty objects rather than null, and the stamps are read
 * from the capitalised "CreateStamp" and "EndStamp" keys.
 */
data class EvreNorSessionItems(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("categoryId")
    var categoryId: Int? = null,

    @SerializedName("CreateStamp")
    var createStamp: Long? = null,

    @SerializedName("firstQuestion")
    var firstQuestion: FirstQuestion? = FirstQuestion(),

    @SerializedName("lastQuestion")
    var lastQuestion: LastQuestion? = LastQuestion(),

    @SerializedName("totalCharge")
    var totalCharge: Double? = null,

    @SerializedName("questionCount")
    var questionCount: Int? = null,

    @SerializedName("EndStamp")
    var endStamp: Long? = null,

    @SerializedName("rating")
    var rating: Float? = null,

    )
