/*
 * Holds a Gson-parsed gift list: optional icon and animation URLs, plus items that start as an
 * empty list.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class GiftsListResponseModel(
    @SerializedName("iconUrl")
    var iconUrl: String? = null,

    @SerializedName("animationUrl")
    var animationUrl: String? = null,

    @SerializedName("items")
    var giftItems: ArrayList<GiftItems> = ArrayList()
)
