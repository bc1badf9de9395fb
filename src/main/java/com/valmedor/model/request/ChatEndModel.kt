/*
 * Gson-mapped request body whose @SerializedName keys set its JSON field names. It carries
 * strings, integers, booleans and a list of PauseTimeModel entries, and only forceEnd is mutable.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * forceEnd defaults to null, and Gson's default settings omit null fields, so "fend" is left out
 * of the JSON unless it is set.
 */
data class ChatEndModel(

    @SerializedName("drrc")
    val drrc : String,

    @SerializedName("drre")
    val drre : String,

    @SerializedName("elmsgt")
    val elmsgt : String,

    @SerializedName("endpt")
    val endpt : Int,

    @SerializedName("eoptm")
    val eoptm : Boolean,

    @SerializedName("fmsgt")
    val fmsgt : String,

    @SerializedName("lmet")
    val lmet: Int,

    @SerializedName("lmsgt")
    val lmsgt : String,

    @SerializedName("meoff")
    val meoff : Boolean,

    @SerializedName("pnd")
    val pnd : List<PauseTimeModel>,

    @SerializedName("rl")
    val rl : Int,

    @SerializedName("rrc")
    val rrc : String,

    @SerializedName("rre")
    val rre : String,

    @SerializedName("rsn")
    val rsn : Int,

    @SerializedName("rtm")
    val rtm : String,

    @SerializedName("fend")
    var forceEnd: Boolean? = null
)
