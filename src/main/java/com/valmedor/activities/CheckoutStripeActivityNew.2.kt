package com.valmedor.activities

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.valmedor.AppController
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.PaymentMethods
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.Deals
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.Constants
import com.valmedor.viewmodel.CheckoutAllPaymentVIewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class CheckoutStripeActivityNew : Hilt_CheckoutStripeActivityNew(), View.OnClickListener,
    PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {

    var expertId: Int = 0

    var isGuestCheckout = false

    private val checkoutViewModel: CheckoutAllPaymentVIewModel by viewModels()

    var isGemsCart = false
    var job: Job? = null
    var isFromAi = false
    var cartId = 0
    var selectedGatewayIndex: Int = 0

    var offerCode: String? = null
    var amount = 0.0
    var isPaymentInProgress = false
    var discountApplied = false
    var fromNavigation: Int = 0
    var item: Items? = null
    var insuranceTitle : String? = null
    var insuranceDescription : String? = null
    var planViewModel: PlanViewModel? = null
    val gatewayPreferences = ArrayList<GatewayPreferencesData>()
    var couponDetail: CouponDetail? = null
    var loadingDialog: LoadingDialog? = null
    var cleverTapEvent: CleverTapTrackingEvent? = null
    var deals: Deals? = null
    private val TAG = "CheckoutStripe"
    var isFromMainScreen: Boolean = false
    var operationType: Int = 0

    /**
     * Returns expertId unless it is 0, then the item's eid, or null when item is null.
     */
    fun resolveItemType(): Int? {
        // Logic: Use Expert ID if provided; otherwise, fallback to Item's EID.
        return if (expertId != 0) expertId else item?.eid
    }

    fun getCheckoutViewModel(): CheckoutAllPaymentVIewModel {
        return checkoutViewModel
    }

    // Logic: Leave checkout, either to the main or wallet screen, or by closing it for the chat extension flow.
    fun handleBackNavigation() {
        if (cleverTapEvent != null) {
            CleverTapTrackingEvent.trackBackFromCheckout(
                context = this,
                purchaseStatus = "Success"
            )
        }

        // Logic: If FromNavigation is FromChatExtension, handle specific payment progress states.
        if (fromNavigation == FromNavigation.FromChatExtension.value) {
            // With a discount applied, the running job is cancelled and the screen closes. A
            // payment in progress without a discount goes to the wallet screen from a coroutine.
            // Otherwise the dialog is dismissed and the screen closes.
            if (isPaymentInProgress && discountApplied) {
                job?.cancel()
                loadingDialog?.let {
                    // Dismiss only a dialog that is showing while the activity is not already
                    // finishing.
                    if (it.isShowing && !isFinishing) {
                        it.dismiss()
                    }
                }
                finish()
            } else if (isPaymentInProgress) {
                lifecycleScope.launch {
                    goBackToWalletScreen(this@CheckoutStripeActivityNew)
                }
            } else {
                loadingDialog?.let {
                    if (it.isShowing && !isFinishing) {
                        it.dismiss()
                    }
                }
                finish()
            }
        } else {
            // Logic: Default back behavior. Navigate to MainActivity if flag is set, otherwise go back to WalletActivityNewUI.
            val intentActivity =  if (isFromMainScreen) {
                Intent(this, MainActivity::class.java).putExtra("wallet_frag",2)
            } else {
                Intent(this, WalletActivityNewUI::class.java).putExtra(
                    "from_navigation",
                    fromNavigation
                ).putExtra("psy_model", Gson().toJson(item))
                    .putExtra("operation_type", operationType).putExtra("insu_tit",insuranceTitle).putExtra("insu_desc",insuranceDescription)
                    .putExtra(
                        "extra_from_navigation_for_stripe",
                        FromNavigation.FromStripePaymentToWallet.value
                    )
                    .putExtra("extra_stripe_payment_status", 3000)
                    .putExtra(Constants.dealDataModelKey, Gson().toJson(deals))
            }
            // Applies to both the main and the wallet intent, asking the target to show the
            // dashboard on back.
            if(fromNavigation== FromNavigation.FromBannerOneRupee.value){
                intentActivity.putExtra("extra_show_dashboard_on_back", true)
            }
            // If the target is already in the task, the activities above it are cleared, so back
            // does not return here.
            intentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intentActivity)
            finish()
        }
    }

    fun startRazorpayPayment(item: ClientSecretResponseForPaymentGateway) {
        AppController.getInstance().logger.writeLog(
            TAG,
            "initiatePaymentByRazorPay"
        )
        val activity = this
        val co = Checkout()
        val key = item.gatewaykeys.keyId
        val currency = item.currency
        // Kept in the field because the 100000 check below reads it from there.
        amount = item.amount
        val contact = item.mobile
        val email = item.email
        var methodStr = ""
        if (gatewayPreferences.isNotEmpty()) {
            // Only UPI, Wallet and Card map to a Razorpay method; any other preference, or an
            // empty list, leaves the prefill empty.
            when (gatewayPreferences[selectedGatewayIndex].value) {
                PaymentMethods.UPI.value -> methodStr = "upi"
                PaymentMethods.Wallet.value -> methodStr = "wallet"
                PaymentMethods.Card.value -> methodStr = "card"
                else -> methodStr = ""
            }
        }
        // No payment method is prefilled for amounts of 100000 or more
        if (amount >= 100000) {
            methodStr = ""
        }
        co.setKeyID(key)
        co.setImage(R.mipmap.ic_launcher)
        try {
            val options = JSONObject()
            options.put("name", getString(R.string.app_name))
            options.put("description", getString(R.string.app_tag_line))
            options.put("order_id", item.orderid)
            options.put("currency", currency)
            // The Double is sent as text, so 499.0 becomes "499.0".
            options.put("amount", "" + amount)
            options.put("prefill.email", email)
            options.put("prefill.contact", contact)
            options.put("prefill.method", methodStr)
            // Logic: Configure retry settings for Razorpay.
            val retry = JSONObject()
            retry.put("enabled", true)
            retry.put("max_count", 4)
            options.put("retry", retry)
            var razorCustId = ""
            // Recurring mode and customer_id are sent only when the selected gateway is a
            // subscription one with no subscriptionId yet; a null razorCustomerId is sent as an
            // empty string.
            if (gatewayPreferences[selectedGatewayIndex].forSubscription &&
                gatewayPreferences[selectedGatewayIndex].subscriptionId.isNullOrBlank()
            ) {
                options.put("recurring", 1)
                razorCustId = item.razorCustomerId ?: ""
                options.put("customer_id", razorCustId)
            }
            co.open(activity, options)
        } catch (e: Exception) {
            AppController.getInstance().logger.writeLog(
                TAG,
                "Error in starting Razorpay Checkout " + e.message
            )
        }
    }

    fun hasPlanPrice(): Boolean {
        val cashback = planViewModel?.cashbackAmount?: 0.0
        // Any cashback other than 0.0 counts; only at exactly 0.0 does cashbackAmount decide, e.g.
        // cashback 0.0 with cashbackAmount 50.0 gives true.
        return if (planViewModel?.cashback != 0.0) {
            true
        } else {
            cashback > 0.0
        }
    }

    fun hasCouponDiscount(): Boolean {
        val disc = couponDetail?.discount?: 0.0
        // Any plan discount other than 0.0 counts; only at exactly 0.0 does the coupon's discount
        // decide, e.g. 0.0 and 20.0 gives true.
        return if (planViewModel?.discount != 0.0) {
            true
        } else {
            disc > 0.0
        }
    }
}
