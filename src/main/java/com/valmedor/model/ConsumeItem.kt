/*
 * Gson maps one consumed-deal record, which brings together session, expert, deal and payment
 * values. Every property is nullable and defaults to null, so any key absent from the JSON leaves
 * that property null instead of failing.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string is the wire key, so renaming a property only affects Kotlin callers.
 * Callers must null-check every field before use, including the Long timestamps and the numeric
 * type codes.
 */
data class ConsumeItem(
    @SerializedName("redeemTime") val redeemTime: Long? = null,
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("isRefund") val isRefund: Boolean? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("expertId") val expertId: Int? = null,
    @SerializedName("expertPicture") val expertPicture: String? = null,
    @SerializedName("expertRating") val expertRating: Double? = null,
    @SerializedName("expertName") val expertName: String? = null,
    @SerializedName("expertSlug") val expertSlug: String? = null,
    @SerializedName("dealMinutes") val dealMinutes: Int? = null,
    @SerializedName("dealType") val dealType: Int? = null,
    @SerializedName("chargeType") val chargeType: Int? = null,
    @SerializedName("purchaseTime") val purchaseTime: Long? = null,
    @SerializedName("paymentRefId") val paymentRefId: String? = null,
    @SerializedName("expertRate") val expertRate: Double? = null,
    @SerializedName("dealPrice") val dealPrice: Double? = null,
    @SerializedName("dealName") val dealName: String? = null,
    @SerializedName("dealId") val dealId: Int? = null,
    @SerializedName("delayed") val delayed: Int? = null
)
