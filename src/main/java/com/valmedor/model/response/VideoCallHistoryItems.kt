/*
 * Holds one history record that Gson fills from short JSON keys into nullable fields. Most fields
 * default to null. The exceptions are ofr, which starts as an empty OfferDetailModel, ihh, which
 * starts as false, and eb, which starts as 0.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import com.valmedor.model.OfferDetailModel

/**
 * Every property is nullable, so readers must null-check even ofr, ihh and eb. Their non-null
 * defaults only cover construction without those arguments, and an explicit JSON null can still
 * replace them.
 */
data class VideoCallHistoryItems(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("eid")
    val eid: Int? = null,
    @SerializedName("rid")
    val rid: String? = null,
    @SerializedName("st")
    val st: Long? = null,
    @SerializedName("et")
    val et: Long? = null,
    @SerializedName("eby")
    val eby: Int? = null,
    @SerializedName("er")
    val er: Int? = null,
    @SerializedName("pm")
    val pm: Int? = null,
    @SerializedName("dc")
    val dc: Int? = null,
    @SerializedName("ofr")
    val ofr: OfferDetailModel? = OfferDetailModel(),
    @SerializedName("curid")
    val curid: Int? = null,
    @SerializedName("curSym")
    val curSym: String? = null,
    @SerializedName("rating")
    val rating: Int? = null,
    @SerializedName("ustype")
    val ustype: Int? = null,
    @SerializedName("constat")
    val constat: Int? = null,
    @SerializedName("ename")
    val ename: String? = null,
    @SerializedName("epic")
    val epic: String? = null,
    @SerializedName("ctc")
    val ctc: Float? = null,
    @SerializedName("crpm")
    val crpm: Float? = null,
    @SerializedName("ihh")
    val ihh: Boolean? = false,
    @SerializedName("eb")
    val eb: Int? = 0
)
