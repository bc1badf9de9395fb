/*
 * Request data for a call notification that Gson writes under short keys; with no getters, its
 * values leave only through serialization.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VoipDataNotificationModelToExpert(
    @SerializedName("from")
    private var from: String? = null,
    @SerializedName("to")
    private var to: String? = null,
    @SerializedName("dtkn")
    private var dtkn: String? = null,
    @SerializedName("roomid")
    private var roomid: String? = null,
    @SerializedName("vt")
    private var vt: Int? = null,
    @SerializedName("roleto")
    private var roleto: Int? = null,
    @SerializedName("payload")
    private var payload: Payload? = Payload(),
    @SerializedName("bundleid")
    private var bundleid: String? = null,
    @SerializedName("pin")
    private var pin: String? = null,
    @SerializedName("pt")
    private var pt: Int? = null,
    @SerializedName("isstaging")
    private var isstaging: Boolean? = null
) : Serializable
