/*
 * Gson model for a card summary, mapped from short JSON keys onto same-named private properties.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is private and no member reads it, so outside code reaches these values only
 * through the equals, hashCode and toString that the data class generates. None has a default, so
 * building one in Kotlin needs all twenty-two arguments.
 */
data class PsychicCard(
    @SerializedName("eid") private val eid: Int,
    @SerializedName("edn") private val edn: String,
    @SerializedName("ep") private val ep: String,
    @SerializedName("lng") private val lng: Int,
    @SerializedName("slng") private val slng: String,
    @SerializedName("exp") private val exp: String,
    @SerializedName("rnk") private val rnk: String,
    @SerializedName("chchr") private val chchr: Int,
    @SerializedName("ctid") private val ctid: Int,
    @SerializedName("rt") private val rt: Int,
    @SerializedName("iact") private val iact: Boolean,
    @SerializedName("rcnt") private val rcnt: Int,
    @SerializedName("ost") private val ost: Int,
    @SerializedName("ifv") private val ifv: Boolean,
    @SerializedName("ibc") private val ibc: Boolean,
    @SerializedName("dcht") private val dcht: Boolean,
    @SerializedName("slg") private val slg: String,
    @SerializedName("pcst") private val pcst: Int,
    @SerializedName("rfcd") private val rfcd: String,
    @SerializedName("clchr") private val clchr: Int,
    @SerializedName("fm") private val fm: Int,
    @SerializedName("ice") private val ice: Int
)
