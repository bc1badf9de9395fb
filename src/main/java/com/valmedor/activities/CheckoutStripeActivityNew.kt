package com.valmedor.activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.JobIntentService
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.razorpay.PaymentResultListener
import com.stripe.android.paymentsheet.PaymentSheet
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.api.NetworkRepository
import com.valmedor.appsflyer.AppsFlyerTrackingEvent
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.CheckoutStripeNewBinding
import com.valmedor.di.EventTracking
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.OfferApply
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.model.request.SavedTxnNew
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.BalanceResponse
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.CutWalletResponse
import com.valmedor.model.response.Deals
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.puja.model.CartItemQueryModel
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.CustomTrackingEventServiceNew
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.viewmodel.CheckoutAllPaymentVIewModel
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import javax.inject.Inject

/**
 * Checkout screen for Stripe and the other payment gateways.
 */
@AndroidEntryPoint
class CheckoutStripeActivityNew : AppCompatActivity(), View.OnClickListener,
    PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {
    var checkoutStep: Int = 0
    var cartItem: CartItemQueryModel? = null
    var gemsCartResponse: CreateGemsCartResponseModel? = null
    var appliedCredit: Float = 0f
    var isWalletApplied: Boolean = false
    var isOrderCreated: Boolean = false
    var esListener: ValueEventListener? = null
    var isPaymentInProgress: Boolean = false
    var isPaymentCompleted: Boolean = false
    var isPujaCart: Boolean = false
    var isGemsCart: Boolean = false
    var timerJob: Job? = null
    var isDealApplied: Boolean = false
    var dealId: Int = 0
    var selectedPlanId: Int = 0
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking
    var isSubscription: Boolean = false
    var paymentRef: DatabaseReference? = null
    var accountViewModel: AccountViewModel? = null
    var paymentSheet: PaymentSheet? = null
    var paymentMethodsAdapter: PaymentMethodsAdapter? = null
    @Inject
    lateinit var eventTracking: EventTracking
    var selectedGatewayId: Int = 0
    @Inject
    lateinit var networkRepository: NetworkRepository
    var clientSecretResponse: ClientSecretResponseForPaymentGateway? = null
    lateinit var userRef: DatabaseReference
    var amount: Double = 0.0
    var isRepaymentOfferShown: Boolean = false
    var isPaymentSheetShown: Boolean = false
    var isCouponApplied: Boolean = false
    lateinit var binding: CheckoutStripeNewBinding
    var fromNavigation: Int = 0
    var requestType: Int = 0
    var paymentJob: Job? = null
    var productId: Int = 0
    lateinit var clientSecretForPaymentGateway: ClientSecretForPaymentGateway
    lateinit var apiViewModel: ApiViewModel
    var selectedItem: Items? = null
    var isItemPurchase: Boolean = false
    var couponCode: String? = null
    var paymentMethodType: String? = null
    var planViewModel: PlanViewModel? = null
    var paymentIntentViewModel: PaymentIntentViewModel? = null
    var couponDetail: CouponDetail? = null
    var loadingDialog: LoadingDialog? = null
    @JvmField var hasPlanDiscount: Boolean = false
    private var isPaymentFailed: Boolean = false
    private var couponOfferType: Int? = null
    private var paymentAmount: Float = 0.0f
    private var walletBalance: Double = 0.0
    @JvmField var cleverTapEvent: CleverTapTrackingEvent? = null
    private var currencyId: Int = 0
    private var appsFlyerEvent: AppsFlyerTrackingEvent? = null
    @JvmField var sharedPrefUtil: SharedPrefUtil? = null
    private var isAutoRenew2: Boolean = false
    private var deals: Deals? = null
    private var tinyDb: TinyDB? = null
    private var currentStep: Int = 0
    private var isFromMainScreen: Boolean = false
    val defaultPathKey: String = "invites"
    private val videoCallPathKey: String = "videoInvite"
    private val audioCallPathKey: String = "audioInvite"
    private val eventSourceCode: String = "es"
    private var lastMessage: String? = ""
    var operationType: Int = OperationType.NONE.value
    var orderId: String? = ""
    /**
     * Created lazily on first access and scoped to this activity.
     */
    val checkoutViewModel: CheckoutAllPaymentVIewModel by viewModels()
    var gatewayName: String = ""
    var selectedPaymentMethod: String = ""
    val paymentMethods = ArrayList<GatewayPreferencesData>()
    var lastPaymentId: String = ""
    var pendingPaymentMethod: String = ""
    /**
     * Registered as a field initializer, because registerForActivityResult must be called before
     * the activity reaches STARTED. Results are ignored.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Removes the payment-node listener before confirming, so later writes to that node cannot
     * start a second confirmation. A null orderId throws inside the try, is only printed, and
     * confirmation still launches.
     */
    private fun confirmOrderWithDoDo() {
        try {
            userRef.child(
                getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
                    .getInt("user_id", 0).toString()
            )
                .child("payment").child(orderId!!).removeEventListener(paymentListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        lifecycleScope.launch {
            // Goes to the overload that takes the activity, run in lifecycleScope so it is
            // cancelled if the activity is destroyed.
            confirmOrderWithDoDo(this@CheckoutStripeActivityNew)
        }
    }

    private fun confirmWithStripe(paymentMethodId: String) {
        apiViewModel.stripeConfirmation(paymentMethodId)
    }

    /**
     * The order node is removed and the stored subscription id and verification flag are cleared
     * before checkNetworkAndPay runs, so the retry starts without that subscription state.
     */
    private fun handleSubscriptionCardFailure() {
        // A null orderId passes "".
        removeOrderFromPaymentDb(orderId ?: "")
        checkoutViewModel.gatewayPreferences?.clearSubscriptionId()
        checkoutViewModel.gatewayPreferences?.resetSubscriptionVerified()
        checkNetworkAndPay()
        trackPaymentFailure("Subscription card payment failed")
    }

    private fun showDialogForRepaymentOffer(planViewModel: PlanViewModel) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(R.layout.dialog_get_additional_discount)

        val thanksForAddingMoneyInWallet =
            dialog.findViewById<TextView>(R.id.tv_thanks_for_adding_amount)
        val limitedTimeOffer =
            dialog.findViewById<TextView>(R.id.tv_limited_offer)
        val getTalktimeAtHalfPrice =
            dialog.findViewById<TextView>(R.id.tv_get_talktime)
        val actualPrice = dialog.findViewById<TextView>(R.id.tv_actual_price)
        val specialOfferPrice = dialog.findViewById<TextView>(R.id.tv_special_offer)
        val offerExpireTimer =
            dialog.findViewById<TextView>(R.id.tv_offer_expire_timer)
        val noThanks = dialog.findViewById<TextView>(R.id.tv_no_thanks)
        val yesAdditionalTalktime =
            dialog.findViewById<TextView>(R.id.tv_yes_additional_talktime)
        val customersAvailedOffer =
            dialog.findViewById<TextView>(R.id.tv_customers_availed_offer)

        val actualPriceText = StringUtils.formatCurrency(
            this, currencyId, "" + StringUtils.formatDecimal(planViewModel.amount)
        )

        // The discount is a percentage of the amount. For example, discount 50 on amount 400 gives
        // 200 off and a price of 200. A null discount or amount throws here.
        val discount = planViewModel.discount!!.toDouble() / 100 * planViewModel.amount!!.toDouble()
        val price = planViewModel.amount!!.toDouble() - discount
        val priceAfterDiscount = StringUtils.formatCurrency(
            this, currencyId, "" + StringUtils.formatDecimal(price)
        )

        // Stays the generic greeting unless login_info parses and has a non-empty first name. Any
        // parse error keeps the default.
        var fName = resources.getString(R.string.hey)
        try {
            val strJson = AppPref.getStringPref(this, "login_info")
            if (!strJson.isNullOrEmpty()) {
                val accountViewModel: AccountViewModel =
                    Gson().e(AccountViewModel::class.java, strJson)
                if (accountViewModel.user.firstName.isNotEmpty()) fName =
                    accountViewModel.user.firstName
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        thanksForAddingMoneyInWallet.text = resources.let {
            it.getString(
                R.string.thanks_for_adding_to_your_wallet,
                fName,
                actualPriceText
            )
        }
        limitedTimeOffer.text = resources.getString(
            R.string.limited_time_offer,
            "${planViewModel.discount!!.toInt()}%"
        )
        val getTalktimeAtHalfPriceText = resources.getString(
            R.string.get_more_talk_time_at_half_the_price, actualPriceText, priceAfterDiscount
        )
        getTalktimeAtHalfPrice.text = StringUtils.fromHtml(getTalktimeAtHalfPriceText)
        val customersAvailedOfferText =
            resources.getString(R.string.tip_400_customers_availed_this_offer)
        customersAvailedOffer.text = StringUtils.fromHtml(customersAvailedOfferText)
        actualPrice.text = actualPriceText
        actualPrice.paintFlags = actualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        specialOfferPrice.text = priceAfterDiscount

        // The offer lasts 120000 ms from when the dialog opens.
        val futureTime =
            120000 + System.currentTimeMillis() // 2 mins = 2 * 60 * 1000
        val handler = Handler()
        // Counts down the offer and closes the dialog once it expires
        val timerRunnable = object : Runnable {
            override fun run() {
                val remainingTime = futureTime - System.currentTimeMillis()
                if (remainingTime > 0) {
                    // For example, 95500 ms left shows "01:35" (95500 / 60000 = 1, and 95 s % 60 =
                    // 35).
                    offerExpireTimer.text = String.format(
                        Locale.getDefault(), "%02d:%02d",
                        remainingTime / 60000, remainingTime / 1000 % 60
                    )
                    // Re-posts itself each second until the deadline passes.
                    handler.postDelayed(this, 1000)
                } else {
                    // On expiry the dialog closes as if declined, and nothing is paid.
                    handler.removeCallbacks(this)
                    dialog.dismiss()
                }
            }
        }
        // A zero delay makes the first tick fill the timer text straight away, not after one
        // second.
        handler.postDelayed(timerRunnable, 0)

        noThanks.setOnClickListener {
            // Stops the countdown so it no longer updates or dismisses a closed dialog.
            handler.removeCallbacks(timerRunnable)
            dialog.dismiss()
        }

        yesAdditionalTalktime.setOnClickListener {
            handler.removeCallbacks(timerRunnable)
            dialog.dismiss()
            // The plan passed to this dialog replaces the current plan before payment starts, so
            // checkNetworkAndPay charges the offered plan.
            this@CheckoutStripeActivityNew.planViewModel = planViewModel
            checkNetworkAndPay()
        }

        dialog.show()
    }

    /**
     * Clears the order node first, then reports the saved transaction. A missing plan id becomes
     * 0, a missing order id becomes "", and a missing gateway id becomes 5.
     */
    private fun walletRefreshWithSavedTransaction() {
        removeOrderFromPaymentDb(orderId ?: "")

        val plancode = planViewModel?.code ?: ""
        val savedTxn = SavedTxnNew(
            1,
            clientSecretForPaymentGateway.planid ?: 0,
            clientSecretResponse?.orderid ?: "",
            "",
            plancode,
            checkoutViewModel.gatewayPreferences?.gatewayId ?: 5
        )

        lifecycleScope.launch {
            walletRefreshWithSavedTransaction(this@CheckoutStripeActivityNew, savedTxn)
        }
    }

    /**
     * Successful transactions are queued on the tracking service only when the network is
     * available. Failures are fired directly. A missing plan final amount is reported as 0.0.
     */
    fun callTrackEvent(
        viewModel: ApiViewModel?,
        action: String?,
        extraContent: String,
        txnAmount: String?,
        txnMethod: String,
        txnStatus: Boolean
    ) {
        val target = "Payment_status, email: " + AppPref.getStringPref(this, "EMAIL_PREF") + ", userId: " +
                getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)
        AppController.getInstance().logger.log("CheckoutStripe", "CallTrackEvent")
        val trackingEvent = CustomTrackingEvent(this)
        if (extraContent.isNotEmpty()) {
            trackingEvent.extraContent = extraContent
        }
        val planAmount = planViewModel?.finalAmount ?: 0.0
        if (txnStatus) {
            AppController.getInstance().logger.log(trackingEvent.tag, "fireEventTrack")
            try {
                if (isNetworkAvailable(this)) {
                    val intent = Intent(this, CustomTrackingEventServiceNew::class.java)
                        .putExtra("className", "CheckoutStripeActivityNew")
                        .putExtra("module", "Payment-click")
                        .putExtra("target", target)
                        .putExtra("action", action)
                        .putExtra("user_id", AppPref.getIntPref(trackingEvent.context, "user_id"))
                        .putExtra("user_agent", trackingEvent.getUserAgent())
                        .putExtra("utm_content", trackingEvent.getUtmContent())
                        .putExtra("extra_txn_amt", txnAmount)
                        .putExtra("extra_txn_amt_dbl", planAmount)
                        .putExtra("extra_txn_method", txnMethod)
                        .putExtra("extra_txn_status", true)
                    // JobIntentService requires the same job id for every enqueue to one service
                    // class, so 1000 must stay fixed for CustomTrackingEventServiceNew.
                    JobIntentService.enqueueWork(
                        this, CustomTrackingEventServiceNew::class.java, 1000, intent
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            trackingEvent.fireEventTrack(
                "CheckoutStripeActivityNew", target, action, txnAmount, planAmount, txnMethod, false
            )
        }
    }

    /**
     * Only the plan id and the promo code are sent with the tracking query. A missing plan sends
     * id 0.
     */
    fun checkPromoCodeOffer(
        promoCode: String?,
        title: String?,
        description: String?,
        couponType: String?,
        discountText: String?,
        expiryTime: Long?,
        terms: String?
    ) {
        loadingDialog?.show()
        val apiInterface = RetrofitFactory.getClient(this).create(ApiInterface::class.java)
        val trackingQuery = Utils.buildTrackingQuery(this, getTrackingQuery())
        val planId = planViewModel?.planId ?: 0
        apiInterface.applyOffer(OfferApply(planId.toLong(), promoCode, trackingQuery!!))
            .enqueue(object : Callback<CouponDetail> {
                override fun onResponse(call: Call<CouponDetail>, response: Response<CouponDetail>) {
                    // The loading dialog is dismissed on both success and failure.
                    loadingDialog?.dismiss()
                    // On a non-2xx response body() is null, so any earlier couponDetail is
                    // cleared.
                    couponDetail = response.body()
                }

                override fun onFailure(call: Call<CouponDetail>, t: Throwable) {
                    loadingDialog?.dismiss()
                }
            })
    }

    private val paymentListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            // Snapshots for a node that does not exist are ignored and leave the loading dialog as
            // it is.
            if (snapshot.exists()) {
                try {
                    val obj = snapshot.value
                    val mapObj = obj as HashMap<*, *>
                    // Firebase returns whole numbers as Long. A value stored as another type makes
                    // this cast throw, which lands in the catch and shows the generic error.
                    val statusCode = mapObj["status_code"] as Long?

                    var statusMessage = mapObj["reason"] as String?
                    val last4Digits = mapObj["cardlastdigits"] as? String
                    // Any result snapshot stops paymentJob, whether the status is success or
                    // failure.
                    paymentJob?.cancel(null)
                    AppController.getInstance().logger.writeLog("CheckoutStripe", mapObj.toString())
                    // Status 1 is success. The follow-up step depends on the gateway: 7 refreshes
                    // the wallet with a saved transaction, 5 confirms through the DoDo flow, and
                    // any other gateway confirms with Stripe using pendingPaymentMethod.
                    if (statusCode == 1L) {

                        if (checkoutViewModel.gatewayPreferences != null && checkoutViewModel.gatewayPreferences!!.gatewayId == 7) {
                            // For example, "4242" becomes "**4242". Blank or missing digits fall
                            // back to the gateway text, then to "****".
                            lastPaymentId = last4Digits?.takeIf { it.isNotBlank() }?.let { "**$it" }
                                ?: (checkoutViewModel.gatewayPreferences?.text ?: "****")
                            walletRefreshWithSavedTransaction()
                        } else if (checkoutViewModel.gatewayPreferences != null && checkoutViewModel.gatewayPreferences!!.gatewayId == 5) {
                            confirmOrderWithDoDo()
                        } else {
                            confirmWithStripe(pendingPaymentMethod)
                        }
                    } else {
                        loadingDialog?.dismiss()
                        removeOrderFromPaymentDb(orderId ?: "")
                        // A missing reason falls back to the generic gateway error, so the failure
                        // dialog and tracking always get a message.
                        statusMessage = statusMessage ?: getString(R.string.dodo_method_error)
                        showPaymentFailed(statusMessage)
                        trackPaymentFailure(statusMessage)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadingDialog?.dismiss()
                    showPaymentFailed(getString(R.string.dodo_method_error))
                }
            }
        }

        override fun onCancelled(error: DatabaseError) {
        }
    }

    /**
     * Null login info is ignored. Otherwise the account is saved before startNewTransaction runs.
     */
    private val accountViewModelLazy = Observer<AccountViewModel?> { loginInfo ->
        loginInfo?.let {
            sharedPrefUtil?.saveAccountDetails(
                it
            )
            startNewTransaction()
        }
    }

    private val cutWalletLauncher = Observer<CutWalletResponse?> { cutWalletResponse ->

        cutWalletResponse?.let {
            // Only status 1 changes local state. Any other status leaves the balance, the credit
            // and the UI unchanged.
            if (it.statusCode == 1L) {
                walletBalance -= appliedCredit.toDouble()
                // Resetting to 0 keeps the same credit from being deducted again, for example by
                // getPayableAmount.
                appliedCredit = 0f
                amount = checkoutViewModel.planViewModel?.amount?.toDouble() ?: 0.0
                binding.walletAmount = it.mainmoney.toString()
                checkoutViewModel.accountModel.walletBal = it.mainmoney.toString()
                binding.tvAmount.text = StringUtils.formatCurrency(this, currencyId, "" + amount)
                // When nothing remains to pay, the wallet-deduction row is hidden. Otherwise the
                // payment options are shown.
                if (amount <= 0) {
                    binding.llWalletDeduction.visibility = View.GONE
                } else {
                    binding.view1.visibility = View.GONE
                    binding.llPaymentOptions.visibility = View.VISIBLE
                }
            }
        }
    }

    private val lastDealLauncher = Observer<Deals?> { response ->
        response?.let {
            // Only deals not yet completed are kept. A completed deal leaves any earlier value in
            // place.
            if (it.completed == 0) {
                deals = it
            }
        }
    }

    private val balanceObserver = Observer<BalanceResponse?> { response ->
        response?.let {
            val logEvent = CustomTrackingEvent(this).apply {
                balance = it.old
                // A null id is sent as "".
                mtarid = it.mtarid ?: ""
            }
            logEvent.postBalanceCaptureEvent(
                checkoutViewModel.planViewModel.toString(),
                checkoutViewModel.accountModel,
                checkoutViewModel.rechargeTakenFrom,
                0,
                it
            )
        }
    }

    /**
     * Plan type 13 pays the plan amount, which may be null. Puja and gems checkouts pay the cart
     * amount, minus the applied wallet credit when the checkbox is ticked. Every other path
     * returns null.
     */
    fun getPayableAmount(): Double? {
        return if ((planViewModel?.planType?.takeIf {
                it == 13
            })
            != null
        ) {
            planViewModel?.amount
        } else {
            if ((fromNavigation.takeIf { it == FromNavigation.FromBookPujaDetails.value })
                != null || (fromNavigation.takeIf { it == FromNavigation.FromGemsCartCheck.value })
                != null
            ) {
                // For example, a gross amount of 500 with 120 credit applied and the box ticked
                // gives 380.0. A missing cart gives 0.0.
                val payableAmount =
                    if (isGemsCart) gemsCartResponse?.grossAmount ?: 0.0 else cartItem?.amount
                        ?: 0.0
                if (binding.checkBox.isChecked) payableAmount - appliedCredit else payableAmount
            } else {
                null
            }
        }
    }

    companion object {
        const val NO_CODE: Int = 0
    }

}
