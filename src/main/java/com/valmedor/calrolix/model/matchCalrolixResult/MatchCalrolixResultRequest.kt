/*
 * Gson request body that nests both partners' birth details beside the Email, Name, TransCode,
 * SaveRecord and UserId fields.
 */
package com.valmedor.calrolix.model.matchCalrolixResult

import com.google.gson.annotations.SerializedName

/**
 * Both birth-detail fields start as empty objects rather than null, so callers can set their
 * fields right after the no-arg constructor.
 */
data class MatchCalrolixResultRequest(
    @SerializedName("MaleBirthDetails")
    var MaleBirthDetails: MaleBirthDetails? = MaleBirthDetails(),
    @SerializedName("FemaleBirthDetails")
    var FemaleBirthDetails: FemaleBirthDetails? = FemaleBirthDetails(),
    @SerializedName("Email")
    var Email: String? = null,
    @SerializedName("Name")
    var Name: String? = null,
    @SerializedName("TransCode")
    var TransCode: Int? = null,
    @SerializedName("SaveRecord")
    var SaveRecord: Boolean? = null,
    @SerializedName("UserId")
    var UserId: Int? = null
)
