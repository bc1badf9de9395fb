package com.valmedor.activities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.razorpay.PaymentResultListener
import com.stripe.android.paymentsheet.PaymentSheet
import com.valmedor.AppController
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.CheckoutStripeNewBinding
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.request.PujaPurchaseRequestModel
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.PlanViewModel
import com.valmedor.puja.model.CartItemQueryModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.getAdjustedCurrentTimeMillis
import kotlinx.coroutines.launch

class CheckoutStripeActivityNew : Hilt_CheckoutStripeActivityNew(), View.OnClickListener,
    PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {

    var cartItem: CartItemQueryModel? = null
    var gemsCartResponse: CreateGemsCartResponseModel? = null
    var isPaymentStarted: Boolean = false
    var paymentSheet: PaymentSheet? = null
    var isPaymentCompleted: Boolean = false
    lateinit var binding: CheckoutStripeNewBinding
    var fromNavigation: Int = 0
    var cartPlanId: Int = 0
    var cartPlanId2: Int = 0
    var apiViewModel: ApiViewModel? = null
    var planViewModel: PlanViewModel? = null
    var isPaymentFailed: Boolean = false
    var walletBalance: Double = 0.0
    var cleverTapEvent: CleverTapTrackingEvent? = null
    var currencyId: Int = 0
    var sharedPrefUtil: SharedPrefUtil? = null
    var paymentClientSecret: String? = null

    fun saveLastDealPurchaseTime() {
        sharedPrefUtil?.saveGenericLong(this.getAdjustedCurrentTimeMillis(), "LAST_DEAL_PURCHASE_TIMESTAMP")
        // The key falls back to user id 0 when none is saved. Each time call is separate, so the
        // local and remote values can differ slightly.
        AppController.getInstance().usersReference
            .child("${getSharedPreferences("Dashaspeaks", 0).getInt("user_id", 0)}").child("ldpt")
            .setValue(this.getAdjustedCurrentTimeMillis())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_menu -> {
                // Reports whether the user left after a failed payment.
                val result = if (isPaymentFailed) "Failed" else "Normal"
                if (cleverTapEvent != null) {
                    CleverTapTrackingEvent.trackBackFromCheckout(this@CheckoutStripeActivityNew, result)
                }
                onBackPressed()
            }
            R.id.tv_remove_coupon -> {
                // Remove coupon logic
                bindPlanDetails(
                    false,
                    false,
                    false
                )
            }
            R.id.iv_remove_coupon -> {
                // Remove coupon logic
                bindPlanDetails(
                    false,
                    false,
                    true
                )
            }
            R.id.payButton -> {
                // Focus moves to the shipping layout so no text field keeps focus while paying.
                // Failures here are ignored so payment still goes ahead.
                try {
                    binding.shippingLayout.requestFocus()
                } catch (e: Exception) {
                    e.message
                }
                try {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // v cannot be null here, because its id matched this branch.
                    inputManager.hideSoftInputFromWindow(v!!.applicationWindowToken,
                        0)
                } catch (e: Exception) {
                    e.message
                }
                // Any exception from the payment routing is swallowed, so the tap then has no
                // visible effect.
                try {
                    if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                        // A positive balance goes through the payment gateway. A zero or lower
                        // balance buys the puja through the wallet call with the cart item marked
                        // as validated.
                        if (walletBalance > 0) {
                            checkNetworkAndPay()
                            if (cleverTapEvent != null) CleverTapTrackingEvent.trackCheckoutClicked(this@CheckoutStripeActivityNew,
                                "Stripe",
                                "Stripe")
                        } else {
                            lifecycleScope.launch {
                                cutFromWalletForPuja(this@CheckoutStripeActivityNew, PujaPurchaseRequestModel(cartItem!!.cartItemId,
                                    validated = true
                                )
                                )
                            }
                        }


                    }else  if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                        // Currency id 1 is capped by the wallet balance maximum; every other
                        // currency uses the transfer maximum.
                        val maxPurchaseLimit: Int = if (currencyId == 1) {
                            Constants.maxWalletBalance
                        } else {
                            Constants.maxTransferAmount
                        }
                        val netAmount  =gemsCartResponse?.netAmount?:0.00
                        // The limit is inclusive, so a net amount equal to the limit is refused as
                        // well. A missing cart total counts as 0.00 and always passes.
                        if (netAmount >= maxPurchaseLimit) {
                            UtilsKotlin.showCartLimitExceeded(this@CheckoutStripeActivityNew)
                        } else {
                            checkNetworkAndPay()
                        }
                    } else {
                        checkNetworkAndPay()
                        if (cleverTapEvent != null) {
                            // The gateway name may be null if no preferences are loaded.
                            val processorName = checkoutViewModel.gatewayPreferences?.gatewayName
                            CleverTapTrackingEvent.trackCheckoutClicked(
                                this@CheckoutStripeActivityNew,
                                processorName,
                                "Card"
                            )
                        }
                    }

                } catch (e: Exception) {
                    e.message
                }

            }
            R.id.bt_apply_promo -> {
                val promoCode = binding.promoCodeEdit.text.toString().trim()
                // Each entry point keeps its plan id in a different field. A missing plan falls
                // back to 0, which is still sent with the code.
                val planId = if (fromNavigation == FromNavigation.FromBookPujaDetails.value)  cartPlanId.toLong() else if (fromNavigation == FromNavigation.FromGemsCartCheck.value) cartPlanId2.toLong() else planViewModel?.id?.toLong()?:0L
                applyOffer(planId, promoCode)
            }
        }
    }

}
