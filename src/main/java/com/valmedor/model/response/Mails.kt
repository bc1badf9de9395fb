/*
 * Represents one mail message read by Gson, carrying long and short JSON key sets as separate
 * properties, and is Serializable so it can pass whole between components.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Mails(
    @SerializedName("from")
    var from : Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("body")
    var body: String?,
    @SerializedName("timestamp")
    var timestamp: Long?,
    @SerializedName("isSeen")
    var isSeen: Boolean,
    @SerializedName("seenTimestamp")
    var seenTimestamp: Long?,
    @SerializedName("attachments")
    var attachments: List<AttachmentViewModel>?,
    @SerializedName("offer")
    var offer: PsychicOfferViewModel?,
    @SerializedName("frm")
    var frm : Int,
    @SerializedName("bdy")
    var bdy: String?,
    @SerializedName("tm")
    var tm: Long?,
    @SerializedName("isn")
    var isn: Boolean?,
    @SerializedName("stm")
    var stm: String?,
    @SerializedName("ofr")
    var ofr: PsychicOfferViewModel?
) : Serializable
