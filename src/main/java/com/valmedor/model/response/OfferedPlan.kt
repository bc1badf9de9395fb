/*
 * Holds one offered plan as read from a response, with every field nullable and defaulting to
 * null, so a key the payload omits simply stays null rather than failing the parse. Each field's
 * Gson key is set by its SerializedName annotation, which matters only for currency_symbole, whose
 * key differs from its property name.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization ignores the Gson annotations and matches by property name, so it expects
 * currencySymbole, not currency_symbole. Because all fields have defaults, it can also decode a
 * payload that omits any of them. Price, tax and total are Float, while the other money fields are
 * Double.
 */
@Serializable
data class OfferedPlan(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("usdCharge") val usdCharge: Double? = null,
    @SerializedName("inrCharge") val inrCharge: Double? = null,
    @SerializedName("discount") val discount: Double? = null,
    @SerializedName("cashback") val cashback: Double? = null,
    @SerializedName("cashbackAmount") val cashbackAmount: Double? = null,
    @SerializedName("price") val price: Float? = null,
    @SerializedName("gstVal") val gstVal: Double? = null,
    @SerializedName("tax") val tax: Float? = null,
    @SerializedName("total") val total: Float? = null,
    @SerializedName("currencyId") val currencyId: Int? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("offerType") val offerType: Int? = null,
    @SerializedName("planType") val planType: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("currency_symbole")
    val currencySymbole: String? = null,
    @SerializedName("currencyISO") val currencyISO: String? = null,
    @SerializedName("couponId") val couponId: Int? = null,
    @SerializedName("couponCode") val couponCode: String? = null,
    @SerializedName("chatMinutes") val chatMinutes: Int? = null,
    @SerializedName("expertChargePerMinute") val expertChargePerMinute: Int? = null,
    @SerializedName("planOrder") val planOrder: Int? = null,
    @SerializedName("isDefault") val isDefault: Boolean? = null,
    @SerializedName("isFeatured") val isFeatured: Boolean? = null,
    @SerializedName("platform") val platform: Int? = null,
    @SerializedName("lpId") val lpId: String? = null,
    @SerializedName("flatCashbackAmount") val flatCashbackAmount: Int? = null,
    @SerializedName("replacedPlanId") val replacedPlanId: Int? = null,
)
