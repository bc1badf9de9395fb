/*
 * Response to a promo code call, read by Gson from the short keys EC, AEC, EM, ISEX and RV.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.promocode

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor, and keys missing from the
 * JSON keep 0, false or null.
 */
data class PromoCodeResponse(
    @Expose
    @SerializedName("EC")
    val ec: Int = 0,

    @Expose
    @SerializedName("AEC")
    val aec: Int = 0,

    @Expose
    @SerializedName("EM")
    val em: Any? = null,

    @Expose
    @SerializedName("ISEX")
    val isex: Boolean = false,

    @Expose
    @SerializedName("RV")
    val rv: RV? = null
) {
    override fun toString(): String {
        return "PromoCodeResponse(ec=$ec, aec=$aec, em=$em, isex=$isex, rv=$rv)"
    }
}
