/*
 * Models a paged refund list as Gson reads it, with each data entry typed as a plain string.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName

data class Refunds (
    @SerializedName("object")private val objectTypeForRefund: Any? = null,
    @SerializedName("data")private val data: ArrayList<String> = arrayListOf(),
    @SerializedName("has_more")private val hasMore: Boolean? = null,
    @SerializedName("total_count")private val totalCount: Int? = null,
    @SerializedName("url")private val url: Any? = null)
