/*
 * Nullable properties default to null, so keys absent from the JSON leave them null. As a data
 * class it compares by value, which ChatMessage.equals relies on; ChatMessage carries it under key
 * "s".
 */
package com.valmedor.communication.model

import com.google.gson.annotations.SerializedName

data class ChatOnlinePoojaOfferModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("t")
    var t: String? = null,
    @SerializedName("d")
    var d: String? = null,
    @SerializedName("p")
    var p: OnlinePoojaPrice? = null,
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("u")
    var u: String? = null,
    @SerializedName("bt")
    var bt: String? = null,
    @SerializedName("tid")
    var tid: Int? = null,
    @SerializedName("vid")
    var vid: Int? = null,
    @SerializedName("pt")
    var pt: Int? = null,
    @SerializedName("ifr")
    var ifr: Int? = null
)
