package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * The design sub-types of a gem product with their prices. isSelected is the list row's own
 * state.
 */
data class GemDesignsSubTypeModel(
    @SerializedName("items")
    var items: ArrayList<Item> = arrayListOf()
) {
    data class Item(
        @SerializedName("id")
        var id: Int = 0,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("imgUrl")
        var imgUrl: String? = null,
        @SerializedName("baseAmt")
        var baseAmt: Double = 0.0,
        @SerializedName("netAmt")
        var netAmt: Double = 0.0,
        var isSelected: Boolean = false
    )
}
