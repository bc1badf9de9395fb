/*
 * Maps a JSON object whose twelve fields use short keys through Gson's SerializedName. Every field
 * is a private nullable var, so values come in through the constructor or Gson and go out mainly
 * through serialization, the data-class equals and hashCode over all twelve fields, and toString.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

/**
 * sos defaults to 0, while every other field defaults to null. Under Gson's default settings, null
 * fields are left out when serializing, so an instance built with no arguments writes only sos.
 */
data class Payload(
    @SerializedName("eid")
    private var eid: Int? = null,
    @SerializedName("cid")
    private var cid: Int? = null,
    @SerializedName("eosv")
    private var eosv: String? = null,
    @SerializedName("eappv")
    private var eappv: String? = null,
    @SerializedName("ept")
    private var ept: Int? = null,
    @SerializedName("edid")
    private var edid: Int? = null,
    @SerializedName("ot")
    private var ot: Int? = null,
    @SerializedName("rid")
    private var rid: String? = null,
    @SerializedName("ofr")
    private var ofr: Int? = null,
    @SerializedName("oft")
    private var oft: Int? = null,
    @SerializedName("cr")
    private var cr: Int? = null,
    @SerializedName("sos")
    private var sos: Int? = 0
) {

    /**
     * Lists the fields in declaration order, and an unset field prints as the text null.
     */
    override fun toString(): String = buildString {
        append("Payload(eid=")
        append(eid)
        append(", cid=")
        append(cid)
        append(", eosv=")
        append(eosv)
        append(", eappv=")
        append(eappv)
        append(", ept=")
        append(ept)
        append(", edid=")
        append(edid)
        append(", ot=")
        append(ot)
        append(", rid=")
        append(rid)
        append(", ofr=")
        append(ofr)
        append(", oft=")
        append(oft)
        append(", cr=")
        append(cr)
        append(", sos=")
        append(sos)
        append(")")
    }
}
