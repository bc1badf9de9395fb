/*
 * Holds an offer configuration response that Gson maps from short JSON keys onto same-named
 * properties. All seventeen properties are nullable with null defaults, so keys missing from the
 * payload stay null.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

/**
 * Has no Serializable annotation, so only Gson maps it. Because purchaseddeals is typed Any, Gson
 * fills it with generic maps, lists, strings, numbers or booleans, matching whatever JSON shape
 * arrives.
 */
data class CustomerOfferConfigResponseModel(
    @SerializedName("eipx")
    private var eipx: String? = null,
    @SerializedName("espx")
    private var espx: String? = null,
    @SerializedName("iscal")
    private var iscal: Boolean? = null,
    @SerializedName("usefm")
    private var usefm: Boolean? = null,
    @SerializedName("fma")
    private var fma: Boolean? = null,
    @SerializedName("fmoft")
    private var fmoft: Int? = null,
    @SerializedName("fmo")
    private var fmo: Int? = null,
    @SerializedName("purchaseddeals")
    private var purchaseddeals: Any? = null,
    @SerializedName("fsroe")
    private var fsroe: Boolean? = null,
    @SerializedName("istc")
    private var istc: Boolean? = null,
    @SerializedName("lfrdt")
    private var lfrdt: Long? = null,
    @SerializedName("lfrdlft")
    private var lfrdlft: Double? = null,
    @SerializedName("orptm")
    private var orptm: Int? = null,
    @SerializedName("fofrrpt")
    private var fofrrpt: Boolean? = null,
    @SerializedName("fofdata") // First offer data
    private var fofdata: FirstOfferData? = null,
    @SerializedName("crqtm")
    private var crqtm: Int? = null,
    @SerializedName("fofrmeta") // First offer metadata
    private var fofrmeta: FirstOfferMetaModel? = null,

)
