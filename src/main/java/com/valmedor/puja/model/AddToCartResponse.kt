/*
 * Gson-mapped reply with a plan id, image URL and cart item list; keys absent from the JSON keep
 * these defaults.
 */
package com.valmedor.puja.model

import com.google.gson.annotations.SerializedName

data class AddToCartResponse(
    @SerializedName("planId")
    val planId: Int = 0,
    @SerializedName("cdnImgUrl")
    val cdnImgUrl: String = "",
    @SerializedName("cartItemQueryModel")
    val cartItemQueryModel: ArrayList<CartItemQueryModel> = ArrayList()
)
