/*
 * Carries the fields of a payment request or response to and from JSON through Gson, which uses
 * each @SerializedName string as the exact, case-sensitive JSON key, so a property can be renamed
 * in Kotlin but changing an annotation string changes the wire format.
 */
package com.valmedor.rest.paymentgateway

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * and Gson can keep those defaults for absent keys: most fields stay null, while Address starts as
 * a fresh Address(). Most fields are Any?, so Gson fills them with whatever JSON type arrives, for
 * example a number as Double or an object as a map. Callers must check the type before casting.
 * Only IsLiveMode reads a key that differs from its property name, "_IsLiveMode".
 */
data class PaymentModel(
	@SerializedName("IntentId")
	var IntentId: Any? = null,
	@SerializedName("ClientSecret")
	var ClientSecret: Any? = null,
	@SerializedName("StripeCustomerId")
	var StripeCustomerId: Any? = null,
	@SerializedName("Email")
	var Email: Any? = null,
	@SerializedName("Name")
	var Name: Any? = null,
	@SerializedName("Address")
	var Address: Address? = Address(),
	@SerializedName("PaymentMethodId")
	var PaymentMethodId: Any? = null,
	@SerializedName("Status")
	var Status: Any? = null,
	@SerializedName("Discount")
	var Discount: Any? = null,
	@SerializedName("DiscountValue")
	var DiscountValue: Any? = null,
	@SerializedName("ChargeId")
	var ChargeId: Any? = null,
	@SerializedName("CouponType")
	var CouponType: Any? = null,
	@SerializedName("CouponCode")
	var CouponCode: Any? = null,
	@SerializedName("CouponId")
	var CouponId: Any? = null,
	@SerializedName("CustomerID")
	var CustomerID: Any? = null,
	@SerializedName("PlanId")
	var PlanId: Any? = null,
	@SerializedName("allParams")
	var allParams: Any? = null,
	@SerializedName("CountryCode")
	var CountryCode: Any? = null,
	@SerializedName("ip")
	var ip: Any? = null,
	@SerializedName("istest")
	var istest: Any? = null,
	@SerializedName("billdescriptor")
	var billdescriptor: Any? = null,
	@SerializedName("cardbrand")
	var cardbrand: Any? = null,
	@SerializedName("sLast4Digits")
	var sLast4Digits: Any? = null,
	@SerializedName("ChargeTime")
	var ChargeTime: Any? = null,
	@SerializedName("sReceiptUrl")
	var sReceiptUrl: Any? = null,
	@SerializedName("ChargedCurrency")
	var ChargedCurrency: Any? = null,
	@SerializedName("CardNetwork")
	var CardNetwork: Any? = null,
	@SerializedName("ChargedAmount")
	var ChargedAmount: Any? = null,
	@SerializedName("Tax")
	var Tax: Any? = null,
	@SerializedName("Platform")
	var Platform: Any? = null,
	@SerializedName("Gateway")
	var Gateway: Any? = null,
	@SerializedName("_IsLiveMode")
	var IsLiveMode: Boolean? = null,
	@SerializedName("APIVersion")
	var APIVersion: Any? = null,
	@SerializedName("cashback")
	var cashback: Any? = null,
	@SerializedName("FlatCashbackAmount")
	var FlatCashbackAmount: Any? = null,
	@SerializedName("CustomerPhone")
	var CustomerPhone: Any? = null,
	@SerializedName("ismobileview")
	var ismobileview: Boolean? = null,
	@SerializedName("BrowserName")
	var BrowserName: Any? = null,
	@SerializedName("trxid")
	var trxid: Any? = null,
	@SerializedName("WebRedirectionUrl")
	var WebRedirectionUrl: Any? = null,
	@SerializedName("payaction")
	var payaction: Any? = null,
	@SerializedName("OrderAmount")
	var OrderAmount: Any? = null,
	@SerializedName("gatewaychecksum")
	var gatewaychecksum: Any? = null
)
