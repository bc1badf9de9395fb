/*
 * Holds the body of a plan payment request that Gson turns into JSON. Each constructor property is
 * a nullable var that defaults to null, so callers can build it empty and fill fields in any
 * order. Each property's `@field:SerializedName` fixes its JSON key. With Gson's default settings,
 * fields left null are left out of the output.
 */
package com.valmedor.model.request

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-argument constructor exists. JSON keys are matched exactly
 * as written, mixed styles included, such as "plan_Currency" and "_IsTestUser". Renaming a
 * property does not change its key.
 */
data class PayStripeRequest(

	@field:SerializedName("userid")
	var userid: Int? = null,

	@field:SerializedName("plan_id")
	var planId: Int? = null,

	@field:SerializedName("plan_price")
	var planPrice: Double? = null,

	@field:SerializedName("plan_Currency")
	var planCurrency: String ? = null,

	@field:SerializedName("platform")
	var platform: Int? = null,

	@field:SerializedName("plan_code")
	var planCode: String? = null,

	@field:SerializedName("unique_key")
	var uniqueKey: String? = null,

	@field:SerializedName("paymentGateWayType")
	var paymentGateWayType: Int? = null,

	@field:SerializedName("offer_params")
	var offerParams: String? = null,

	@field:SerializedName("notifyTime")
	var notifyTime: Int? = null,

	@field:SerializedName("cashbackDiscount")
	var cashbackDiscount: Int? = null,

	@field:SerializedName("discount")
	var discount: Int? = null,

	@field:SerializedName("gstVal")
	var gstVal: Int? = null,

	@field:SerializedName("tax")
	var tax: Double? = null,

	@field:SerializedName("ipAddress")
	var ipAddress: String? = null,

	@field:SerializedName("transactionType")
	var transactionType: Int? = null,

	@field:SerializedName("countryCode")
	var countryCode: String? = null,

	@field:SerializedName("couponCode")
	var couponCode: String? = null,

	@field:SerializedName("couponId")
	var couponId: Int? = null,

	@field:SerializedName("_IsTestUser")
	var isTestUser: Boolean? = null,

	@field:SerializedName("_IsLiveMode")
	var isLiveMode: Boolean? = null,

	@field:SerializedName("apiVersion")
	var apiVersion: String? = null,

	@field:SerializedName("flatCashbackAmount")
	var flatCashbackAmount: Double? = null
){
	// This replaces the generated data-class `toString`, so a newly added constructor property
	// will not appear here unless it is added to this template by hand.
	override fun toString(): String {
		// Null fields print as the word null.
		return "PayStripeRequest(userid=$userid, planId=$planId, planPrice=$planPrice, planCurrency=$planCurrency, platform=$platform, planCode=$planCode, uniqueKey=$uniqueKey, paymentGateWayType=$paymentGateWayType, offerParams=$offerParams, notifyTime=$notifyTime, cashbackDiscount=$cashbackDiscount, discount=$discount, gstVal=$gstVal, tax=$tax, ipAddress=$ipAddress, transactionType=$transactionType, countryCode=$countryCode, couponCode=$couponCode, couponId=$couponId, isTestUser=$isTestUser, isLiveMode=$isLiveMode, apiVersion=$apiVersion, flatCashbackAmount=$flatCashbackAmount)"
	}
}
