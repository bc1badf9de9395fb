/*
 * Gson data model for one chat session as returned by the API, with every field nullable so
 * missing JSON keys leave nulls.
 */
package com.valmedor.garlanix.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys CreateStamp and EndStamp start with capitals, unlike the other keys; firstQuestion
 * and lastQuestion default to empty objects rather than null.
 */
data class SessionItems (
    @SerializedName("id") var id : Int? = null,
    @SerializedName("categoryId") var categoryId : Int? = null,
    @SerializedName("CreateStamp") var createStamp : Long? = null,
    @SerializedName("firstQuestion") var firstQuestion : FirstQuestion? = FirstQuestion(),
    @SerializedName("lastQuestion") var lastQuestion : LastQuestion? = LastQuestion(),
    @SerializedName("totalCharge") var totalCharge : Double? = null,
    @SerializedName("questionCount") var questionCount : Int? = null,
    @SerializedName("EndStamp") var endStamp : Long? = null,
    @SerializedName("rating") var rating : Float? = null
)
