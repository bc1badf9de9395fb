/*
 * Gson-mapped postal address whose fields are all typed Any?.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName

/**
 * Every field is null by default, so callers must check, cast or stringify each value themselves.
 */
data class Address(

	@field:SerializedName("city")
	var city: Any? = null,

	@field:SerializedName("country")
	var country: Any? = null,

	@field:SerializedName("line1")
	var line1: Any? = null,

	@field:SerializedName("line2")
	var line2: Any? = null,

	@field:SerializedName("postal_code")
	var postalCode: Any? = null,

	@field:SerializedName("state")
	var state: Any? = null
)
