/*
 * Gson model for one call-reading entry, filled by name from the JSON keys in each
 * @SerializedName. Fields without a default must be passed when built in Kotlin; the rest are
 * optional there.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import com.valmedor.model.enums.OperationType

data class CallReadingItem(
    @SerializedName("id") val id: Int,
    @SerializedName("enme") val enme: String,
    @SerializedName("rdt") val rdt: Long,
    @SerializedName("pm") val pm: Double,
    @SerializedName("ps") val ps: Double,
    @SerializedName("ctc") val ctc: Double,
    @SerializedName("cstat") val cstat: String,
    @SerializedName("pic") val pic: String,
    @SerializedName("slg") val slg: String,
    @SerializedName("iact") val iact: Boolean,
    @SerializedName("fremin") val fremin: Double?,
    @SerializedName("prefid") val prefid: Int?=null,
    @SerializedName("ira") val ira: Boolean?=null,
    @SerializedName("rate") val rate: Int?=null,
    @SerializedName("onlstat") val onlstat: Int?=null,
    @SerializedName("chrg") val chrg: Double?=null,
    @SerializedName("expchrg") val expchrg: Int?=null,
    @SerializedName("exptid") val exptid: Int?=null,
    @SerializedName("review") val review: String?=null,
    @SerializedName("qId") val qId: Int?=null,
    @SerializedName("qval") val qval: Int?=null,
    @SerializedName("rvjson") val reviewJson: String?=null,
    @SerializedName("crt") val crt: Double?=null,
    @SerializedName("ofm") val ofm: Int?=null,
    @SerializedName("ofmc") val ofmc: Int?=null,
    @SerializedName("ofp") val ofp: Double?=null,
    @SerializedName("dc") val dc: Int = 0,
    val operationType: Int? = OperationType.CALL.value,
    @SerializedName("ihh") val ihh: Boolean?=false,
    @SerializedName("eb") val eb: Int?=0
)
