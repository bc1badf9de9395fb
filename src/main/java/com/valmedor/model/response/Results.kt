/*
 * Holds one result record whose four nullable properties all default to null when left unset.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Marked for kotlinx.serialization, while the Gson names repeat each property name.
 */
@Serializable
data class Results(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("cul")
    val cul: Int? = null,

    @SerializedName("sname")
    val sname: String? = null

)
