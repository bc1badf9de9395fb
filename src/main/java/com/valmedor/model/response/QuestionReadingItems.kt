/*
 * Describes one question entry in a paged list, filled by Gson from short JSON keys.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * isNew is the only nullable field, so code that reads it must handle null.
 */
data class QuestionReadingItems(
    @SerializedName("id")
    var id: Int,
    @SerializedName("tpc")
    var topic: String,
    @SerializedName("ctm")
    var createTimestamp: Long,
    @SerializedName("extm")
    private var expiryTimestamp: Long,
    @SerializedName("ofst")
    var offerStatus: Int,
    @SerializedName("iexp")
    private var isExpired: Boolean,
    @SerializedName("cid")
    private var categoryId: Int,
    @SerializedName("ofcnt")
    var offerCount: Int,
    @SerializedName("isNew")
    private var isNew: Boolean?

)
