/*
 * Top-level Gson response that pairs an optional cdnImgUrl string with the parsed PujaHistoryList
 * entries.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * The list reads the JSON key orderDetailList and stays empty when that key is absent.
 */
data class PujaHistoryResponseModel(
    @SerializedName("cdnImgUrl")
    val cdnImgUrl: String? = null,
    @SerializedName("orderDetailList")
    val pujaHistoryList: ArrayList<PujaHistoryList> = arrayListOf()
)
