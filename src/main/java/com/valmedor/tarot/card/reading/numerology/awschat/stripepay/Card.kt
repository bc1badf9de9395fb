/*
 * Gson-mapped card details; most fields are untyped Any? and are null when absent.
 */
package com.valmedor.tarot.card.reading.numerology.awschat.stripepay

import com.google.gson.annotations.SerializedName

/**
 * checks and threeDSecure start as fresh empty objects rather than null, but an explicit JSON null
 * still replaces them. expMonth and expYear are the only numeric fields, and both stay null when
 * omitted.
 */
data class Card(

	@field:SerializedName("brand")
	var brand: Any? = null,

	@field:SerializedName("checks")
	var checks: Checks? = Checks(),

	@field:SerializedName("country")
	var country: Any? = null,

	@field:SerializedName("exp_month")
	var expMonth: Int? = null,

	@field:SerializedName("exp_year")
	var expYear: Int? = null,

	@field:SerializedName("fingerprint")
	var fingerprint: Any? = null,

	@field:SerializedName("funding")
	var funding: Any? = null,

	@field:SerializedName("installments")
	var installments: Any? = null,

	@field:SerializedName("last4")
	var last4: Any? = null,

	@field:SerializedName("network")
	var network: Any? = null,

	@field:SerializedName("three_d_secure")
	var threeDSecure: ThreeDSecure? = ThreeDSecure(),

	@field:SerializedName("wallet")
	var wallet: Any? = null
)
