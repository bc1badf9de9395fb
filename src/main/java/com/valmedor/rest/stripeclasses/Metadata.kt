/*
 * Holds a JSON metadata object read through Gson, with each key bound by @SerializedName to a
 * nullable property that stays null when the key is absent.
 */
package com.valmedor.rest.stripeclasses

import com.google.gson.annotations.SerializedName

/**
 * Every property is Any?, so Gson keeps whatever JSON type arrives: numbers become Double and
 * nested objects become maps.
 */
data class Metadata(
    @SerializedName("userId") private var userId: Any? = null,
    @SerializedName("planId") private var planId: Any? = null,
    @SerializedName("discount") private var discount: Any? = null,
    @SerializedName("cashback") private var cashback: Any? = null,
    @SerializedName("couponId") private var couponId: Any? = null,
    @SerializedName("allParams") private var allParams: Any? = null,
    @SerializedName("platform") private var platform: Any? = null,
    @SerializedName("ip") private var ip: Any? = null,
    @SerializedName("istest") private var istest: Any? = null,
    @SerializedName("APIVersion") private var APIVersion: Any? = null,
    @SerializedName("FlatCashbackAmount") private var FlatCashbackAmount: Any? = null )
