/*
 * Describes one audio call history entry as Gson reads it from JSON, each property bound to the
 * key named in its SerializedName annotation.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import com.valmedor.model.OfferDetailModel

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use;
 * a key absent from the JSON then keeps its default, for example false for ihh and 0 for eb, while
 * an explicit JSON null still gives null. Private properties are still filled and take part in
 * equals and toString, but code outside the class cannot read them.
 */
data class AudioCallHistoryItems(
    @SerializedName("eid") val eid: Int? = null,
    @SerializedName("ename") val ename: String? = null,
    @SerializedName("epic") val epic: String? = null,
    @SerializedName("ctc") val ctc: Float? = null,
    @SerializedName("crpm") val crpm: Float? = null,
    @SerializedName("rtid") private val rtid: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("rid") private val rid: String? = null,
    @SerializedName("st") val st: Long? = null,
    @SerializedName("et") private val et: Long? = null,
    @SerializedName("eby") private val eby: Int? = null,
    @SerializedName("er") private val er: Int? = null,
    @SerializedName("pm") val pm: Int? = null,
    @SerializedName("dc") val dc: Int? = null,
    @SerializedName("ofr") val ofr: OfferDetailModel? = null,
    @SerializedName("curid") private val curid: Int? = null,
    @SerializedName("curSym") private val curSym: String? = null,
    @SerializedName("rating") val rating: Double? = null,
    @SerializedName("ustype") private val ustype: Int? = null,
    @SerializedName("constat") private val constat: Int? = null,
    @SerializedName("ihh") val ihh: Boolean? = false,
    @SerializedName("eb") val eb: Int? = 0,
)
