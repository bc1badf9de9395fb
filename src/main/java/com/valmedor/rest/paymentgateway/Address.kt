/*
 * Gson model of an address, with every field nullable and null when its key is missing.
 */
package com.valmedor.rest.paymentgateway

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? hold whatever Gson builds from the JSON, such as a String, a Double for
 * numbers, or a map for objects.
 */
data class Address(

	@field:SerializedName("City")
	val City: Any? = null,

	@field:SerializedName("Country")
	val Country: Any? = null,

	@field:SerializedName("Line1")
	val Line1: Any? = null,

	@field:SerializedName("Line2")
	val Line2: Any? = null,

	@field:SerializedName("PostalCode")
	val PostalCode: Any? = null,

	@field:SerializedName("State")
	val State: Any? = null,

	@field:SerializedName("RawJObject")
	val RawJObject: Any? = null,

	@field:SerializedName("StripeResponse")
	val StripeResponse: Any? = null
)
