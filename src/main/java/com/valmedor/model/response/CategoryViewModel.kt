/*
 * Gson-mapped category whose short JSON keys map to readable property names; only isSelected and
 * name can change after construction, while every other property is fixed.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class CategoryViewModel(
    @SerializedName("isSelected")
    var isSelected: Boolean,
    @SerializedName("id")
    val id: Int,

    @SerializedName("nm")
    var name: String,

    @SerializedName("odr")
    val order: Int,

    @SerializedName("bimg")
    val backgroundImage: String,
    @SerializedName("icn")
    val icon: String,
    @SerializedName("bt")
    val bannerText: String? = "",
    @SerializedName("fctid")
    val filterCategoryId: Int = 0
)
