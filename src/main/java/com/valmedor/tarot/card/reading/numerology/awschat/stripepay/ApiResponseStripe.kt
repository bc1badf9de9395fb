/*
 * Gson-mapped list response carrying a data array and a has_more flag.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName
import com.valmedor.rest.stripeclasses.Data

/**
 * The JSON key "object" lands in objectType, and data starts as an empty list rather than null.
 */
data class ApiResponseStripe(

	@field:SerializedName("object")
	var objectType: Any? = null,

	@field:SerializedName("data")
	var data: ArrayList<Data> = ArrayList(),

	@field:SerializedName("has_more")
	var hasMore: Boolean? = null,

	@field:SerializedName("url")
	var url: Any? = null
)
