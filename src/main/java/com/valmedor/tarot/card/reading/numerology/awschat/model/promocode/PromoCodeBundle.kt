/*
 * Gson-mapped coupon holding its id, code and total.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.model.promocode

import com.google.gson.annotations.SerializedName

/**
 * When a field is absent from the JSON, the defaults apply: 0, an empty string and 0.0.
 */
data class PromoCodeBundle(

	@field:SerializedName("couponId")
	var couponId: Int=0,

	@field:SerializedName("couponCode")
	var couponCode: String="",

	@field:SerializedName("total")
	var total: Double = 0.0,

	)
