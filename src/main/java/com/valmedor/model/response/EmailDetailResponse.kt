/*
 * Maps one email thread's JSON, renaming the short keys ecid, dn and sub to readable properties,
 * and holds the thread's Config and its list of Mails.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class EmailDetailResponse (
    @SerializedName("eid")
    var eid: Int,
    @SerializedName("ecid")
    var emailChainId: Int,
    @SerializedName("dn")
    var displayName: String,
    @SerializedName("sub")
    var subject: String,
    @SerializedName("img")
    var img: String,
    @SerializedName("ost")
    var ost: Boolean,
    @SerializedName("iact")
    var iact: Boolean,
    @SerializedName("ibc")
    var ibc: Boolean,
    @SerializedName("config")
    var config: Config,
    @SerializedName("mails")
    var mails: List<Mails>
)
