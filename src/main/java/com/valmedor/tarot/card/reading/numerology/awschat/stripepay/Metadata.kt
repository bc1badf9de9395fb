/*
 * Maps eleven JSON metadata keys onto private untyped fields, so Gson reads each one in whatever
 * JSON type it arrives.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName

/**
 * As Any?, Gson fills numbers as Double, strings as String and JSON objects as maps; APIVersion
 * and FlatCashbackAmount keep the exact casing of their keys.
 */
data class Metadata (
    @SerializedName("userId")private val userId: Any? = null,
    @SerializedName("planId")private val planId: Any? = null,
    @SerializedName("discount")private val discount: Any? = null,
    @SerializedName("cashback")private val cashback: Any? = null,
    @SerializedName("couponId")private val couponId: Any? = null,
    @SerializedName("allParams")private val allParams: Any? = null,
    @SerializedName("platform")private val platform: Any? = null,
    @SerializedName("ip")private val ip: Any? = null,
    @SerializedName("istest")private val istest: Any? = null,
    @SerializedName("APIVersion")private val APIVersion: Any? = null,
    @SerializedName("FlatCashbackAmount")private val FlatCashbackAmount: Any? = null)
