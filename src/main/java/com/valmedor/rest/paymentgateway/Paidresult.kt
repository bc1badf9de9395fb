/*
 * Gson model of a paid result: currency and amount stay untyped, while the last four card digits
 * and the maximum auto-pay amount are typed.
 */
package com.valmedor.rest.paymentgateway

import com.google.gson.annotations.SerializedName

data class Paidresult(

	@field:SerializedName("currency")
	val currency: Any? = null,

	@field:SerializedName("amount")
	val amount: Any? = null,

	@field:SerializedName("Last4Digit")
	val last4Digit: String? = null,

	@field:SerializedName("RazorPayMaxAutoPayUSD")
	val razorPayMaxAutoPayUSD: Double? = null
)
