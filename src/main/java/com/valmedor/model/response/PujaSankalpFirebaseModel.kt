/*
 * Holds three nullable values that Gson and kotlinx serialization both read and write under the
 * keys cn, id and skid.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
@Serializable
data class PujaSankalpFirebaseModel(
    @SerializedName("cn") var cn: String? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("skid") var skid: Int? = null
)
