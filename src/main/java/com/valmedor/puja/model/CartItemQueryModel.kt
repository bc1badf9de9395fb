/*
 * Gson-mapped cart line item holding ids, variant, amounts, tax, slugs, image and shipping flag.
 * Because every parameter has a default, Kotlin generates a no-argument constructor, so keys
 * missing from the JSON keep zero, empty or false values.
 */
package com.valmedor.puja.model

import com.google.gson.annotations.SerializedName

data class CartItemQueryModel(
    @SerializedName("cartItemId") val cartItemId: Int = 0,
    @SerializedName("cartDetailId") val cartDetailId: Int = 0,
    @SerializedName("itemId") val itemId: Int = 0,
    @SerializedName("variantId") val variantId: Int = 0,
    @SerializedName("variantName") val variantName: String = "",
    @SerializedName("baseAmt") val baseAmt: Double = 0.0,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("netAmount") val netAmt: Double = 0.0,
    @SerializedName("currency") val currency: Int = 0,
    @SerializedName("pujaName") val pujaName: String = "",
    @SerializedName("catSlug") val catSlug: String = "",
    @SerializedName("pujaSlug") val pujaSlug: String = "",
    @SerializedName("img") val img: String = "",
    @SerializedName("taxAmount") val taxAmount: Double = 0.0,
    @SerializedName("tax") val tax: Double = 0.0,
    @SerializedName("isShipping") val isShipping: Boolean = false,
    @SerializedName("pujaType") val pujaType: Int = 0
)
