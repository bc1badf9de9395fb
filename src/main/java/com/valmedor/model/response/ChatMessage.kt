/*
 * Describes one chat message as parsed by Gson. It carries long-named keys alongside single-letter
 * keys, an optional offer object read from key "s", and client-side fields with no serialized
 * name, such as a highlight trigger and a selected card list.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import com.valmedor.communication.model.ChatOnlinePoojaOfferModel
import java.util.ArrayList

/**
 * Every parameter has a default. The nullable ones default to null, except rtid, r, messageID and
 * id, which default to empty strings, while lastSeen and card_count default to 0. Only message,
 * triggerHighlightEffect and card_count are var, so they can change after parsing.
 */
data class ChatMessage(
    @SerializedName("fileName")val fileName: String? = null,
    @SerializedName("n") val n: String? = null,
    @SerializedName("fileSize")val fileSize: Float? = null,
    @SerializedName("fileUrl")val fileUrl: String? = null,
    @SerializedName("u") val u: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("m") val m: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("timestamp") val timestamp: Double? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("t") val t: Long? = null,
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("rtid")  val rtid:String? = "",
    @SerializedName("r")  val r:String? = "",
    @SerializedName("messageID")  val messageID:String? = "",
    @SerializedName("id")  val id:String? = "",

    @SerializedName("s")  val chatOnlinePoojaOfferModel: ChatOnlinePoojaOfferModel? =null,
    val rtPosition: String? = null,

    @SerializedName("lastSeen")val lastSeen:Int =0,
    var triggerHighlightEffect :String?= null,
    val selectedCardList: ArrayList<Int>? = null,
    @SerializedName("cardCount") var card_count: Int = 0
    )
