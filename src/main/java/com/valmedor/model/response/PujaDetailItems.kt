/*
 * Carries one puja item's catalogue details as parsed from JSON, plus client-side purchase and
 * variant state that the app sets after parsing.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and a key missing from
 * the JSON keeps the default shown here; scheduleId, isPurchase and variantPrice carry no
 * SerializedName, so Gson matches them by property name.
 */
data class PujaDetailItems(

    @SerializedName("shareUrl")
    val shareUrl: String = "",

    @SerializedName("itemMasterId")
    val itemMasterId: Int? = null,

    @SerializedName("has_variants")
    val hasVariants: Boolean? = null,

    @SerializedName("pujaType")
    val pujaType: Int? = null,

    @SerializedName("variantIds")
    val variantIds: ArrayList<Int>? = null,

    @SerializedName("net_amt")
    val netAmt: Double? = null,

    @SerializedName("item_description")
    val itemDescription: String? = null,

    @SerializedName("mobiledescription")
    val mobileDescription: String? = null,

    @SerializedName("pujaName")
    val pujaName: String? = null,

    @SerializedName("imgUrl")
    val imgUrl: String? = null,

    @SerializedName("shortdescription")
    val shortdescription: String? = null,

    @SerializedName("base_amt")
    val baseAmt: Double? = null,

    @SerializedName("variant_type")
    val variantType: Int? = null,

    @SerializedName("catId")
    val catId: Int? = null,

    @SerializedName("taxPercent")
    val taxPercent: Double? = 0.0,

    @SerializedName("discount")
    val discount: Double? = 0.0,

    @SerializedName("itemId")
    val itemId: Int? = 0,

    @SerializedName("isFree")
    val isFree: Boolean = false,

    @SerializedName("scheduleStatus")
    val scheduleStatus: Int? = null,

    @SerializedName("mobImgUrl")
    val modImgUrl: String? = null,

    @SerializedName("variantName")
    var variantName: String? = null,

    @SerializedName("rating")
    val rating: Double = 0.0,

    @SerializedName("itemSold")
    val pujaSoldCount: Double = 0.0,
    val scheduleId: Int = 0,
    var isPurchase: Boolean = false,
    // Price text of the selected VIP variant, set by the puja detail screen.
    var variantPrice: String? = null
){
    // Flips isPurchase in place on this instance; copies made earlier with copy keep their old
    // value, and equals and hashCode change because isPurchase is a constructor property.
    fun markPurchased(){
        isPurchase = true
    }
}
