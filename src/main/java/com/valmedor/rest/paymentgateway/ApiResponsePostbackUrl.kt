/*
 * Gson model of a status code with payment and paid-result objects, which default to empty
 * instances when their keys are absent.
 */
package com.valmedor.rest.paymentgateway

import com.google.gson.annotations.SerializedName

data class ApiResponsePostbackUrl(

	@field:SerializedName("StatusCode")
	val StatusCode: Int? = null,

	@field:SerializedName("PaymentModel")
	val PaymentModel: PaymentModel? = PaymentModel(),

	@field:SerializedName("paidresult")
	val paidresult: Paidresult? = Paidresult()
)
