package com.valmedor.activities

import android.view.View
import com.razorpay.PaymentResultListener
import com.valmedor.databinding.CheckoutStripeNewBinding
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.RechargePlanType
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.StringUtils

class CheckoutStripeActivityNew : Hilt_CheckoutStripeActivityNew(), View.OnClickListener,
    PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {
    @JvmField
    var discountApplied = false
    @JvmField
    var isCouponApplied = false
    @JvmField
    var planViewModel: PlanViewModel? = null
    @JvmField
    var couponDetail: CouponDetail? = null
    @JvmField
    var hasPlanDiscount = false
    @JvmField
    var isFromAi = false
    @JvmField
    var couponOfferType: Int? = 0
    @JvmField
    var cartId = 0
    @JvmField
    var walletBalance = 0.0
    @JvmField
    var currencyId = 0

    @JvmField
    var currentStep = 0
    @JvmField
    var lastMessage: String? = null
    lateinit var binding: CheckoutStripeNewBinding
    lateinit var cutWalletLauncher: CheckoutStripeObserver
    lateinit var paymentLauncher: CheckoutStripeObserver

    /**
     * Applies plan and coupon details to the layout: the discount, cashback or flat cashback rows,
     * the offer messages, the tax row, the total and the pay button label.
     */
    fun bindPlanDetails(applyOffer: Boolean, showAppliedText: Boolean, skipFlatCashback: Boolean) {
        // planViewModel must be set before this call. Both `!!` uses here and the later `price!!`
        // throw if a value is missing.
        var price = planViewModel!!.amount
        val gstVal = planViewModel!!.gstVal
        val isUpto = planViewModel?.isUpto ?: false
        val maxUptoAmount = planViewModel?.maxUptoAmount ?: 0.0
        val isRange = planViewModel?.isRange ?: false
        val minRangeAmt = planViewModel?.minRangeAmt ?: 0.0
        val maxRangeAmt = planViewModel?.maxRangeAmt ?: 0.0
        val cashback = planViewModel?.cashback ?: 0.0
        val cashbackAmount = planViewModel?.cashbackAmount ?: 0.0
        lastMessage = StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatPrice(planViewModel?.cashbackAmount))
        // This writes into the shared planViewModel, so a plan with no usable cashback stays
        // offerType 1 on every later call, and the branch below picks the coupon-discount path.
        if (cashback <= 0 || cashbackAmount <= 0) {
            planViewModel?.offerType = 1
        }
        var hasOffer = false
        if (planViewModel?.offerType == 1) {
            couponOfferType = 1
            if (hasCouponDiscount()) hasOffer = true
        } else if (planViewModel?.offerType == 2) {
            couponOfferType = 2
            if (hasPlanPrice()) hasOffer = true
        } else if (planViewModel?.offerType == CouponOfferType.COUPON.value) {
            couponOfferType = CouponOfferType.COUPON.value
            if (hasCouponDiscount()) hasOffer = true
        } else if (planViewModel?.offerType == CouponOfferType.CASHBACK.value) {
            couponOfferType = CouponOfferType.CASHBACK.value
            if (hasPlanPrice()) hasOffer = true
        }
        if (applyOffer) {
            // This is only an initial visibility. The offer and flat-cashback branches below may
            // set it again.
            setPaymentSectionVisible(hasOffer)
        } else {
            setPaymentSectionVisible(false)
        }
        binding.totalPriceValue.text = planViewModel!!.name
        // This row shows the plan price before any discount or tax. The payable total is shown in
        // termsText below.
        binding.totalLabel.text = StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatPrice(price))

        binding.discountValue.text = resources.getString(R.string.discount)
        binding.discountAmount.text = StringUtils.formatWithCurrency(this, currencyId, "0")
        binding.planPriceValue.visibility = View.GONE
        val planType = planViewModel!!.planType ?: 0
        // The offer section is skipped for top-up plans, when a plan discount exists, or when the
        // caller passes applyOffer as false.
        if (!hasPlanDiscount && applyOffer && (couponDetail != null || hasOffer) && planType != RechargePlanType.AstroTopupPlan.value) {
            val discount = couponDetail?.discount ?: 0
            val cashback = planViewModel?.cashback ?: 0
            val cashbackAmount = planViewModel?.cashbackAmount ?: 0
            // A range plan with no offer returns here, before the tax, total and pay-button rows
            // are refreshed, so walletBalance keeps the value from the previous call.
            if (isRange && !hasOffer) {
                binding.planPriceValue.visibility = View.VISIBLE
                val message = getString(R.string.range_within, StringUtils.formatWithCurrency(this, currencyId, minRangeAmt.toString()), StringUtils.formatWithCurrency(this, currencyId, maxRangeAmt.toString()))
                binding.planPriceValue.text = StringUtils.toSpanned(message)
                return
            }
            isCouponApplied = true
            binding.couponAppliedLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            if (showAppliedText) {
                if (binding.promoCodeEdit.text != null) {
                    val code = binding.promoCodeEdit.text.toString().trim()
                    binding.discountLabel.text = String.format("%s %s", code, resources.getString(R.string.applied))
                }
            }
            binding.headerLayout.visibility = View.GONE
            // On step 3 with zero cashback, this forces the plain discount path in the else branch
            // below. Note that the cashback checked here is the coupon-section copy, which
            // defaults to 0 when missing.
            if (currentStep == 3 && cashback == 0.0) {
                couponOfferType = 1
            }
            // For example, price 500 at a 20% coupon gives 100. If isUpto is set and maxUptoAmount
            // is 50, the shown and deducted amount is capped at 50.
            val discountAmount = price!! * (discount.toDouble() / 100.0)
            if (discountAmount != 0.0 || cashbackAmount != 0.0) {
                setPaymentSectionVisible(true)
            } else {
                setPaymentSectionVisible(false)
            }
            // This is the rounded text that is both displayed and parsed back into a number. Price
            // is reduced by the rounded amount, not the exact product.
            val formattedDiscount = StringUtils.formatRounded(if (isUpto && discountAmount > maxUptoAmount) maxUptoAmount else discountAmount)
            if (couponOfferType != 1 && currentStep != 3) {
                if (couponOfferType == 2 && currentStep == 3) {
                    binding.discountValue.text = "${getString(R.string.cashback)} ($discount%)"
                    binding.discountAmount.text = StringUtils.formatWithCurrency(this, currencyId, formattedDiscount)
                    binding.planPriceValue.visibility = View.GONE
                    val cashbackText = if (formattedDiscount == "0" || formattedDiscount.equals(null)) {
                        getString(R.string.offertext, "${discount}% ${getString(R.string.cashback)}")
                    } else if (isUpto) {
                        getString(R.string.max_cashback_upto, StringUtils.formatWithCurrency(this, currencyId, maxUptoAmount.toString()))
                    } else {
                        getString(R.string.offertext, StringUtils.formatWithCurrency(this, currencyId, formattedDiscount.toString()))
                    }
                    showCouponCashback(cashbackText)
                } else if (couponOfferType == CouponOfferType.COUPON.value) {
                    binding.discountValue.text = "${getString(R.string.discount)} ($discount%)"
                    binding.discountAmount.text = StringUtils.formatWithCurrency(this, currencyId, formattedDiscount)
                    // Only discount paths lower price. The cashback paths leave price unchanged,
                    // so cashback never reduces the payable total.
                    price -= formattedDiscount.toDouble()
                    binding.planPriceValue.visibility = View.GONE
                    val couponText = if (formattedDiscount == "0" || formattedDiscount.equals(null)) {
                        resources.getString(R.string.offertext_discount, "$discount%")
                    } else if (isUpto) {
                        getString(R.string.max_discount_upto, StringUtils.formatWithCurrency(this, currencyId, maxUptoAmount.toString()))
                    } else {
                        getString(R.string.offertext_discount, StringUtils.formatWithCurrency(this, currencyId, formattedDiscount))
                    }
                    showCouponDiscount(couponText)
                } else if (couponOfferType == CouponOfferType.CASHBACK.value) {
                    binding.discountValue.text = String.format("%s (%s%s)", resources.getString(R.string.cashback), cashback, "%")
                    // The plan's own cashbackAmount takes precedence. The computed coupon
                    // percentage is shown only when the plan amount is zero.
                    binding.discountAmount.text = if (cashbackAmount == 0.0) {
                        StringUtils.formatWithCurrency(this, currencyId, "" + formattedDiscount)
                    } else {
                        StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatNumber(cashbackAmount))
                    }
                    binding.planPriceValue.visibility = View.GONE
                    val cashbackText = if (cashbackAmount == 0.0 || cashbackAmount.equals(null)) {
                        getString(R.string.offertext, "${cashback}% ${getString(R.string.cashback)}")
                    } else if (isUpto) {
                        getString(R.string.max_cashback_upto, StringUtils.formatWithCurrency(this, currencyId, maxUptoAmount.toString()))
                    } else {
                        getString(R.string.offertext, StringUtils.formatWithCurrency(this, currencyId, StringUtils.formatNumber(cashbackAmount)))
                    }
                    showCouponCashback(cashbackText)
                }
            } else {
                // This path runs whenever couponOfferType is 1 or the flow is on step 3, and it
                // always treats the offer as a price discount.
                binding.discountValue.text = "${getString(R.string.discount)} ($discount%)"
                binding.discountAmount.text = StringUtils.formatWithCurrency(this, currencyId, formattedDiscount)
                price -= formattedDiscount.toDouble()
                binding.planPriceValue.visibility = View.GONE
                val discountText = if (formattedDiscount == "0" || formattedDiscount.equals(null)) {
                    resources.getString(R.string.offertext_discount, "$discount%")
                } else if (isUpto) {
                    getString(R.string.max_discount_upto, StringUtils.formatWithCurrency(this, currencyId, maxUptoAmount.toString()))
                } else {
                    getString(R.string.offertext_discount, "$discount% (${StringUtils.formatWithCurrency(this, currencyId, "$formattedDiscount)")}")
                }
                showCouponDiscount(discountText)
            }
        } else if (!skipFlatCashback && (planViewModel?.flatCashback ?: 0.0) > 0 && (planViewModel?.couponId ?: 0) == 0) {
            val flatCashback = StringUtils.formatWithCurrency(this, currencyId, "" + (planViewModel?.flatCashback).toString())
            binding.discountValue.text = resources.getString(R.string.flatcashback)
            binding.discountAmount.text = flatCashback
            binding.planPriceValue.visibility = View.GONE
            binding.couponAppliedLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.flatCashbackText.text = "$flatCashback ${resources.getString(R.string.flatcashback)}"
            val flatCashbackMessage = getString(R.string.offertext, flatCashback)
            binding.walletAmountLabel.text = StringUtils.toSpanned(flatCashbackMessage)
            setPaymentSectionVisible(true)
        } else {
            isCouponApplied = false
            if (planType != RechargePlanType.AstroTopupPlan.value && !hasPlanDiscount) binding.headerLayout.visibility = View.VISIBLE
            // A plan-level discount counts as an applied coupon even though both coupon layouts
            // are hidden.
            if (hasPlanDiscount) {
                isCouponApplied = true
                binding.planPriceValue.visibility = View.VISIBLE
                val flatCashbackMessage = getString(R.string.get_hundred_des)
                binding.planPriceValue.text = StringUtils.toSpanned(flatCashbackMessage)
            }
            binding.couponAppliedLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
        }
        // Tax is computed on the price after any discount. For example, 500 less 100 gives 400,
        // and at gstVal 18 the tax is 72, so walletBalance becomes 472.
        var tax = 0.0
        if (gstVal != null && gstVal > 0) {
            binding.paymentsLayout.visibility = View.VISIBLE
            binding.taxDivider1.visibility = View.VISIBLE
            tax = price!! * (gstVal / 100.0)
        } else {
            binding.paymentsLayout.visibility = View.GONE
            binding.taxDivider1.visibility = View.GONE
        }
        // walletBalance holds the payable amount, price plus tax, and feeds both the total row and
        // the pay button label.
        if (price != null) {
            walletBalance = price + tax
        }
        binding.offerDescription.text = StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatPrice(tax))
        binding.termsText.text = StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatPrice(walletBalance))
        binding.gstAmount.text = resources.getString(R.string.pay_now_with_price, StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatPrice(walletBalance)))
        // A failure while building the terms link is ignored so it cannot interrupt binding. The
        // text is left as it was.
        try {
            StringUtils.setLinkText(this, binding.paymentTerms, getString(R.string.payment_privacy1))
        } catch (ignored: Exception) {
        }
    }

}
