/*
 * Gson-mapped billing contact with an address and untyped email, name and phone.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName

/**
 * address defaults to an empty Address instead of null, while the other fields stay null.
 */
data class BillingDetails(

	@field:SerializedName("address")
	var address: Address? = Address(),

	@field:SerializedName("email")
	var email: Any? = null,

	@field:SerializedName("name")
	var name: Any? = null,

	@field:SerializedName("phone")
	var phone: Any? = null
)
