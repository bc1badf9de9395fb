/*
 * Holds one purchasable plan's pricing, currency, coupon, offer and display-state values, read and
 * written under the JSON names given by Gson's @SerializedName and also marked for kotlinx and
 * Java serialization. Every constructor parameter has a default, so a no-argument constructor
 * exists; the copy constructor builds on it. Equality and hashing cover the same 43 properties,
 * while ordering uses only the rounded total. All properties are mutable vars, so the display
 * flags (isPlanSelected, isDisabled, isReplaced, billingPrice) can change after parsing, which
 * also changes equals and hashCode.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt
import kotlinx.serialization.Serializable

@Serializable
class PlanViewModel(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("amount")
    var amount: Double? = null,

    @SerializedName("usdCharge")
    var usdCharge: Double? = null,

    @SerializedName("inrCharge")
    var inrCharge: Double? = null,

    @SerializedName("discount")
    var discount: Double? = null,

    @SerializedName("cashback")
    var cashback: Double? = null,

    @SerializedName("cashbackAmount")
    var cashbackAmount: Double? = null,

    @SerializedName("price")
    var price: Float = 0f,

    @SerializedName("gstVal")
    var gstVal: Double? = null,

    @SerializedName("tax")
    var tax: Float = 0f,

    @SerializedName("total")
    var total: Float = 0f,

    @SerializedName("currencyId")
    var currencyId: Int? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("planType")
    var planType: Int? = null,

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("currency_symbole")
    var currencySymbole: String? = null,

    @SerializedName("currencyISO")
    var currencyISO: String? = null,

    @SerializedName("couponId")
    var couponId: Int? = null,

    @SerializedName("couponCode")
    var couponCode: String? = null,

    @SerializedName("chatMinutes")
    var chatMinutes: Int? = null,

    @SerializedName("expertChargePerMinute")
    var expertChargePerMinute: Int? = null,

    @SerializedName("planOrder")
    var planOrder: Int? = null,

    @SerializedName("isDefault")
    var isDefault: Boolean = false,

    @SerializedName("platform")
    var platform: Int? = null,

    @SerializedName("lpId")
    var lpId: String? = null,

    @SerializedName("isUpto")
    var isUpto: Boolean = false,

    @SerializedName("uptoAmount")
    var uptoAmount: Double? = null,

    @SerializedName("isRange")
    var isRange: Boolean = false,

    @SerializedName("minRangeAmt")
    var minRangeAmt: Double? = null,

    @SerializedName("maxRangeAmt")
    var maxRangeAmt: Double? = null,

    @SerializedName("discountedAmount")
    var discountedAmount: Double? = null,

    @SerializedName("maxUptoAmount")
    var maxUptoAmount: Double? = null,

    @SerializedName("badge")
    var badge: Int? = null,

    @SerializedName("offerHash")
    var offerHash: String? = null,

    var isPlanSelected: Boolean = false,
    var isDisabled: Boolean = false,
    var billingPrice: String = "",

    @SerializedName("offerType")
    var offerType: Int? = 0,

    var isReplaced: Boolean = false,
    @SerializedName("customAmount")
    var customAmount: Double = 0.0,

    @SerializedName("flatCashback")
    var flatCashback: Double = 0.0,

    @SerializedName("showOfferAmount")
    var showOfferAmount: Boolean? = false
) : java.io.Serializable, Comparable<PlanViewModel> {

    // Starts from the all-defaults primary constructor and then copies every one of the 43
    // properties, so the copy is equal to the source. Each property is an immutable Int, String,
    // Double, Float or Boolean, so later writes to the copy do not reach the source. A property
    // added to the primary constructor must also be copied here, or copies keep its default and no
    // longer equal their source.
    constructor(offerPlanViewModel: PlanViewModel) : this() {
        this.id = offerPlanViewModel.id
        this.name = offerPlanViewModel.name
        this.amount = offerPlanViewModel.amount
        this.icon = offerPlanViewModel.icon
        this.planType = offerPlanViewModel.planType
        this.code = offerPlanViewModel.code
        this.currencySymbole = offerPlanViewModel.currencySymbole
        this.currencyISO = offerPlanViewModel.currencyISO
        this.couponId = offerPlanViewModel.couponId
        this.couponCode = offerPlanViewModel.couponCode
        this.chatMinutes = offerPlanViewModel.chatMinutes
        this.expertChargePerMinute = offerPlanViewModel.expertChargePerMinute
        this.planOrder = offerPlanViewModel.planOrder
        this.isDefault = offerPlanViewModel.isDefault
        this.platform = offerPlanViewModel.platform
        this.lpId = offerPlanViewModel.lpId
        this.isUpto = offerPlanViewModel.isUpto
        this.uptoAmount = offerPlanViewModel.uptoAmount
        this.isRange = offerPlanViewModel.isRange
        this.minRangeAmt = offerPlanViewModel.minRangeAmt
        this.maxRangeAmt = offerPlanViewModel.maxRangeAmt
        this.discount = offerPlanViewModel.discount
        this.maxUptoAmount = offerPlanViewModel.maxUptoAmount
        this.badge = offerPlanViewModel.badge
        this.offerHash = offerPlanViewModel.offerHash
        // Selection, disabled and replaced flags are copied too, so a copy of a replaced or
        // selected plan starts out in the same state.
        this.isPlanSelected = offerPlanViewModel.isPlanSelected
        this.isDisabled = offerPlanViewModel.isDisabled
        this.billingPrice = offerPlanViewModel.billingPrice
        this.isReplaced = offerPlanViewModel.isReplaced
        this.customAmount = offerPlanViewModel.customAmount
        this.flatCashback = offerPlanViewModel.flatCashback
        this.usdCharge = offerPlanViewModel.usdCharge
        this.inrCharge = offerPlanViewModel.inrCharge
        this.gstVal = offerPlanViewModel.gstVal
        this.tax = offerPlanViewModel.tax
        this.total = offerPlanViewModel.total
        this.currencyId = offerPlanViewModel.currencyId
        this.price = offerPlanViewModel.price
        this.discountedAmount = offerPlanViewModel.discountedAmount
        this.cashback = offerPlanViewModel.cashback
        this.cashbackAmount = offerPlanViewModel.cashbackAmount
        this.offerType = offerPlanViewModel.offerType
        this.showOfferAmount = offerPlanViewModel.showOfferAmount
    }

    // Plans are ordered by their total rounded to the nearest whole number.
    override fun compareTo(model: PlanViewModel): Int {
        // roundToInt rounds ties upward, so 99.5 becomes 100 and 100.4 becomes 100, and this
        // returns 0; 99.4 against 99.6 gives 99 against 100, so -1. A NaN total makes roundToInt
        // throw IllegalArgumentException.
        return if (this.total.roundToInt() == model.total.roundToInt()) {
            // A 0 result here can come from plans that equals() tells apart, so a TreeSet, or a
            // TreeMap keyed by plans, keeps only one plan per rounded total.
            0
        } else if (this.total.roundToInt() > model.total.roundToInt()) {
            1
        } else {
            -1
        }
    }

    override fun toString(): String {
        // The class is not a data class, so this string is built by hand and lists every property
        // in declaration order.
        return "PlanViewModel(id=" + id + ", name=" + name + ", amount=" + amount + ", usdCharge=" + usdCharge + ", inrCharge=" + inrCharge + ", discount=" + discount + ", cashback=" + cashback + ", cashbackAmount=" + cashbackAmount + ", price=" + price + ", gstVal=" + gstVal + ", tax=" + tax + ", total=" + total + ", currencyId=" + currencyId + ", icon=" + icon + ", planType=" + planType + ", code=" + code + ", currencySymbole=" + currencySymbole + ", currencyISO=" + currencyISO + ", couponId=" + couponId + ", couponCode=" + couponCode + ", chatMinutes=" + chatMinutes + ", expertChargePerMinute=" + expertChargePerMinute + ", planOrder=" + planOrder + ", isDefault=" + isDefault + ", platform=" + platform + ", lpId=" + lpId + ", isUpto=" + isUpto + ", uptoAmount=" + uptoAmount + ", isRange=" + isRange + ", minRangeAmt=" + minRangeAmt + ", maxRangeAmt=" + maxRangeAmt + ", discountedAmount=" + discountedAmount + ", maxUptoAmount=" + maxUptoAmount + ", badge=" + badge + ", offerHash=" + offerHash + ", isPlanSelected=" + isPlanSelected + ", isDisabled=" + isDisabled + ", billingPrice=" + billingPrice + ", offerType=" + offerType + ", isReplaced=" + isReplaced + ", customAmount=" + customAmount + ", flatCashback=" + flatCashback + ", showOfferAmount=" + showOfferAmount + ")"
    }

    // Folds the properties in declaration order by multiplying by 31 and adding each field's hash,
    // using 0 for null. It covers exactly the fields equals() compares, so equal plans hash
    // equally. Because the fields are mutable, changing one, even isPlanSelected, after the plan
    // is stored as a HashMap key or in a HashSet makes it unfindable there.
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (usdCharge?.hashCode() ?: 0)
        result = 31 * result + (inrCharge?.hashCode() ?: 0)
        result = 31 * result + (discount?.hashCode() ?: 0)
        result = 31 * result + (cashback?.hashCode() ?: 0)
        result = 31 * result + (cashbackAmount?.hashCode() ?: 0)
        // Float.hashCode works from the bit pattern, which matches the compareTo test on price in
        // equals(): NaN hashes the same as NaN, and 0.0 and -0.0 hash differently.
        result = 31 * result + price.hashCode()
        result = 31 * result + (gstVal?.hashCode() ?: 0)
        result = 31 * result + tax.hashCode()
        result = 31 * result + total.hashCode()
        result = 31 * result + (currencyId?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (planType?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (currencySymbole?.hashCode() ?: 0)
        result = 31 * result + (currencyISO?.hashCode() ?: 0)
        result = 31 * result + (couponId?.hashCode() ?: 0)
        result = 31 * result + (couponCode?.hashCode() ?: 0)
        result = 31 * result + (chatMinutes?.hashCode() ?: 0)
        result = 31 * result + (expertChargePerMinute?.hashCode() ?: 0)
        result = 31 * result + (planOrder?.hashCode() ?: 0)
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + (platform?.hashCode() ?: 0)
        result = 31 * result + (lpId?.hashCode() ?: 0)
        result = 31 * result + isUpto.hashCode()
        result = 31 * result + (uptoAmount?.hashCode() ?: 0)
        result = 31 * result + isRange.hashCode()
        result = 31 * result + (minRangeAmt?.hashCode() ?: 0)
        result = 31 * result + (maxRangeAmt?.hashCode() ?: 0)
        result = 31 * result + (discountedAmount?.hashCode() ?: 0)
        result = 31 * result + (maxUptoAmount?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        result = 31 * result + (offerHash?.hashCode() ?: 0)
        result = 31 * result + isPlanSelected.hashCode()
        result = 31 * result + isDisabled.hashCode()
        result = 31 * result + billingPrice.hashCode()
        result = 31 * result + (offerType?.hashCode() ?: 0)
        result = 31 * result + isReplaced.hashCode()
        // customAmount and flatCashback are non-null Doubles, hashed by bit pattern to match their
        // compareTo checks in equals().
        result = 31 * result + customAmount.hashCode()
        result = 31 * result + flatCashback.hashCode()
        result = 31 * result + (showOfferAmount?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Same-reference shortcut; it also lets a plan equal itself when a nullable Double field
        // holds NaN.
        if (this === other) return true
        // The class is final, so only another PlanViewModel passes this check.
        if (other !is PlanViewModel) return false

        // Checks run in declaration order and stop at the first mismatch; nullable fields are
        // equal only when both are null or both hold equal values.
        if (id != other.id) return false
        if (name != other.name) return false
        if (amount != other.amount) return false
        if (usdCharge != other.usdCharge) return false
        if (inrCharge != other.inrCharge) return false
        if (discount != other.discount) return false
        if (cashback != other.cashback) return false
        if (cashbackAmount != other.cashbackAmount) return false
        // The non-null Float and Double fields are compared with compareTo rather than ==, so NaN
        // equals NaN and 0.0 differs from -0.0, keeping equals in line with the bit-based hashes
        // above.
        if (price.compareTo(other.price) != 0) return false
        if (gstVal != other.gstVal) return false
        if (tax.compareTo(other.tax) != 0) return false
        if (total.compareTo(other.total) != 0) return false
        if (currencyId != other.currencyId) return false
        if (icon != other.icon) return false
        if (planType != other.planType) return false
        if (code != other.code) return false
        if (currencySymbole != other.currencySymbole) return false
        if (currencyISO != other.currencyISO) return false
        if (couponId != other.couponId) return false
        if (couponCode != other.couponCode) return false
        if (chatMinutes != other.chatMinutes) return false
        if (expertChargePerMinute != other.expertChargePerMinute) return false
        if (planOrder != other.planOrder) return false
        if (isDefault != other.isDefault) return false
        if (platform != other.platform) return false
        if (lpId != other.lpId) return false
        if (isUpto != other.isUpto) return false
        if (uptoAmount != other.uptoAmount) return false
        if (isRange != other.isRange) return false
        if (minRangeAmt != other.minRangeAmt) return false
        if (maxRangeAmt != other.maxRangeAmt) return false
        if (discountedAmount != other.discountedAmount) return false
        if (maxUptoAmount != other.maxUptoAmount) return false
        if (badge != other.badge) return false
        if (offerHash != other.offerHash) return false
        // UI state such as selection, disabled state and billingPrice counts toward equality, so
        // the same server plan in two display states is unequal.
        if (isPlanSelected != other.isPlanSelected) return false
        if (isDisabled != other.isDisabled) return false
        if (billingPrice != other.billingPrice) return false
        if (offerType != other.offerType) return false
        if (isReplaced != other.isReplaced) return false
        if (customAmount.compareTo(other.customAmount) != 0) return false
        if (flatCashback.compareTo(other.flatCashback) != 0) return false
        if (showOfferAmount != other.showOfferAmount) return false

        return true
    }

    // Only sets the flag and never clears it. Because isReplaced is part of equals and hashCode,
    // marking a plan changes its hash.
    fun markReplaced() {
        this.isReplaced = true
    }
}
