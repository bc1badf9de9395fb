/*
 * Gson target for one puja item within a category, mapping mixed snake_case and camelCase JSON
 * keys onto Kotlin properties.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON stays null
 * instead of becoming zero or empty. Because all parameters have defaults, Kotlin also emits a
 * no-arg constructor that Gson can call.
 */
data class GetPujaCategoryDetailItems(
    @SerializedName("masterId")
    val masterId: Int? = null,
    @SerializedName("itemId")
    val itemId: Int? = null,
    @SerializedName("pujaName")
    val pujaName: String? = null,
    @SerializedName("itemMasterSlug")
    val itemMasterSlug: String? = null,
    @SerializedName("has_variants")
    val hasVariants: Boolean? = null,
    @SerializedName("net_amt")
    val netAmt: Double? =  null,
    @SerializedName("base_amt")
    val baseAmt: Double? =  null,
    @SerializedName("variant_type")
    val variantType: Int? =  null,
    @SerializedName("catId")
    val catId: Int? =  null,
    @SerializedName("catSlug")
    val catSlug: String? =  null,
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @SerializedName("pujaType")
    val pujaType: Int? =  null,
    @SerializedName("item_order")
    val itemOrder: Int? =  null
)
