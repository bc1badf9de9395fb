package com.valmedor.activities

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.clevertap.android.sdk.CTXtensions
import com.google.firebase.database.DatabaseReference
import com.razorpay.PaymentResultListener
import com.valmedor.databinding.CheckoutStripeNewBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.Culture
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.Deals
import com.valmedor.model.response.PlanViewModel
import com.valmedor.puja.model.CartItemQueryModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CheckoutStripeActivityNew : Hilt_CheckoutStripeActivityNew(), PaymentResultListener,
    View.OnClickListener, PaymentMethodsAdapter.ItemClickListener {

    lateinit var binding: CheckoutStripeNewBinding
    var accountViewModel: AccountViewModel? = null

    var isCouponOffer: Boolean = false
    lateinit var userRef: DatabaseReference

    lateinit var referInfoAndTracking: ReferInfoAndTracking
    var loadingUtils: LoadingDialog? = null

    var currencyId = 0
    var currentStep = 0
    var planViewModel: com.valmedor.model.response.PlanViewModel? = null
    var couponDetail: CouponDetail? = null
    var cartItem: CartItemQueryModel? = null
    var deals: Deals? = null
    var appliedCredit: Float = 0f
    var walletBalance: Double = 0.0

    fun updatePriceDisplay(isCartAnalysisFetched: Boolean) {
        binding.contentLayout.visibility = View.GONE
        binding.couponAppliedLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.VISIBLE
        val planName = resources.getString(R.string.puja_price)

        binding.planNameLabel.text = planName
        val planPrice: Double = if (isCartAnalysisFetched) {
            // The credit is taken off the cart amount, e.g. 500 minus 120.5 gives 379.5; with no
            // cart item this is 0.
            val payPrice = (this.cartItem?.amount?.toFloat()?.minus(this.appliedCredit) ?: 0).toDouble()

            val finalPrice = StringUtils.roundPrice(payPrice)
            // Shows the applied credit, or the whole amount when the credit covers it
            val shownCredit: Number = if (finalPrice > 0.0) {
                (this.appliedCredit * 1000F).roundToInt() / 1000F
            } else {
                this.cartItem?.amount ?: 0.0
            }
            binding.walletAmount.text = "-${StringUtils.formatPrice(this, currencyId, shownCredit.toString())}"
            binding.paymentsListLayout.visibility = View.VISIBLE
            binding.walletDivider.visibility = View.VISIBLE
            // Clamps to zero when the credit exceeds the amount, so the price never goes negative.
            if (finalPrice > 0.0) finalPrice else 0.0
        } else {
            binding.paymentsListLayout.visibility = View.GONE
            binding.walletDivider.visibility = View.GONE
            this.cartItem?.amount ?: 0.0
        }
        // The total always shows the full cart amount before credit and tax, whether or not the
        // analysis was fetched.
        val finalPlanPrice = this.cartItem?.amount ?: 0.0
        val tax = this.cartItem?.tax ?: 0.0
        val totalPlanPrice = StringUtils.formatPrice(this, currencyId, "${StringUtils.roundPrice(finalPlanPrice)}")
        binding.totalLabel.text = totalPlanPrice
        binding.paymentDetailStatusLayout.visibility = View.GONE
        binding.mainDivider.visibility = View.GONE
        binding.planPriceValue.visibility = View.GONE
        // Tax is a percentage added on top of the payable amount, e.g. 200 with tax 18 gives 236.
        val payPriceDouble = planPrice * tax / 100 + planPrice
        // walletBalance holds the pre-tax amount still to pay, not a wallet balance; when it is
        // zero the button reads "book now" instead of a price.
        walletBalance = planPrice
        if (tax > 0.0) {
            binding.paymentsLayout.visibility = View.VISIBLE
            binding.taxDivider1.visibility = View.VISIBLE
        } else {
            binding.paymentsLayout.visibility = View.GONE
            binding.taxDivider1.visibility = View.GONE
        }
        binding.offerDescription.text =
            StringUtils.formatPrice(
                this,
                currencyId,
                "${StringUtils.roundOrZero(deals?.taxAmount)}"
            )
        binding.termsText.text = StringUtils.formatPrice(this, currencyId, "${StringUtils.roundPrice(payPriceDouble)}")
        binding.gstAmount.text = if (walletBalance > 0.0)
            resources.getString(
                R.string.pay_now_with_price,
                StringUtils.formatPrice(this, currencyId, "${StringUtils.roundPrice(payPriceDouble)}")
            ) else resources.getString(R.string.str_book_now)
        // The privacy text is skipped for the HI_IN culture, and a failure to set it is only
        // logged.
        if (SharedPrefUtil(this).getGenericInt("CULTURE_CODE") != Culture.HI_IN.value) {
            try {
                val privacytText = resources.getString(R.string.payment_privacy1)
                StringUtils.setClickableText(this, binding.paymentTerms, privacytText)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    // Shows the coupon cashback message
    fun showCouponCashback(message: String) {
        binding.couponAppliedLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        var amount = couponDetail?.discount ?: 0.0
        // The plan's offer is used only when the coupon gives no discount.
        if (amount == 0.0 && planViewModel != null) {
            val offerType = planViewModel?.offerType ?: 0
            val mConfiguredPlan = planViewModel
            // Offer types 1 and 2 that do not qualify still fall through to the coupon and cashback checks
            amount = if (offerType == 1 && (currentStep == 3 || isCouponOffer)) {
                mConfiguredPlan?.discount ?: 0.0
            } else if (offerType == 2 && (currentStep == 3 || isCouponOffer)) {
                mConfiguredPlan?.cashback ?: 0.0
            } else if (offerType == CouponOfferType.COUPON.value) {
                mConfiguredPlan?.discount ?: 0.0
            } else if (offerType == CouponOfferType.CASHBACK.value) {
                mConfiguredPlan?.cashback ?: 0.0
            } else {
                0.0
            }
        }
        val tempMsg: String =
            resources.getString(R.string.coupon_cashback, amount.toInt())
        binding.couponCashbackLabel.text = tempMsg
        binding.walletAmountLabel.text = StringUtils.fromHtml(message)
    }

    fun setPaymentSectionVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.mainDivider.visibility = View.VISIBLE
            binding.paymentDetailStatusLayout.visibility = View.VISIBLE
        } else {
            binding.mainDivider.visibility = View.GONE
            binding.paymentDetailStatusLayout.visibility = View.GONE
        }
    }

    // Shows the coupon discount message
    fun showCouponDiscount(message: String) {
        binding.couponAppliedLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        val discount = couponDetail?.discount ?: 0.0
        // toInt truncates the discount, e.g. 9.99 is shown as 9.
        val tempMsg: String = resources.getString(R.string.coupon_discount, discount.toInt())
        binding.couponCashbackLabel.text = tempMsg
        binding.walletAmountLabel.text = StringUtils.fromHtml(message)
    }

    // Show payment failed dialog with message
    fun showPaymentFailed(message: String) {
        val title = resources.getString(R.string.payment_failed_title)
        try {
            showPaymentFailedDialog(title, message)
        } catch (e: Exception) {
            // A failure to show the dialog is dropped without any other handling.
            e.message
        }
    }

    // Resolve customer email with fallback
    val email: String
        get() {
            val userEmail = accountViewModel?.user?.email
            // Blank or missing user emails fall back to the support email; the !! throws if that
            // is null.
            return if (userEmail.isNullOrBlank()) Constants.supportEmail!! else accountViewModel?.user?.email
                ?: ""
        }

    var paymentJob: Job? = null

    /**
     * Starts the auto-pay payment flow for the given invoice.
     */
    fun startDoDoAutoPaymentFlow(invoiceId: String) {
        try {
            // A failure to show the loading dialog is only logged; the payment flow still
            // continues.
            loadingUtils?.setMessage(getString(R.string.please_wait_autopay))
            loadingUtils?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (CTXtensions.d(invoiceId)) {
            // The user id defaults to 0 when none is stored.
            val userId = getSharedPreferences("Dashaspeaks", 0).getInt("user_id", 0)
            userRef.child(userId.toString()).child("payment").child(invoiceId)
                .addValueEventListener(paymentListener)

            // The database listener and this coroutine both follow the same invoice; paymentJob
            // keeps the coroutine handle, and lifecycleScope cancels it when the activity is
            // destroyed.
            paymentJob = lifecycleScope.launch {
                checkAutoPaymentStatus(invoiceId)
            }
        }
    }

    fun getTrackingQuery(): String {
        return try {
            val query = referInfoAndTracking.getQueryParam()
            val tempQuery = UtilsKotlin.appendXBaseParam(query)
            // Adds a leading '?' when it is missing, e.g. "a=1" becomes "?a=1"; an empty query
            // stays empty.
            if (tempQuery.isNotEmpty() && tempQuery[0] != '?') "?$tempQuery" else tempQuery
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
