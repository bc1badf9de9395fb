/*
 * Mutable offer banner record that Gson fills from snake_case keys; the class has a no-argument
 * constructor, so any key missing from the JSON leaves its property at the initial value.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class OfferBannerData {
    /**
     * Has no SerializedName, so Gson matches it only by the field name _id, and it stays 0 when
     * that key is absent.
     */
    var _id: Int = 0

    @SerializedName("banner_action")
    var bannerAction: String? = null

    @SerializedName("banner_country")
    var bannerCountry: String? = null

    @SerializedName("banner_couponid")
    var bannerCouponid: Int? = null

    @SerializedName("banner_currency")
    var bannerCurrency: String? = null

    @SerializedName("banner_img_url")
    var bannerImgUrl: String? = null

    @SerializedName("banner_type")
    var bannerType: String? = null

    @SerializedName("banner_url")
    var bannerUrl: String? = null

    /**
     * The only Long among the mapped numbers, so it can hold values beyond Int range.
     */
    @SerializedName("banner_validity")
    var bannerValidity: Long? = null

    @SerializedName("banner_couponcode")
    var banner_couponcode: String? = null

    @SerializedName("dis_type")
    var dis_type: Int? = null

    @SerializedName("discount")
    var discount: Int? = null

    @SerializedName("offer_for")
    var offer_for: Int? = null

    @SerializedName("offer_id")
    var offer_id: Int? = null

    @SerializedName("offer_id_now")
    var offer_id_now: Int? = null

    @SerializedName("offer_type")
    var offer_type: Int? = null

    @SerializedName("planid")
    var planid: Int? = null

    /**
     * Also has no annotation and starts at 0, so Gson sets it only from a key literally named
     * priorityOrder.
     */
    var priorityOrder: Int = 0
}
