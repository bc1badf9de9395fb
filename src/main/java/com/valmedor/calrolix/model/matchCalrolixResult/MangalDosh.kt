/*
 * Holds a Male and a Female Int value, which Gson reads into ReturnValue.
 */
package com.valmedor.calrolix.model.matchCalrolixResult

import com.google.gson.annotations.SerializedName

data class MangalDosh(
    @SerializedName("Male")
    var Male: Int? = null,
    @SerializedName("Female")
    var Female: Int? = null
)
