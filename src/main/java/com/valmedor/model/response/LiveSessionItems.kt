/*
 * Describes one live-session record inside a paged history list.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * All 21 fields are nullable and default to null, so Gson leaves a field null when its key is
 * missing. Callers must null-check each one. The timestamps tdate, stime and etime are read as
 * Long, and rvjson arrives as a plain String that nothing here parses. Being a data class,
 * equality and copy() cover every field.
 */
data class LiveSessionItems(

    @SerializedName("rating")
	val rating: Int? = null,

    @SerializedName("expid")
	val expid: Int? = null,

    @SerializedName("cchrg")
	val cchrg: Int? = null,

    @SerializedName("echrg")
	val echrg: Int? = null,

    @SerializedName("rvjson")
	val rvjson: String? = null,

    @SerializedName("upic")
	val upic: String? = null,

    @SerializedName("ira")
	val ira: Boolean? = null,

    @SerializedName("si")
	val si: Int? = null,

    @SerializedName("iact")
	val iact: Boolean? = null,

    @SerializedName("tdate")
	val tdate: Long? = null,

    @SerializedName("stime")
	val stime: Long? = null,

    @SerializedName("etime")
	val etime: Long? = null,

    @SerializedName("platfrm")
	val platfrm: Int? = null,

    @SerializedName("curid")
	val curid: Int? = null,

    @SerializedName("custid")
	val custid: Int? = null,

    @SerializedName("nme")
	val nme: String? = null,

    @SerializedName("expern")
	val expern: Int? = null,

    @SerializedName("fremin")
	val fremin: Int? = null,

    @SerializedName("paidmin")
	val paidmin: Int? = null,

    @SerializedName("sesid")
	val sesid: Int? = null,

    @SerializedName("mode")
	val mode: Int? = null
)
