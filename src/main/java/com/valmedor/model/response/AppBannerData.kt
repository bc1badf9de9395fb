/*
 * Describes one app banner as parsed by Gson: image, action and target URL, plus the plan,
 * currency, coupon, offer and discount details attached to it. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor, and any key missing from the JSON
 * keeps its default.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class AppBannerData(
    private var _id: Int = 0,
    var priorityOrder: Int = 0,
    @SerializedName("banner_img_url")
    var bannerImgUrl: String? = null,
    @SerializedName("banner_action")
    var bannerAction: String? = null,
    @SerializedName("banner_url")
    var bannerUrl: String? = null,
    @SerializedName("banner_country")
    var bannerCountry: String? = null,
    @SerializedName("planid")
    var planid: Int = 0,
    @SerializedName("banner_currency")
    var bannerCurrency: String? = null,
    @SerializedName("banner_couponid")
    var bannerCouponid: Int? = null,
    @SerializedName("banner_type")
    var bannerType: String? = null,
    @SerializedName("banner_validity")
    var bannerValidity: Long? = null,
    @SerializedName("offer_id")
    var offer_id : Int ? = null,
    @SerializedName("offer_type")
    var offer_type : Int ? = null,
    @SerializedName("offer_for")
    var offer_for : Int ? = null,
    @SerializedName("offer_id_now")
    var offer_id_now : Int?  = null,
    @SerializedName("banner_couponcode")
    var banner_couponcode : String? = null,
    @SerializedName("discount")
    var discount : Int? =null,
    @SerializedName("dis_type")
    var dis_type : Int? = null,
    @SerializedName("source")
    var source : String? = null,
    @SerializedName("norecharge")
    private var isNoRecharge: Boolean = false
) {
    /**
     * Exposes the private norecharge flag, which stays false unless the JSON sets it.
     */
    fun getNoRecharge(): Boolean {
        return isNoRecharge
    }

    /**
     * Returns the private _id, which has no annotation, so under Gson's default naming it is read
     * from a JSON key matching its field name.
     */
    fun getId() : Int {
        return _id
    }
}
