/*
 * Describes one selectable header read from short JSON keys; isSelected and name can change, while
 * order, icon and bannerText are private to the class.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class HeaderModel(
    @SerializedName("isSelected")
     var isSelected: Boolean,
    @SerializedName("id")
    val id: Int,
    @SerializedName("nm")
    var name:String,
    @SerializedName("odr")
    private val order: Int,
    @SerializedName("bimg")
    val backgroundImage: String,
    @SerializedName("icn")
    private val icon: String,
    @SerializedName("bt")
    private val bannerText: String? = ""
)
