/*
 * Holds the config block of a live-session history response.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter is nullable with a default, so Kotlin generates a no-arg constructor for Gson,
 * and any key absent from the JSON stays null.
 */
data class LiveSessionConfig(

    @SerializedName("uc")
    val uc: String? = null,

    @SerializedName("ucr")
    val ucr: Double? = null,

    @SerializedName("eipx")
    val eipx: String? = null,

    @SerializedName("espx")
    val espx: String? = null,

    @SerializedName("cusybl")
    val cusybl: String? = null,

    @SerializedName("offtime")
    val offtime: Int? = null,

    @SerializedName("iscal")
    val iscal: Boolean? = null,

    @SerializedName("usefm")
    val usefm: Boolean? = null,

    @SerializedName("fmoft")
    val fmoft: Int? = null,

    @SerializedName("fmo")
    val fmo: Int? = null
)
