/*
 * Describes a queue entry sent as JSON. Each SerializedName fixes the field's wire key, which
 * mixes capitalised keys such as Cid with lowercase ones such as ctype.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a no-argument constructor exists and fields can be set one by one
 * afterwards.
 */
data class AddToQueueRequest(
    @SerializedName("Cid")
    var cid: Int = 0,
    @SerializedName("Eid")
    var eid: Int = 0,
    @SerializedName("RecordId")
    var recordId: String = "",
    @SerializedName("QueueTime")
    var queueTime: Long = 0L,
    @SerializedName("QueueNo")
    var queueNo: Int = 0,
    @SerializedName("ctype")
    var ctype: Int = 0,
    @SerializedName("ofrtype")
    var ofrtype: Int = 0,
    @SerializedName("optype")
    var optype: Int = 0,
    @SerializedName("roletype")
    var roletype: Int = 0,
    @SerializedName("platform")
    var platform: Int = 0,
    @SerializedName("appver")
    var appver: String = "",
    @SerializedName("tracetype")
    var tracetype: Int = 0,
    @SerializedName("tracelog")
    var tracelog: String = ""
)
