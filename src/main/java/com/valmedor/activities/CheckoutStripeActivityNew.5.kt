package com.valmedor.activities

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.google.firebase.database.DatabaseReference
import com.razorpay.PaymentResultListener
import com.stripe.android.paymentsheet.PaymentSheet
import com.valmedor.AppController
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.CheckoutStripeNewBinding
import com.valmedor.di.EventTracking
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.OfferApply
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.PlanViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlin.math.roundToInt

@AndroidEntryPoint
class CheckoutStripeActivityNew : BaseActivityNew(), View.OnClickListener,
    PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {

    lateinit var binding: CheckoutStripeNewBinding
    private lateinit var apiViewModel: ApiViewModel
    private var planViewModel: PlanViewModel? = null
    private var gemsCartResponse: CreateGemsCartResponseModel? = null
    private var loadingDialog: LoadingDialog? = null
    private var isPaymentFailed: Boolean = false

    private var cleverTapEvent: CleverTapTrackingEvent? = null

    private var operationType: Int = 0
    private var esListener: RegisterESListener? = null
    private lateinit var eventSourceCode: String
    private lateinit var defaultPathKey: String
    private lateinit var videoCallPathKey: String
    private lateinit var audioCallPathKey: String
    private var isFromAi = false
    private var isAutoRenew = false
    private var isGemsCart = false
    private var isFromVipPuja = false
    private lateinit var aiChatReference: DatabaseReference

    val gatewayPreferences = ArrayList<GatewayPreferencesData>()
    private var selectedGatewayIndex: Int = 0
    private lateinit var eventTracking: EventTracking

    private var paymentSheet: PaymentSheet? = null
    private var paymentMethodsAdapter: PaymentMethodsAdapter? = null
    private var clientSecretResponse: ClientSecretResponseForPaymentGateway? = null

    private var orderId: String? = null
    private lateinit var lastDealLauncher: Observer<Any?>

    var currencyId: Int = 0
    var walletBalance = 0.0
    var appliedCredit = 0f

    private var isCouponApplied = false

    fun applyOffer(couponId: Long, couponCode: String) {
        try {
            val userParamsForPayment = Utils.appendTrackingParams(this, trackingQuery)
            AppController.getInstance().logger.writeLog("CheckoutStripe", "userParamsForPayment: $userParamsForPayment")
            loadingDialog?.show()
            // The offer is checked against the current payableAmount and the tracking params.
            apiViewModel.applyOffer(OfferApply(couponId, couponCode, userParamsForPayment, payableAmount))
            // The result arrives through lastDealLauncher, which also handles closing the loading
            // dialog shown above.
            apiViewModel.applyOfferResult.observe(this, lastDealLauncher)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 400 marks a failed payment and 100 a successful one. orderId is passed back even when it is
     * still null.
     */
    fun finishWithResult() {
        val returnIntent = Intent().putExtra("orderId", orderId)
        if (isPaymentFailed) {
            setResult(400, returnIntent)
        } else {
            setResult(100, returnIntent)
        }
        this.finish()
    }

    private lateinit var userRef: DatabaseReference

    /**
     * Listens on the expert's pause node, or on the AI chat's status node when isFromAi. Outside
     * AI chats callKey must be non-null, or the !! throws.
     */
    fun registerExpertStatusListener(expertId: Int, callKey: String?) {
        esListener = RegisterESListener(expertId, this)

        // the expert's node is split by call type
        val path = when {
            operationType == OperationType.VIDEOCALL.value -> videoCallPathKey
            operationType == OperationType.AUDIOCALL.value -> audioCallPathKey
            else -> defaultPathKey
        }

        if (isFromAi) {
            val chatId = AppPref.getStringPref(this, "room_id")
            val threadId = AppPref.getStringPref(this, "invite_key")
            AppController.getInstance().logger.writeLog("CheckoutStripe", "esListener registered for expert id: $expertId is FromAi $isFromAi  , chatId : $chatId , threadId : $threadId")
            aiChatReference.child(threadId).child("chats").child(chatId).child("st").child(eventSourceCode).addValueEventListener(esListener!!)
        } else {
            AppController.getInstance().usersReference.child(expertId.toString())
                .child(path).child(callKey!!).child("pause").child(eventSourceCode).addValueEventListener(esListener!!)
            AppController.getInstance().logger.writeLog("CheckoutStripe", "esListener registered for expert id: $expertId")
        }
    }

    /**
     * Must be called with the same expertId, callKey, operationType and stored room_id/invite_key
     * as at registration. Any change points removeEventListener at a different node, and the old
     * listener stays attached.
     */
    fun unregisterExpertStatusListener(expertId: Int, callKey: String?) {
        AppController.getInstance().logger.writeLog("CheckoutStripe", "esListener removed for expert id: $expertId")
        val path = when {
            operationType == OperationType.VIDEOCALL.value -> videoCallPathKey
            operationType == OperationType.AUDIOCALL.value -> audioCallPathKey
            else -> defaultPathKey
        }

        // Does nothing when no listener was registered.
        esListener?.let {
            if (isFromAi) {
                val chatId = AppPref.getStringPref(this, "room_id")
                val threadId = AppPref.getStringPref(this, "invite_key")
                aiChatReference.child(threadId).child("chats").child(chatId).child("st").child(eventSourceCode).removeEventListener(esListener!!)
            } else {
                AppController.getInstance().usersReference.child(expertId.toString())
                    .child(path).child(callKey!!).child("pause").child(eventSourceCode).removeEventListener(esListener!!)
            }
        }
    }

    fun removeOrderFromPaymentDb(orderId: String) {
        try {
            // A missing user_id reads as 0, so removal then targets user "0".
            val userId = getSharedPreferences("Dashaspeaks", 0).getInt("user_id", 0).toString()
            userRef.child(userId).child("payment").child(orderId).removeValue()
        } catch (e: Exception) {
            AppController.getInstance().logger.writeLog("CheckoutStripe", "removeOrderFromPaymentNodeFromFirebaseDB: ${e.message}")
        }
    }

    fun trackPurchaseEvent(orderId: String) {
        val planId = if(null!=planViewModel?.id) planViewModel?.id.toString() else ""
        val planPrice = if (planViewModel != null) TarotUtils.buildPlanLabel(planViewModel!!, SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE")) else null
        // gatewayPreferences must hold an entry at selectedGatewayIndex; an empty list throws
        // here.
        cleverTapEvent?.trackPaymentInitialized(this, orderId, isCouponApplied, planViewModel?.couponCode, planId, planViewModel?.price ?: 0.0, walletBalance, gatewayPreferences[selectedGatewayIndex].value
            ?: "", planPrice ?: "", referInfoAndTracking)
    }


    fun trackPaymentFailure(orderId: String) {
        trackPaymentStatusEvent(apiViewModel, "Payment_failed", this.orderId.toString(), "", checkoutViewModel?.selectedGateway?.gatewayName ?: "", false)
        val planPrice = if (planViewModel != null) TarotUtils.buildPlanLabel(planViewModel!!, SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE")) else null
        cleverTapEvent?.trackPaymentFailed(this, orderId, checkoutViewModel?.selectedGateway?.gatewayId ?: 0, isCouponApplied, planViewModel?.couponCode ?: "NA", planViewModel?.id ?: 0, planViewModel?.price ?: 0.0, walletBalance, gatewayPreferences[selectedGatewayIndex].value
            ?: "", planPrice ?: "", referInfoAndTracking)
        eventTracking.logFailedPurchase(walletBalance, checkoutViewModel?.selectedGateway?.gatewayName ?: "")
    }

    private var autoPayEnabled = false

    /**
     * Fills the gems cart price breakdown. With isWalletApply, appliedCredit is subtracted from
     * the gross amount and the wallet row is shown. Plan-only sections are always hidden here.
     */
    private fun updatePriceUi(isWalletApply: Boolean) {
        binding.contentLayout.visibility=View.GONE
        binding.couponAppliedLayout.visibility=View.GONE
        binding.headerLayout.visibility=View.GONE
        binding.taxLayout.visibility=View.GONE
        binding.shippingDivider1.visibility=View.GONE
        binding.planNameLabel.text = resources.getString(R.string.gems_price)
        val grossPayingAmount = gemsCartResponse?.grossAmount ?: 0.0
        val gst = gemsCartResponse?.taxAmount ?: 0.0
        val discount = gemsCartResponse?.discountAmount ?: 0.0
        val shippingCharges = gemsCartResponse?.shippingCharges ?: 0.0
        // tax as a whole percentage of the gross amount
        val gstInPercentage: Int = ((gst * 100) / grossPayingAmount).roundToInt()
        AppController.getInstance().logger.writeLog("CheckoutStripe", "setDataToUIWhenMakePaymentForGemsCart: $gstInPercentage")
        var payingAmount = 0.0
        if (isWalletApply) {
            payingAmount = (gemsCartResponse?.grossAmount ?: 0.0) - (this@CheckoutStripeActivityNew.appliedCredit)
            payingAmount = StringUtils.roundAmount(payingAmount)
            // the wallet covers part of the amount, or the whole gross amount
            val appliedWallet: Number = if (payingAmount > 0) {
                ((this@CheckoutStripeActivityNew.appliedCredit * 1000).roundToInt() / 1000f)
            } else {
                gemsCartResponse?.grossAmount ?: 0.0
            }
            val amountToShow =StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,appliedWallet.toString())
            val walletLabel = "-" + amountToShow
            binding.walletAmount.text = walletLabel
            binding.paymentsListLayout.visibility = View.VISIBLE
            binding.walletDivider.visibility=View.VISIBLE
            // Credit larger than the gross amount would leave a negative amount, so it is clamped
            // to 0 before tax and shipping are added.
            if (!(payingAmount > 0)) {
                payingAmount = 0.0
            }
        } else {
            binding.paymentsListLayout.visibility = View.GONE
            binding.walletDivider.visibility=View.GONE
            payingAmount = gemsCartResponse?.grossAmount ?: 0.0
        }
        binding.totalLabel.text = StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,""+StringUtils.roundAmount(grossPayingAmount))

        var discountAmountStr = "0"
        if (discount == 0.0) {
            binding.paymentDetailStatusLayout.visibility = View.GONE
            binding.mainDivider.visibility=View.GONE
            binding.planPriceValue.visibility=View.GONE
        } else {
            discountAmountStr = StringUtils.formatAmount(discount)
            val discountLabel: String = this@CheckoutStripeActivityNew.getString(R.string.discount) + " (" + discount + "%)"
            binding.discountValue.text = discountLabel
            binding.discountAmount.text = StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,discountAmountStr)

            binding.planPriceValue.visibility = View.VISIBLE

            if (discountAmountStr.equals("0", ignoreCase = true) || discountAmountStr.equals(null)) {
                val discountData = resources.getString(R.string.offertext_discount, discount.toString() + "%")
                binding.planPriceValue.text = StringUtils.fromHtml(discountData)
            } else {
                val discountData =
                    resources.getString(R.string.offertext_discount, discount.toString() + "%" + " (" +StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,discountAmountStr + ")"))
                binding.planPriceValue.text = StringUtils.fromHtml(discountData)
            }


            binding.paymentDetailStatusLayout.visibility = View.VISIBLE
            binding.mainDivider.visibility=View.VISIBLE
            binding.planPriceValue.visibility =  View.VISIBLE

        }


        // The shipping row stays hidden unless shipping is non-zero, but shipping is added to the
        // payable amount either way.
        if (shippingCharges != 0.0) {
            val shippingAmountStr = StringUtils.formatAmount(shippingCharges)
            binding.payButtonText.text = StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,shippingAmountStr)
            binding.taxLayout.visibility =  View.VISIBLE
            binding.shippingDivider1.visibility =  View.VISIBLE
        }
        // Tax is worked out again from the rounded percentage on the amount left after wallet
        // credit, not taken from the cart's tax amount. Worked example: gross 100, credit 40, 18%
        // gives payingAmount 60, gstValue 10.8, and a payable amount of 70.8 plus shipping.
        val gstValue = (gstInPercentage * payingAmount) / 100
        val paybleAmount = payingAmount + gstValue + shippingCharges
        // walletBalance ends up as the pre-tax amount still to pay, not the wallet's balance. It
        // is 0 when credit covers the whole gross amount, and the pay button label and the
        // purchase tracking both read it.
        walletBalance = payingAmount
        // Tax rows follow the cart's own tax amount, so a cart with zero tax hides them even
        // though gstValue is then 0 too.
        if(gst>0)
        {
            binding.paymentsLayout.visibility = View.VISIBLE
            binding.taxDivider1.visibility = View.VISIBLE

        }
        else
        {
            binding.paymentsLayout.visibility = View.GONE
            binding.taxDivider1.visibility = View.GONE
        }

        binding.offerDescription.text = StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,""+StringUtils.formatDecimal(gstValue))
        binding.termsText.text = StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,""+StringUtils.roundAmount(paybleAmount))
        binding.gstAmount.text = if(walletBalance > 0) this@CheckoutStripeActivityNew.resources.getString(R.string.pay_now_with_price,StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,""+StringUtils.roundAmount(paybleAmount))) else this@CheckoutStripeActivityNew.resources.getString(R.string.str_book_now)

        val cultureCode = SharedPrefUtil(this@CheckoutStripeActivityNew).getGenericInt("CULTURE_CODE")
        // Terms text is not set for the HI_IN culture. Any failure while building it is swallowed
        // so the price UI still shows.
        if (cultureCode != Culture.HI_IN.value) {
            try {
                StringUtils.setTermsText(
                    this@CheckoutStripeActivityNew,
                    binding.paymentTerms,
                    this@CheckoutStripeActivityNew.resources.getString(R.string.payment_privacy1)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
