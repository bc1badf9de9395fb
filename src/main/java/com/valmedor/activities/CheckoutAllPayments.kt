/*
 * Runs checkout for wallet recharge plans, deals, puja bookings and gem carts. It reads the order
 * from intent extras, prices it with exactly one pricing routine, then pays through Razorpay,
 * Paytm or a web checkout screen. Payment first asks the server for a client secret through
 * ApiViewModel; configObserver receives the answer and handleClientSecretResponse opens the
 * gateway. Gateway results come back through onPaymentSuccess, onPaymentError or onActivityResult,
 * are confirmed with the server, and end in showPaymentResultDialog. payableAmount, couponDetail,
 * orderId and orderPostbackUrl are shared across these steps, so pricing must run before payment
 * and a client secret response must arrive before confirmation.
 */
package com.valmedor.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.paytm.pgsdk.PaytmOrder
import com.paytm.pgsdk.TransactionManager
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.valmedor.AppController
import com.valmedor.OfferHashMap
import com.valmedor.agora.helper.TinyDB
import com.valmedor.api.NetworkRepository
import com.valmedor.appsflyer.AppsFlyerTrackingEvent
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.CheckoutAllPaymentsBinding
import com.valmedor.di.EventTracking
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.gemsservice.SummaryActivity
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PaymentMethods
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.enums.RechargePlanType
import com.valmedor.model.request.CartClientSecretApiRequest
import com.valmedor.model.request.ClientSecretBillingAddress
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.OfferApply
import com.valmedor.model.request.PujaPurchaseRequestModel
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.Deals
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.Items
import com.valmedor.model.response.Plan
import com.valmedor.model.response.PlanViewModel
import com.valmedor.puja.model.CartItemQueryModel
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.getTestUserStatus
import com.valmedor.viewmodel.CheckoutAllPaymentVIewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Random
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutAllPayments : Hilt_CheckoutAllPayments(), View.OnClickListener, PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView. Every pricing routine and click
     * handler writes through it, so none of them may run before that line.
     */
    lateinit var binding: CheckoutAllPaymentsBinding
    companion object {
        private const val TAG = "CheckoutAllPayments"

        /**
         * Shows a non-cancellable discount offer that expires after two minutes. Accepting
         * switches the activity to walletModel, sets isRepaymentOffer, reprices with no coupon and
         * starts payment immediately. Declining or timing out only closes the dialog, because the
         * listener ignores false. isRepaymentOffer is cleared, and a do-not-show-again preference
         * saved, only after a successful payment in showPaymentResultDialog.
         */
        @JvmStatic
        fun showRepaymentOfferDialog(context: CheckoutAllPayments, walletModel: PlanViewModel) {
            val currencyId = context.currencyId
            // This is the single exit of the dialog. The timer, "no thanks" and "yes" all call it,
            // and only a true value changes activity state or starts a payment.
            val onContinueListener: (Boolean) -> Unit = { accepted ->
                if (accepted) {
                    context.isRepaymentOffer = true
                    // The plan is replaced before repricing, so updatePriceSummary and the later
                    // client secret request use the offer plan's amount, tax and id.
                    context.planViewModel = walletModel
                    context.updatePriceSummary(false, false, false)
                    context.startPayment()
                }
            }
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            dialog.window?.setDimAmount(0.9f)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(R.layout.dialog_get_additional_discount)

            val topic = dialog.findViewById<TextView>(R.id.tv_thanks_for_adding_amount)
            val limited_offer = dialog.findViewById<TextView>(R.id.tv_limited_offer)
            val getTalkTime = dialog.findViewById<TextView>(R.id.tv_get_talktime)
            val actualPrice = dialog.findViewById<TextView>(R.id.tv_actual_price)
            val specialOfferPrice = dialog.findViewById<TextView>(R.id.tv_special_offer)
            val offerTimer = dialog.findViewById<TextView>(R.id.tv_offer_expire_timer)
            val noThanks = dialog.findViewById<TextView>(R.id.tv_no_thanks)
            val YesTalkTime = dialog.findViewById<TextView>(R.id.tv_yes_additional_talktime)
            val customerAvailed = dialog.findViewById<TextView>(R.id.tv_customers_availed_offer)

            // For example, amount 500 and gstVal 18 give gstPercentage 0.18, tax 90 and
            // amountWithTax 590. A discount of 50 then makes the offer price 590 - 0.5 × 590 =
            // 295. The struck-through price shows the pre-tax 500, while the offer price includes
            // tax. amount, gstVal and discount must all be non-null.
            val amountToBeAdded = walletModel.amount
            val gstPercentage = walletModel.gstVal!! / 100.0
            val tax = amountToBeAdded!! * gstPercentage
            val amountWithTax = amountToBeAdded + tax

            val amountAddedText = StringUtils.withCurrency(context, currencyId, String.format("%.2f", amountToBeAdded))
            val discountPercentage = walletModel.discount!!
            val getMoreTalkTimeText = StringUtils.withCurrency(context, currencyId, String.format("%.2f", amountWithTax - discountPercentage / 100.0 * amountWithTax))
            val resources = context.resources
            // The greeting falls back to the "hey" string. It is replaced only when stored login
            // JSON parses and holds a non-empty first name; a parse failure keeps the fallback.
            var greeting = context.resources.getString(R.string.hey)
            try {
                val json = AppPref.getStringPref(context, "login_info")
                if (json != null && json.isNotEmpty()) {
                    val model = Gson().fromJson(json, AccountViewModel::class.java) as AccountViewModel
                    val firstName = model.user.firstName
                    if (!firstName.isNullOrEmpty()) {
                        greeting = firstName
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            topic.text = resources.getString(R.string.thanks_for_adding_to_your_wallet, greeting, amountAddedText)
            limited_offer.text = context.resources.getString(R.string.limited_time_offer, "${walletModel.discount!!.toInt()}%")
            val customersAvailedForThisOffer = context.resources.getString(R.string.tip_400_customers_availed_this_offer)
            customerAvailed.text = StringUtils.fromHtml(customersAvailedForThisOffer)
            // When the persisted locale is "hi", the two amounts go to the same format string in
            // reverse order: offer price first, then the added amount.
            val talkTime = if (LocaleHelper.getPersistedLocale(context) == "hi") {
                context.resources.getString(R.string.get_more_talk_time_at_half_the_price, getMoreTalkTimeText, amountAddedText)
            } else {
                context.resources.getString(R.string.get_more_talk_time_at_half_the_price, amountAddedText, getMoreTalkTimeText)
            }
            getTalkTime.text = StringUtils.fromHtml(talkTime)
            actualPrice.text = amountAddedText
            actualPrice.paintFlags = actualPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            specialOfferPrice.text = getMoreTalkTimeText

            // Offer expires two minutes from now
            val expireTimeInMillis = (2 * 60 * 1000) + System.currentTimeMillis()
            // Handler() with no looper binds to the calling thread's looper, so this method must
            // be called on the main thread, where the dialog views live.
            val handler = Handler()
            val timerRunnable = object : Runnable {
                override fun run() {
                    // The remaining time is recomputed from the wall clock on each tick rather
                    // than counted down, so a late tick cannot drift. For example, 95,400 ms left
                    // gives 95 seconds, shown as "01:35". The runnable re-posts itself every
                    // second until the remainder reaches zero.
                    val remainingMillis = expireTimeInMillis - System.currentTimeMillis()
                    if (remainingMillis > 0) {
                        val seconds = remainingMillis / 1000
                        offerTimer.text = String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60)
                        handler.postDelayed(this, 1000L)
                    } else {
                        // On expiry the dialog is dismissed only if it is still showing, then the
                        // listener gets false, so expiry behaves like "no thanks".
                        handler.removeCallbacks(this)
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        onContinueListener(false)
                    }
                }
            }
            handler.postDelayed(timerRunnable, 0L)

            // Both buttons remove the pending runnable, so the timer cannot fire and call the
            // listener a second time after the dialog is gone.
            noThanks.setOnClickListener {
                dialog.dismiss()
                handler.removeCallbacks(timerRunnable)
                onContinueListener(false)
            }
            YesTalkTime.setOnClickListener {
                handler.removeCallbacks(timerRunnable)
                dialog.dismiss()
                onContinueListener(true)
            }
            dialog.show()
        }

        /**
         * Copies each top-level key of a JSON object string into a Bundle. Every value goes
         * through optString, so numbers, booleans and nested objects arrive as their text form.
         * Malformed JSON yields null instead of an exception; onActivityResult uses this to turn
         * the Paytm SDK response into the Bundle that handlePaytmResponse reads.
         */
        @JvmStatic
        fun jsonToBundle(json: String?): Bundle? {
            return try {
                val jsonObject = JSONObject(json)
                val bundle = Bundle()
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    bundle.putString(key, jsonObject.optString(key))
                }
                bundle
            } catch (e: JSONException) {
                null
            }
        }
    }
    /**
     * applyOffer and showPaymentResultDialog fetch ApiViewModel from the same ViewModelProvider,
     * which returns this very instance. All client-secret, confirmation, offer and wallet-refresh
     * LiveData therefore live on one object.
     */
    lateinit var apiViewModel: ApiViewModel
    var tinyDb: TinyDB? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Overwritten in startPayment from paymentMethodId through Utils.getGatewayName. Until then,
     * tracking calls see this default.
     */
    var paymentGateway: String = "RazorPay"
    /**
     * Name of the selected gateway preference, set by onItemSelected. It is only passed to
     * tracking calls.
     */
    var paymentType: String = "UPI"
    /**
     * Written by whichever pricing routine ran last. For plans it includes tax; for puja carts it
     * is the pre-tax amount left after wallet use; for gems it is gross minus wallet. In the puja
     * flow, onClick uses it to choose between a gateway payment and a pure wallet purchase.
     */
    var payableAmount = 0.0
    /**
     * Amount reported to tracking. For plans and puja it is the pre-tax (discounted) amount; for
     * deals it is the chargeable rate.
     */
    var amountForTracking = 0.0
    /**
     * Read at selectedPaymentIndex by onItemSelected and by the Razorpay prefill in
     * handleClientSecretResponse. The index must therefore be within its bounds whenever the list
     * is non-empty.
     */
    val gatewayPreferences = ArrayList<GatewayPreferencesData>()
    var paymentMethodsAdapter: PaymentMethodsAdapter? = null
    /**
     * Gateway id chosen by the user. startPayment routes 2, 5 and 6. In the gem flow, 5 and 6
     * become "rpay" and "paytm". Any value other than 6 sends handleClientSecretResponse down the
     * Razorpay path.
     */
    var paymentMethodId: Int = 0
    /**
     * Starts at 0, so startPayment's non-negative check passes even before the user taps a payment
     * method.
     */
    var selectedPaymentIndex = 0
    /**
     * Screen that opened checkout, read from the intent. The puja and gem values switch pricing,
     * the wallet toggle, pay-button routing, promo plan ids, client secret fields and the success
     * flow.
     */
    var fromNavigation = 0
    var psyItem: Items? = null
    var deals: Deals? = null
    /**
     * Set true when updatePriceSummary applies a coupon or the hundred offer, and false when it
     * resets. requestClientSecret sends coupon id, code and discount only while this is true.
     */
    var isCouponApplied = false
    var couponDetail: CouponDetail? = null
    var planViewModel: PlanViewModel? = null
    var cashbackRechargePlan: Plan? = null
    var isRechargeOrderFlow = false
    var openWalletFragment = false
    var cleverTapTracking: CleverTapTrackingEvent? = null
    var orderId: String? = null
    var insuranceTitle: String? = null
    var insuranceDesc: String? = null
    /**
     * Set only when a repayment offer is accepted. After the next successful payment it triggers
     * the do-not-show-again preference and is reset.
     */
    var isRepaymentOffer = false
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking
    var appsFlyerTracking: AppsFlyerTrackingEvent? = null
    var razorpayAmount = 0.0
    var currencyId = 0
    /**
     * Session kind from the intent. For deals it chooses which expert rate overrides the price. It
     * is also sent as both action types and used for the free-minutes text on success.
     */
    var opertionType = OperationType.NONE.value
    var defaultExpertId = 0
    /**
     * When set, these take precedence over plan and wallet values in the purchase event sent by
     * showPaymentResultDialog.
     */
    var trackedAmount: Double? = null
    var trackedTotal: Double? = null
    /**
     * Server template returned with the client secret. "{0}" is replaced by the order id before
     * any confirmation, and for Paytm "{1}" is replaced by the checksum.
     */
    var orderPostbackUrl: String? = null
    /**
     * Read once in onCreate. Puja and gem pricing subtract it when the wallet toggle is on, and
     * getCustomAmount subtracts it when the check box is ticked.
     */
    var walletBalance = 0f
    /**
     * Chooses the "Failed" label in back-navigation tracking and result code 400 in
     * finishWithOrderResult.
     */
    var isResultFailed = false
    /**
     * Passed to TransactionManager.startTransaction, so onActivityResult can recognise the Paytm
     * result by this code.
     */
    val paytmRequestCode = 2179
    /**
     * When true, updatePriceSummary skips coupon handling, keeps the promo input hidden, marks a
     * coupon as applied and shows the hundred-offer description.
     */
    var isHundredOffer = false
    @Inject
    lateinit var eventTracking: EventTracking
    lateinit var sharedPrefUtil: SharedPrefUtil
    /**
     * Offer kind taken from the intent or derived in setupCouponFromPlan. It selects which
     * discount or cashback branch of updatePriceSummary runs.
     */
    var couponOfferType: Int? = null
    var eventOrderId: String = ""
    /**
     * updatePriceSummary stores the plan's cashback amount here, truncated to an integer and
     * formatted with the currency.
     */
    var discountAmountText: String = ""
    /**
     * Stored in preferences when a puja is bought from a chat or video session, so that session
     * can pick it up.
     */
    var sankalapDetail: String = ""
    var cartItemQuery: CartItemQueryModel? = null
    /**
     * True for gem carts, whether detected from the intent model or from fromNavigation. It
     * selects the gem confirmation endpoint, the gross amount used by getCustomAmount and the
     * "order placed" success title.
     */
    var isGemsFlow: Boolean = false
    var gemsCartDetails: CreateGemsCartResponseModel? = null
    /**
     * The value 3 works like isRechargeOrderFlow: it enables plan offer types 1 and 2 in
     * setupCouponFromPlan and in the discount branches of updatePriceSummary.
     */
    var notificationAction = 0
    var isVipPuja: Boolean = false
    /**
     * planId serves the puja flow and cartPlanId the gem flow. Each is used for promo validation
     * and the client secret request of its flow.
     */
    var planId = 0
    var cartPlanId = 0
    /**
     * Session-origin flags. After a successful puja or gem purchase they decide between returning
     * to the caller or opening the summary screen, and storing the outcome in preferences for the
     * live session instead.
     */
    var isUserOnSession = false
    var isFromChat = false
    var isFromAudioCall = false
    var isFromVideoCall = false
    /**
     * Gem cart id, copied from gemsCartDetails when Pay is tapped and forwarded to the summary
     * screen after success.
     */
    var cartId = 0
    var isAiWizardChat = false
    /**
     * Added to the running wallet totals on every successful payment in showPaymentResultDialog.
     */
    var addedAmount = 0.0
    @Inject
    lateinit var network: NetworkRepository

    /**
     * Running totals passed to Utils.recordPayment after each success. They are also the last
     * fallbacks for the purchase amounts in event tracking.
     */
    var walletBalanceAdded: Float? = 0f
    var walletTotalAdded: Double? = 0.0
    /**
     * Four observers for the same activity, told apart by index: promo-offer results,
     * client-secret results, payment confirmations and wallet refreshes. Each is attached to the
     * matching LiveData below.
     */
    val promoOfferObserver = CheckoutObserver(this, 0)
    val configObserver = CheckoutObserver(this, 1)
    val paymentStatusObserver = CheckoutObserver(this, 2)
    val refreshObserver = CheckoutObserver(this, 3)

    /**
     * Its gatewayLiveData is observed in onCreate through CheckoutAllPaymentsCallback.
     */
    val checkoutViewModel: CheckoutAllPaymentVIewModel by viewModels()

    /**
     * Wraps the base context with the language saved under "Locale.Helper.Selected.Language",
     * defaulting to English ("en"). Resources used by this activity, including the dialogs, then
     * resolve in that language.
     */
    override fun attachBaseContext(newBase: Context) { val newLocale = Locale.ENGLISH.language; super.attachBaseContext(LocaleHelper.setLocale(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", newLocale))) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity as the current component in AppController.
        AppController.getInstance().currentComponentActivity = this
        binding = DataBindingUtil.setContentView(this, R.layout.checkout_all_payments)
        supportActionBar?.hide()
        tinyDb = TinyDB(this)
        appsFlyerTracking = AppsFlyerTrackingEvent(this)
        cleverTapTracking = CleverTapTrackingEvent(this)
        sharedPrefUtil = SharedPrefUtil(this)
        // Currency id, 0 when unset. It is passed to every StringUtils.withCurrency call, and to
        // the gem cart client secret request.
        currencyId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", 0)
        walletBalance = AppPref.getFloatPref(this, "wallet_balance")
        // Gson returns null for a null JSON string, so a missing extra simply leaves its model
        // null. Which of deals, cartItemQuery and gemsCartDetails is non-null decides the pricing
        // branch below.
        planViewModel = Gson().fromJson(intent.getStringExtra("extra_planviewmodel"), PlanViewModel::class.java)
        sankalapDetail = intent.getStringExtra(Constants.EXTRA_SANKALAP_DETAIL) ?: ""
        couponDetail = Gson().fromJson(intent.getStringExtra("extra_coupondetail"), CouponDetail::class.java)
        couponOfferType = intent.getIntExtra("extra_coupon_offertype", CouponOfferType.NONE.value)
        fromNavigation = intent.getIntExtra("from_navigation", 0)
        psyItem = Gson().fromJson(intent.getStringExtra("psy_model"), Items::class.java)
        deals = Gson().fromJson(intent.getStringExtra(Constants.EXTRA_DEALS), Deals::class.java)
        cartItemQuery = Gson().fromJson(intent.getStringExtra("puja_payment_detail"), CartItemQueryModel::class.java)
        gemsCartDetails = Gson().fromJson(intent.getStringExtra("CART_DETAILS"), CreateGemsCartResponseModel::class.java)
        insuranceTitle = intent.getStringExtra("insu_tit")
        insuranceDesc = intent.getStringExtra("insu_desc")
        opertionType = intent.getIntExtra("extra_operation_type", OperationType.NONE.value)
        notificationAction = intent.getIntExtra("NOTIFICATION_ACTION", 0)
        openWalletFragment = intent.getBooleanExtra("is_wallet_frag", false)
        defaultExpertId = intent.getIntExtra("ExpertId", 0)
        isVipPuja = intent.getBooleanExtra("isFromVipPuja", false)
        isFromChat = intent.getBooleanExtra("isFromChatActivity", false)
        isFromAudioCall = intent.getBooleanExtra("isFromAudioCall", false)
        isFromVideoCall = intent.getBooleanExtra("isFromVideoCall", false)
        planId = intent.getIntExtra("PlanId", 0)
        cartPlanId = intent.getIntExtra("CartPlanId", 0)
        isUserOnSession = intent.getBooleanExtra("is_user_on_session", false)
        isRechargeOrderFlow = intent.getBooleanExtra(Constants.EXTRA_IS_RECHARGE_ORDER, false)
        isAiWizardChat = intent.getBooleanExtra("is_ai_wizard_chat", false)
        // Checkout opened from a running chat closes itself after the chat's poll interval (PauseTimer.kt).
        if (isFromChat) {
            // Only checkouts opened from a chat start the pause timer, and it runs in
            // lifecycleScope, so it is cancelled when the activity is destroyed.
            lifecycleScope.launch { pauseTimer() }
        }
        // Must be parsed before the coupon setup below, which prefers the cashback plan's coupon
        // over the plan's own offer.
        cashbackRechargePlan = Gson().fromJson(intent.getStringExtra("extra_cashback_recharge_plan"), Plan::class.java)

        // The activity and context are assigned right away, because showPaymentResultDialog later
        // builds its AlertDialog from apiViewModel.context.
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.activity = this
        apiViewModel.context = this
        loadingDialog = LoadingDialog(this)
        // Preloads the Razorpay checkout so that opening it in handleClientSecretResponse is
        // faster.
        Checkout.preload(applicationContext)
        // Every client secret response goes to configObserver, which leads to
        // handleClientSecretResponse.
        apiViewModel.clientSecretResult.observe(this, configObserver)
        binding.llMenu.setOnClickListener(this)
        binding.tvRemoveCoupon.setOnClickListener(this)
        binding.ivRemoveCoupon.setOnClickListener(this)
        binding.payButton.setOnClickListener(this)
        binding.btApplyPromo.setOnClickListener(this)
        val watcher: TextWatcher = PromoTextWatcher(this@CheckoutAllPayments)
        binding.etPromoCode.addTextChangedListener(watcher)
        val observer = CheckoutAllPaymentsCallback(this, 1)
        // The gateway list arrives asynchronously through this observer. Until then
        // gatewayPreferences may be empty and the default method stays in effect.
        checkoutViewModel.gatewayLiveData.observe(this, Observer<Any?> { observer(it) })

        // With no coupon in the intent, one is built from the cashback plan or from the plan's own
        // offer. An exception there only leaves the coupon as far as it got.
        try {
            if (couponDetail == null) {
                setupCouponFromPlan()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Pricing priority is deal, puja cart, gem cart, then plan; only the first model present
        // is priced. The plan branch requires planViewModel, which updatePriceSummary dereferences
        // with !!.
        if (deals != null) {
            binding.clCouponAppliedNew.visibility = View.GONE
            binding.llCouponApplied.visibility = View.GONE
            binding.rlPromo.visibility = View.GONE
            binding.lblPlanPrice.text = resources.getString(R.string.deal_price)
            // Deal prices come fully computed from the server. payableAmount is totalPayAmount,
            // and tracking uses the chargeable rate before tax.
            val dealPrice = deals?.totalChargableRate ?: 0.0
            val taxVal = deals?.taxPer
            val discountPercentage: Number = deals?.discount ?: 0
            val discountValue = deals?.discountAmount ?: 0.0
            val discountValueVisible = StringUtils.formatDecimal(discountValue)

            binding.tvPlanPrice.text = StringUtils.withCurrency(this, currencyId, String.format("%.2f", dealPrice))
            binding.tvDiscountVal.text = resources.getString(R.string.discount) + " (" + discountPercentage + "%)"
            binding.tvDiscountPrice.text = StringUtils.withCurrency(this, currencyId, discountValueVisible)
            binding.tvOfferDes.visibility = View.VISIBLE
            // A formatted discount of "0" shows only the percentage. Otherwise the text shows the
            // percentage followed by the currency amount in parentheses; the closing parenthesis
            // is added inside the withCurrency argument.
            if (discountValueVisible == "0" || discountValueVisible.equals(null)) {
                val original = resources.getString(R.string.offertext_discount_deals, "$discountPercentage%")
                binding.tvOfferDes.text = StringUtils.fromHtml(original)
            } else {
                val discountValueVisible1 = StringUtils.withCurrency(this, currencyId, "$discountValueVisible)")
                val discountValueText = getString(R.string.offertext_discount_deals, "$discountPercentage% ($discountValueVisible1")
                binding.tvOfferDes.text = StringUtils.fromHtml(discountValueText)
            }
            // The tax row is shown only for a positive tax percentage. The tax amount printed
            // comes from the deal, not from a local calculation.
            if (taxVal != null && taxVal > 0.0) {
                binding.taxLinear.visibility = View.VISIBLE
                binding.viewTax.visibility = View.VISIBLE
            } else {
                binding.taxLinear.visibility = View.GONE
                binding.viewTax.visibility = View.GONE
            }
            amountForTracking = dealPrice
            payableAmount = deals?.totalPayAmount ?: 0.0
            binding.tvGstPrice.text = StringUtils.withCurrency(this, currencyId, String.format("%.2f", deals?.taxAmount))
            binding.tvTotalPrice.text = StringUtils.withCurrency(this, currencyId, String.format("%.2f", payableAmount))
            binding.payButton.text = resources.getString(R.string.pay_now_with_price, StringUtils.withCurrency(this, currencyId, String.format("%.2f", payableAmount)))
            // Privacy terms are set only when the stored culture code is not Hindi-India. Failures
            // while building the text are only printed.
            if (SharedPrefUtil(this).getGenericInt("CULTURE_CODE") != Culture.HI_IN.value) {
                try {
                    StringUtils.setPrivacyText(this, binding.paymentTerms, resources.getString(R.string.payment_privacy1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (cartItemQuery != null) {
            updatePujaPrices(false)
        } else if (gemsCartDetails != null) {
            isGemsFlow = true
            updateGemsPrices(false)
        } else {
            // A coupon with a code is applied with isCashboFlow true. A coupon without a code, or
            // no coupon, shows the base price and the promo input instead.
            if (couponDetail != null) {
                if (couponDetail!!.couponCode != null) {
                    updatePriceSummary(true, false, false)
                } else {
                    updatePriceSummary(false, false, false)
                }
            } else {
                updatePriceSummary(false, false, false)
            }
        }

        // Puja checkout shows the wallet balance. The wallet-use block appears only when the
        // balance is non-zero and the user is not in a chat, session, audio call or video call.
        // The check box listener with index 0 reacts to toggling it.
        if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
            binding.llPujaPaymentDetailStatus.visibility = View.VISIBLE
            val balanceText = getString(R.string.available_balance_new) + " " + StringUtils.withCurrency(this, currencyId, StringUtils.formatBalance(walletBalance))
            binding.balance.text = balanceText
            if (walletBalance != 0.0F && !isFromChat && !isUserOnSession && !isFromAudioCall && !isFromVideoCall) {
                binding.pujaBlock.visibility = View.VISIBLE
            }
            val listener = CheckoutToggleListener(this, 0)
            binding.check.setOnCheckedChangeListener(listener)
        }
        // Gem checkout also shows the balance, but the wallet-use block is hidden. Its check box
        // gets the listener with index 1.
        if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
            isGemsFlow = true
            binding.llShippingDetailStatus.visibility = View.VISIBLE
            val balanceText = getString(R.string.available_balance_new) + " " + StringUtils.withCurrency(this, currencyId, StringUtils.formatBalance(walletBalance))
            binding.balance.text = balanceText
            binding.pujaBlock.visibility = View.GONE
            val listener = CheckoutToggleListener(this, 1)
            binding.check.setOnCheckedChangeListener(listener)
        }
    }

    /**
     * Shows the loader, then suspends in cutFromWalletForPuja inside lifecycleScope, so the call
     * is cancelled if the activity is destroyed. It is used when a puja needs no gateway payment.
     */
    private fun buyPujaFromWallet(request: PujaPurchaseRequestModel) {
        lifecycleScope.launch {
            loadingDialog?.show()
            cutFromWalletForPuja(request)
        }
    }

    /**
     * Same pattern for gem carts: the loader is shown, then the cart client secret request runs in
     * lifecycleScope with the chosen gateway and shipping address.
     */
    private fun requestCartClientSecret(request: CartClientSecretApiRequest, gateway: String, shippingAddress: UpdateShippingAddressRequestModel) {
        lifecycleScope.launch {
            loadingDialog?.show()
            callCartClientSecretApi(request, gateway, shippingAddress)
        }
    }

    /**
     * Builds couponDetail from the cashback recharge plan, or from the plan's own offer. With a
     * cashback plan the offer type is forced to CASHBACK. Otherwise the discount is copied only
     * for the offer types accepted below.
     */
    fun setupCouponFromPlan() {
        val detail = CouponDetail()
        // couponDetail is replaced before any check, so it is a fresh, mostly empty object even
        // when the method returns early for a missing plan.
        couponDetail = detail
        if (cashbackRechargePlan != null) {
            detail.id = cashbackRechargePlan?.couponId ?: 0
            couponDetail?.couponCode = cashbackRechargePlan?.couponCode ?: ""
            couponDetail?.discount = (cashbackRechargePlan?.couponValue ?: 0).toDouble()
            couponOfferType = CouponOfferType.CASHBACK.value
        } else {
            val plan = planViewModel ?: return
            detail.id = plan.id ?: 0
            couponDetail?.couponCode = planViewModel?.name ?: ""
            var offerType: Int? = 0
            if (planViewModel?.offerType != null) {
                offerType = planViewModel?.offerType
            }
            val model = planViewModel
            var discount = 0.0
            // Offer types 1 and 2 count only for notification action 3 or the recharge order flow.
            // COUPON and CASHBACK types count always. Any other combination leaves the discount at
            // 0.0.
            if (offerType == 1 && (notificationAction == 3 || isRechargeOrderFlow)) {
                if (model?.discount != null) {
                    discount = model.discount!!
                }
            } else if (offerType == 2 && (notificationAction == 3 || isRechargeOrderFlow)) {
                if (model?.discount != null) {
                    discount = model.discount!!
                }
            } else if (offerType == CouponOfferType.COUPON.value) {
                if (model?.discount != null) {
                    discount = model.discount!!
                }
            } else if (offerType == CouponOfferType.CASHBACK.value) {
                if (model?.discount != null) {
                    discount = model.discount!!
                }
            }
            couponDetail?.discount = discount
            // The plan's offer type is adopted only while couponOfferType is still 0, so a type
            // passed in the intent wins.
            if (couponOfferType == 0 && offerType != 0) {
                couponOfferType = offerType
            }
        }
    }

    /**
     * AI wizard chats open the wallet screen with the expert and navigation origin before
     * finishing. Every other caller just finishes.
     */
    override fun onBackPressed() {
        if (isAiWizardChat) {
            val intent = Intent(this, WalletActivityNewUI::class.java)
            intent.putExtra("psy_model", Gson().toJson(psyItem))
            intent.putExtra("from_navigation", fromNavigation)
            startActivity(intent)
        }
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_menu -> {
                // Back navigation is tracked as "Failed" after a failed payment and "Normal"
                // otherwise.
                val resultFlag = if (isResultFailed) "Failed" else "Normal"
                if (cleverTapTracking != null) {
                    CleverTapTrackingEvent.trackBackFromCheckout(this, resultFlag)
                }
                onBackPressed()
            }
            // The text link reprices without a coupon. The icon also passes isRemoved, which
            // additionally suppresses the flat-cashback banner.
            R.id.tv_remove_coupon -> {
                updatePriceSummary(false, false, false)
            }
            R.id.iv_remove_coupon -> {
                updatePriceSummary(false, false, true)
            }
            R.id.payButton -> {
                // Every payment route needs the network, so the check comes before any routing and
                // returns early with a toast.
                if (!isNetworkAvailable(this)) {
                    Toast.makeText(this, getString(R.string.poor_network), Toast.LENGTH_LONG).show()
                    return
                }
                when (fromNavigation) {
                    FromNavigation.FromBookPujaDetails.value -> {
                        // A puja with nothing left to pay after the wallet is bought directly from
                        // the wallet by cart item id. Any remaining amount goes through the normal
                        // gateway flow.
                        if (this.payableAmount > 0.0) {
                            startPayment()
                        } else {
                            val pujaPurchaseModel = PujaPurchaseRequestModel(
                                cartId = cartItemQuery?.cartItemId ?: 0,
                                directPurchave = true
                            )
                            buyPujaFromWallet(pujaPurchaseModel)
                        }
                    }
                    FromNavigation.FromGemsCartCheck.value -> {
                        val amount = gemsCartDetails?.netAmount ?: 0.0
                        // Gem carts at or above GEMS_CART_LIMIT are refused with a dialog before
                        // any tracking or request.
                        if (amount >= Constants.GEMS_CART_LIMIT) {
                            UtilsKotlin.showCartLimitExceeded(this)
                        } else {
                            trackCleverTapCheckout()
                            // The shipping address saved under "SHIPPING_ADDRESS" must be present
                            // and parse, because the cast rejects null.
                            val shippingAddress = Gson().fromJson(sharedPrefUtil.getGenericString("SHIPPING_ADDRESS"), UpdateShippingAddressRequestModel::class.java) as UpdateShippingAddressRequestModel
                            val ip = sharedPrefUtil.getGenericString("IP")
                            // Dashes are stripped from the phone number, for example "12-34"
                            // becomes "1234".
                            val phone = shippingAddress.phone.replace("-", "")
                            cartId = gemsCartDetails?.cartId ?: 0
                            val addressRequest = ClientSecretBillingAddress(
                                shippingAddress.firstName,
                                shippingAddress.lastName,
                                shippingAddress.email,
                                phone,
                                shippingAddress.addresss,
                                shippingAddress.country,
                                shippingAddress.state,
                                shippingAddress.city,
                                shippingAddress.postal,
                                shippingAddress.ipAddress,
                                shippingAddress.landmark,
                                shippingAddress.gstin,
                                shippingAddress.countryISO,
                                shippingAddress.mobCode
                            )
                            // Fields are positional: method id, user, an empty string, IP,
                            // currency, the constant 1, cart id, then the billing address.
                            val requestModel = CartClientSecretApiRequest(
                                paymentMethodId,
                                gemsCartDetails?.userId,
                                "",
                                ip,
                                currencyId,
                                1,
                                gemsCartDetails?.cartId,
                                addressRequest
                            )
                            // Only ids 5 and 6 map to gateway names; any other id sends an empty
                            // gateway string.
                            var gateway = ""
                            // 5 = RazorPay, 6 = Paytm
                            if (paymentMethodId == 5) {
                                gateway = "rpay"
                            } else if (paymentMethodId == 6) {
                                gateway = "paytm"
                            }
                            requestCartClientSecret(requestModel, gateway, shippingAddress)
                        }
                    }
                    else -> {
                        startPayment()
                    }
                }
            }
            R.id.bt_apply_promo -> {
                val promoCode = binding.etPromoCode.text.toString().trim()
                // Promo codes are validated against the puja plan id, the gem cart plan id, or the
                // wallet plan id (0 when there is no plan), depending on the entry screen.
                val selectedPlanId: Long = when (fromNavigation) {
                    FromNavigation.FromBookPujaDetails.value -> {
                        planId.toLong()
                    }
                    FromNavigation.FromGemsCartCheck.value -> {
                        cartPlanId.toLong()
                    }
                    else -> {
                        planViewModel?.id?.toLong() ?: 0L
                    }
                }
                applyOffer(selectedPlanId, promoCode)
            }
        }
    }

    /**
     * Swaps the simple "applied" row for the detailed banner. toInt truncates the percentage, so
     * 12.5 appears as 12.
     */
    fun showCouponDiscount(couponMessage: String) {
        binding.llCouponApplied.visibility = View.GONE
        binding.clCouponAppliedNew.visibility = View.VISIBLE
        val discount = couponDetail?.discount ?: 0.0
        binding.txtCouponCode.text = resources.getString(R.string.coupon_discount, discount.toInt())
        binding.txtCouponCodeValue.text = StringUtils.fromHtml(couponMessage)
    }

    /**
     * Same banner swap as showCouponDiscount, with the cashback wording.
     */
    fun showCouponCashback(couponMessage: String) {
        binding.llCouponApplied.visibility = View.GONE
        binding.clCouponAppliedNew.visibility = View.VISIBLE
        val discount = couponDetail?.discount ?: 0.0
        binding.txtCouponCode.text = resources.getString(R.string.coupon_cashback, discount.toInt())
        binding.txtCouponCodeValue.text = StringUtils.fromHtml(couponMessage)
    }

    /**
     * The discount row and its divider always share visibility.
     */
    fun setDiscountRowVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.view.visibility = View.VISIBLE
            binding.discountLinear.visibility = View.VISIBLE
        } else {
            binding.view.visibility = View.GONE
            binding.discountLinear.visibility = View.GONE
        }
    }

    /**
     * Recomputes the plan summary. isCashboFlow applies couponDetail. isCls marks a coupon typed
     * into the promo field, which disables the wallet check box and shows "<code> applied".
     * isRemoved suppresses the flat-cashback banner. Without a coupon it shows the base price,
     * flat cashback or the promo input. Tax is then computed on the possibly discounted amount,
     * and payableAmount and the pay button are updated. Requires planViewModel.
     */
    fun updatePriceSummary(isCashboFlow: Boolean, isCls: Boolean, isRemoved: Boolean) {
        var amount = planViewModel!!.amount
        val gstVal = planViewModel!!.gstVal
        val isUpto = planViewModel?.isUpto ?: false
        val maxUptoAmount = planViewModel?.maxUptoAmount ?: 0.0
        val isRange = planViewModel?.isRange ?: false
        val minRangeAmt = planViewModel?.minRangeAmt ?: 0.0
        val maxRangeAmt = planViewModel?.maxRangeAmt ?: 0.0
        val couponDiscount = couponDetail?.discount ?: 0.0
        val planDiscount = planViewModel!!.discount ?: 0.0
        val cashbackAmt = planViewModel!!.cashbackAmount ?: 0.0
        // If either the plan discount or the cashback is zero or negative, the offer type is
        // forced to 1. For example, discount 10 with cashback 0 becomes type 1, so coupon rules
        // apply.
        if (planDiscount <= 0.0 || cashbackAmt <= 0.0) {
            planViewModel?.offerType = 1
        }
        val offerType = planViewModel?.offerType
        // Eligibility for types 1 and COUPON follows hasCouponDiscount, and for types 2 and
        // CASHBACK follows hasPlanDiscount. Any other type is not eligible.
        val isPlanEligible = when {
            offerType == 1 -> {
                this.hasCouponDiscount()
            }
            offerType == 2 -> {
                this.hasPlanDiscount()
            }
            offerType == CouponOfferType.COUPON.value -> {
                this.hasCouponDiscount()
            }
            offerType == CouponOfferType.CASHBACK.value -> {
                this.hasPlanDiscount()
            }
            else -> {
                false
            }
        }
        // The discount row is hidden unless a coupon is being applied to an eligible plan. The
        // coupon branch below can still turn it back on.
        if (isCashboFlow) {
            setDiscountRowVisibility(isPlanEligible)
        } else {
            setDiscountRowVisibility(false)
        }

        binding.tvPlanName.text = planViewModel!!.name
        binding.tvPlanPrice.text = StringUtils.withCurrency(this, currencyId, String.format("%.2f", amount))

        val cashbackInt = planViewModel?.cashbackAmount?.toInt()
        discountAmountText = StringUtils.withCurrency(this, currencyId, "" + cashbackInt)
        binding.tvDiscountVal.text = resources.getString(R.string.discount)
        binding.tvDiscountPrice.text = StringUtils.withCurrency(this, currencyId, "0")
        binding.tvOfferDes.visibility = View.GONE
        val planType = if (planViewModel!!.planType != null) planViewModel!!.planType!! else 0
        // Coupons apply only when the hundred offer is off, isCashboFlow is set, a coupon exists
        // and the plan is not an astro top-up.
        if (!isHundredOffer && isCashboFlow && couponDetail != null && planType != RechargePlanType.AstroTopupPlan.value) {
            // A range plan that is not eligible shows the allowed range and returns early. Tax,
            // total and pay button then keep the values from the previous call.
            if (isRange && !isPlanEligible) {
                binding.tvOfferDes.visibility = View.VISIBLE
                val min = StringUtils.withCurrency(this, currencyId, String.format("%.0f", minRangeAmt))
                val max = StringUtils.withCurrency(this, currencyId, String.format("%.0f", maxRangeAmt))
                binding.tvOfferDes.text = StringUtils.fromHtml(getString(R.string.range_within, min, max))
                return
            }
            isCouponApplied = true
            binding.llCouponApplied.visibility = View.VISIBLE
            binding.clCouponAppliedNew.visibility = View.GONE
            if (isCls) {
                if (fromNavigation == FromNavigation.FromBookPujaDetails.value || fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                    binding.check.isEnabled = false
                }
                if (binding.etPromoCode.text != null) {
                    val promoAppliedText = binding.etPromoCode.text.toString().trim()
                    binding.tvCouponApplied.text = String.format("%s %s", promoAppliedText, resources.getString(R.string.applied))
                }
            }
            binding.rlPromo.visibility = View.GONE
            // With notification action 3 and no plan discount, the coupon is treated as type 1.
            if (notificationAction == 3 && planDiscount == 0.0) {
                couponOfferType = 1
            }
            // For example, amount 1000 and a 20% coupon give discountValue 200. With isUpto and a
            // 150 cap, 150 is shown instead. The discount branches subtract the shown value,
            // leaving 850; the cashback branches leave the amount unchanged.
            val discountFraction = couponDiscount / 100.0
            val discountValue = amount!! * discountFraction
            setDiscountRowVisibility(discountValue != 0.0 || cashbackAmt != 0.0)
            val displayValue = StringUtils.formatDecimal(if (isUpto && discountValue > maxUptoAmount) maxUptoAmount else discountValue)

            if (couponOfferType == 1 && (notificationAction == 3 || isRechargeOrderFlow)) {
                binding.tvDiscountVal.text = getString(R.string.discount) + " (" + couponDiscount + "%)"
                binding.tvDiscountPrice.text = StringUtils.withCurrency(this, currencyId, displayValue)
                amount = amount - displayValue.toDouble()
                binding.tvOfferDes.visibility = View.GONE
                // When the shown value is not "0", the text shows the cap (for upto plans) or the
                // amount saved. Otherwise it falls back to the bare percentage.
                val original = if (displayValue != "0" && !displayValue.equals(null)) {
                    if (isUpto) {
                        getString(R.string.max_discount_upto, StringUtils.withCurrency(this, currencyId, maxUptoAmount.toString()))
                    } else {
                        getString(R.string.offertext_discount, StringUtils.withCurrency(this, currencyId, displayValue))
                    }
                } else {
                    resources.getString(R.string.offertext_discount, couponDiscount.toString() + "%")
                }
                showCouponDiscount(original)
            } else if (couponOfferType == 2 && (notificationAction == 3 || isRechargeOrderFlow)) {
                binding.tvDiscountVal.text = getString(R.string.cashback) + " (" + couponDiscount + "%)"
                binding.tvDiscountPrice.text = StringUtils.withCurrency(this, currencyId, displayValue)
                binding.tvOfferDes.visibility = View.GONE
                val text = if (displayValue != "0" && !displayValue.equals(null)) {
                    if (isUpto) {
                        getString(R.string.max_cashback_upto, StringUtils.withCurrency(this, currencyId, maxUptoAmount.toString()))
                    } else {
                        getString(R.string.offertext, StringUtils.withCurrency(this, currencyId, displayValue))
                    }
                } else {
                    getString(R.string.offertext, couponDiscount.toString() + "% " + getString(R.string.cashback))
                }
                showCouponCashback(text)
            } else if (couponOfferType == CouponOfferType.COUPON.value) {
                binding.tvDiscountVal.text = getString(R.string.discount) + " (" + couponDiscount + "%)"
                binding.tvDiscountPrice.text = StringUtils.withCurrency(this, currencyId, displayValue)
                amount = amount - displayValue.toDouble()
                binding.tvOfferDes.visibility = View.GONE
                val original = if (displayValue != "0" && !displayValue.equals(null)) {
                    if (isUpto) {
                        getString(R.string.max_discount_upto, StringUtils.withCurrency(this, currencyId, maxUptoAmount.toString()))
                    } else {
                        getString(R.string.offertext_discount, couponDiscount.toString() + "% (" + StringUtils.withCurrency(this, currencyId, "$displayValue)"))
                    }
                } else {
                    resources.getString(R.string.offertext_discount, couponDiscount.toString() + "%")
                }
                showCouponDiscount(original)
            } else if (couponOfferType == CouponOfferType.CASHBACK.value) {
                // The cashback label uses the plan's percentage. The price shows the plan's fixed
                // cashback, or the computed coupon value when the plan has none.
                binding.tvDiscountVal.text = String.format("%s (%s%s)", resources.getString(R.string.cashback), planDiscount, "%")
                if (cashbackAmt == 0.0) {
                    binding.tvDiscountPrice.text = StringUtils.withCurrency(this, currencyId, "" + displayValue)
                } else {
                    binding.tvDiscountPrice.text = StringUtils.withCurrency(this, currencyId, "" + cashbackAmt)
                }
                binding.tvOfferDes.visibility = View.GONE
                val text = if (cashbackAmt == 0.0 || cashbackAmt.equals(null)) {
                    getString(R.string.offertext, planDiscount.toString() + "% " + getString(R.string.cashback))
                } else if (isUpto) {
                    getString(R.string.max_cashback_upto, StringUtils.withCurrency(this, currencyId, maxUptoAmount.toString()))
                } else {
                    getString(R.string.offertext, StringUtils.withCurrency(this, currencyId, cashbackAmt.toString()))
                }
                showCouponCashback(text)
            }
        } else {
            // With no coupon, a positive flat cashback on a plan whose couponId is 0 is shown as a
            // banner and discount row. The amount to pay stays the same, and the promo input stays
            // as it was.
            var flatCashbackApplied = false
            if (!isRemoved) {
                val plan = planViewModel
                if (plan != null && plan.flatCashback > 0.0) {
                    val couponId = planViewModel?.couponId ?: 0
                    if (couponId == 0) {
                        val flat = StringUtils.withCurrency(this, currencyId, "" + planViewModel?.flatCashback.toString())
                        binding.tvDiscountVal.text = resources.getString(R.string.flatcashback)
                        binding.tvDiscountPrice.text = flat
                        binding.tvOfferDes.visibility = View.GONE
                        binding.llCouponApplied.visibility = View.GONE
                        binding.clCouponAppliedNew.visibility = View.VISIBLE
                        binding.txtCouponCode.text = flat + " " + resources.getString(R.string.flatcashback)
                        binding.txtCouponCodeValue.text = StringUtils.fromHtml(getString(R.string.offertext, flat))
                        setDiscountRowVisibility(true)
                        flatCashbackApplied = true
                    }
                }
            }
            // The reset path clears isCouponApplied, re-enables the wallet check box for puja and
            // gems, and shows the promo input except for astro top-ups and the hundred offer.
            if (!flatCashbackApplied) {
                isCouponApplied = false
                if (fromNavigation == FromNavigation.FromBookPujaDetails.value || fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                    binding.check.isEnabled = true
                }
                if (planType != RechargePlanType.AstroTopupPlan.value && !isHundredOffer) {
                    binding.rlPromo.visibility = View.VISIBLE
                }
                if (isHundredOffer) {
                    isCouponApplied = true
                    binding.tvOfferDes.visibility = View.VISIBLE
                    binding.tvOfferDes.text = StringUtils.fromHtml(getString(R.string.get_hundred_des))
                }
                binding.llCouponApplied.visibility = View.GONE
                binding.clCouponAppliedNew.visibility = View.GONE
            }
        }
        // Tax uses the amount after any discount. For example, 850 at 18% GST gives 153, so
        // payableAmount is 1003.
        val taxPrice: Double
        if (gstVal != null && gstVal > 0.0) {
            binding.taxLinear.visibility = View.VISIBLE
            binding.viewTax.visibility = View.VISIBLE
            taxPrice = amount!! * (gstVal / 100.0)
        } else {
            binding.taxLinear.visibility = View.GONE
            binding.viewTax.visibility = View.GONE
            taxPrice = 0.0
        }
        // amountForTracking keeps the pre-tax amount, while payableAmount adds tax. The pay button
        // shows the latter with two decimals.
        if (amount != null) {
            amountForTracking = amount
            this.payableAmount = amount + taxPrice
        }
        binding.tvGstPrice.text = StringUtils.withCurrency(this, currencyId, String.format("%.2f", taxPrice))
        binding.tvTotalPrice.text = StringUtils.withCurrency(this, currencyId, String.format("%.2f", this.payableAmount))
        val payText = resources.getString(R.string.pay_now_with_price, StringUtils.withCurrency(this, currencyId, String.format("%.2f", this.payableAmount)))
        binding.payButton.text = payText

        if (SharedPrefUtil(this).getGenericInt("CULTURE_CODE") != Culture.HI_IN.value) {
            try {
                StringUtils.setPrivacyText(this, binding.paymentTerms, resources.getString(R.string.payment_privacy1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Prices a gem cart. isCashboFlow means the wallet toggle is on. Shipping and discount rows
     * start hidden and reappear only for non-zero server values. The total row always shows the
     * server's net amount, while payableAmount is gross minus wallet.
     */
    fun updateGemsPrices(isCashboFlow: Boolean) {
        binding.clCouponAppliedNew.visibility = View.GONE
        binding.llCouponApplied.visibility = View.GONE
        binding.rlPromo.visibility = View.GONE
        binding.llShipping.visibility = View.GONE
        binding.viewShipping.visibility = View.GONE
        binding.lblPlanPrice.text = resources.getString(R.string.gems_price)

        val grossAmt = gemsCartDetails?.grossAmount ?: 0.0
        val taxAmt = gemsCartDetails?.taxAmount ?: 0.0
        val discountAmt = gemsCartDetails?.discountAmount ?: 0.0
        val shippingAmt = gemsCartDetails?.shippingCharges ?: 0.0
        val netAmountValue = gemsCartDetails?.netAmount ?: 0.0
        val taxValue = gemsCartDetails?.taxAmount ?: 0.0

        // For example, gross 2000 and wallet 500 give 1500 to pay, with the wallet row showing
        // -500. Wallet 2500 gives 0 to pay, with the wallet row showing the whole 2000.
        val payableAmount = if (isCashboFlow) {
            val pAmount = (gemsCartDetails?.grossAmount ?: 0.0) - walletBalance
            val grossNetAmt: Number = if (pAmount > 0.0) walletBalance else (gemsCartDetails?.grossAmount ?: 0.0)
            binding.tvWalletAmount.text = "-" + StringUtils.withCurrency(this, currencyId, grossNetAmt.toString())
            binding.walletAmount.visibility = View.VISIBLE
            binding.view1.visibility = View.VISIBLE
            if (pAmount > 0.0) pAmount else 0.0
        } else {
            binding.walletAmount.visibility = View.GONE
            binding.view1.visibility = View.GONE
            gemsCartDetails?.grossAmount ?: 0.0
        }

        if (discountAmt == 0.0) {
            binding.discountLinear.visibility = View.GONE
            binding.view.visibility = View.GONE
            binding.tvOfferDes.visibility = View.GONE
        } else {
            val displayDiscount = StringUtils.formatPrice(discountAmt)
            // The same discountAmt value appears both as the percentage in the label and as the
            // amount in the price column.
            binding.tvDiscountVal.text = getString(R.string.discount) + " (" + discountAmt + "%)"
            binding.tvDiscountPrice.text = StringUtils.withCurrency(this, currencyId, displayDiscount)
            binding.tvOfferDes.visibility = View.VISIBLE
            if (displayDiscount != "0" && !displayDiscount.equals(null)) {
                val original = getString(R.string.offertext_discount, "$discountAmt% (" + StringUtils.withCurrency(this, currencyId, "$displayDiscount)"))
                binding.tvOfferDes.text = StringUtils.fromHtml(original)
            } else {
                val original = resources.getString(R.string.offertext_discount, "$discountAmt%")
                binding.tvOfferDes.text = StringUtils.fromHtml(original)
            }
            binding.discountLinear.visibility = View.VISIBLE
            binding.view.visibility = View.VISIBLE
            binding.tvOfferDes.visibility = View.VISIBLE
        }
        if (shippingAmt != 0.0) {
            val displayShipping = StringUtils.withCurrency(this, currencyId, StringUtils.formatPrice(shippingAmt))
            binding.tvShipping.text = displayShipping
            binding.llShipping.visibility = View.VISIBLE
            binding.viewShipping.visibility = View.VISIBLE
        }

        // Here payableAmount excludes tax and shipping. It only decides between "pay" and "book
        // now" text and sets the amount used for tracking.
        amountForTracking = payableAmount
        this.payableAmount = payableAmount

        if (taxAmt > 0.0) {
            binding.taxLinear.visibility = View.VISIBLE
            binding.viewTax.visibility = View.VISIBLE
        } else {
            binding.taxLinear.visibility = View.GONE
            binding.viewTax.visibility = View.GONE
        }

        binding.tvPlanPrice.text = StringUtils.withCurrency(this, currencyId, StringUtils.formatPrice(grossAmt))
        binding.tvGstPrice.text = StringUtils.withCurrency(this, currencyId, StringUtils.formatPrice(taxValue))
        binding.tvTotalPrice.text = StringUtils.withCurrency(this, currencyId, StringUtils.formatPrice(netAmountValue))
        // When something is left to pay, the button shows the server net amount, not
        // payableAmount. With nothing to pay it reads "book now".
        val payText = if (this.payableAmount > 0.0) {
            resources.getString(R.string.pay_now_with_price, StringUtils.withCurrency(this, currencyId, StringUtils.formatPrice(netAmountValue)))
        } else {
            getString(R.string.str_book_now)
        }
        binding.payButton.text = payText

        if (SharedPrefUtil(this).getGenericInt("CULTURE_CODE") != Culture.HI_IN.value) {
            try {
                StringUtils.setPrivacyText(this, binding.paymentTerms, resources.getString(R.string.payment_privacy1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Prices a puja cart. The promo input stays visible, and isCashboFlow means the wallet toggle
     * is on. Tax is added to the amount left after the wallet, but payableAmount stores that
     * pre-tax remainder, unlike the plan pricing.
     */
    fun updatePujaPrices(isCashboFlow: Boolean) {
        binding.clCouponAppliedNew.visibility = View.GONE
        binding.llCouponApplied.visibility = View.GONE
        binding.rlPromo.visibility = View.VISIBLE
        binding.lblPlanPrice.text = resources.getString(R.string.puja_price)
        var netAmount: Double
        if (isCashboFlow) {
            // For example, a cart of 1100 with a wallet of 100 leaves 1000, and the wallet row
            // shows -100. With a wallet of 1500 the net is clamped to 0 and the wallet row shows
            // the whole 1100.
            netAmount = if (cartItemQuery != null) cartItemQuery!!.amount - walletBalance else 0.0
            val grossNetAmt: Number = if (netAmount > 0.0) walletBalance else (cartItemQuery?.amount ?: 0.0)
            binding.tvWalletAmount.text = "-" + StringUtils.withCurrency(this, currencyId, grossNetAmt.toString())
            binding.walletAmount.visibility = View.VISIBLE
            binding.view1.visibility = View.VISIBLE
            if (!(netAmount > 0.0)) {
                netAmount = 0.0
            }
        } else {
            binding.walletAmount.visibility = View.GONE
            binding.view1.visibility = View.GONE
            netAmount = cartItemQuery?.amount ?: 0.0
        }

        val grossAmount = cartItemQuery?.amount ?: 0.0
        val taxVal = cartItemQuery?.tax ?: 0.0

        binding.tvPlanPrice.text = StringUtils.withCurrency(this, currencyId, String.format("%.2f", grossAmount))
        binding.discountLinear.visibility = View.GONE
        binding.view.visibility = View.GONE
        binding.tvOfferDes.visibility = View.GONE

        // With 1000 left and 18% tax, the tax row shows 180 and the total 1180. The pay button
        // shows 1180 while payableAmount stays 1000.
        val displayTaxValue = netAmount * taxVal / 100
        val totalAmount = netAmount + displayTaxValue
        amountForTracking = netAmount
        payableAmount = netAmount

        if (taxVal > 0.0) {
            binding.taxLinear.visibility = View.VISIBLE
            binding.viewTax.visibility = View.VISIBLE
        } else {
            binding.taxLinear.visibility = View.GONE
            binding.viewTax.visibility = View.GONE
        }

        binding.tvGstPrice.text = StringUtils.withCurrency(this, currencyId, String.format("%.2f", displayTaxValue))
        binding.tvTotalPrice.text = StringUtils.withCurrency(this, currencyId, String.format("%.2f", totalAmount))

        val payText = if (payableAmount > 0.0) {
            resources.getString(R.string.pay_now_with_price, StringUtils.withCurrency(this, currencyId, String.format("%.2f", totalAmount)))
        } else {
            getString(R.string.str_book_now)
        }
        binding.payButton.text = payText

        if (SharedPrefUtil(this).getGenericInt("CULTURE_CODE") != Culture.HI_IN.value) {
            try {
                StringUtils.setPrivacyText(this, binding.paymentTerms, resources.getString(R.string.payment_privacy1))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Amount override sent with offers and client secret requests. Plans of type 13 send their own
     * amount. Other non-puja, non-gem checkouts send null. Puja and gem carts send the gross
     * amount, minus the wallet balance when the check box is ticked (for example 1100 - 100 =
     * 1000).
     */
    fun getCustomAmount(): Double? {
        if (planViewModel != null && planViewModel!!.planType == 13) {
            return planViewModel?.amount
        }
        if (fromNavigation != FromNavigation.FromBookPujaDetails.value && fromNavigation != FromNavigation.FromGemsCartCheck.value) {
            return null
        }
        var netAmount = 0.0
        if (isGemsFlow) {
            netAmount = gemsCartDetails?.grossAmount ?: 0.0
        } else {
            if (cartItemQuery != null) {
                netAmount = cartItemQuery!!.amount
            }
        }
        return if (binding.check.isChecked) netAmount - walletBalance else netAmount
    }

    /**
     * Sends a payment event labelled with the stored email and user id. A blank value is replaced
     * by the plan price, or "0.0" when there is no plan.
     */
    fun trackPaymentEvent(viewModel: ApiViewModel, action: String, extraContent: String, value: String?, txnMethod: String, isSuccess: Boolean) {
        val label = "Payment_status, email: " + AppPref.getStringPref(this, "EMAIL_PREF") + ", userId: " + getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0)
        Logger.writeDebugLog(TAG, "CallTrackEvent")
        val event = CustomTrackingEvent(this)
        if (extraContent.isNotEmpty()) {
            event.utmContent = extraContent
        }
        val price = if (planViewModel != null) planViewModel!!.price.toDouble() else 0.0
        val eventValue = if (value != null && value.trim().toString().isNotEmpty()) value else price.toString()
        event.trackPaymentEvent(TAG, label, action, eventValue, price, txnMethod, isSuccess)
    }

    /**
     * Tracks the tap, then routes by paymentMethodId. Id 2 opens a web checkout activity with the
     * order extras. Ids 5 and 6 request a client secret from their gateway's endpoint. Any other
     * id is only logged.
     */
    fun startPayment() {
        if (cleverTapTracking != null) {
            CleverTapTrackingEvent.trackCheckoutClicked(this, paymentGateway, paymentType)
        }
        trackPaymentEvent(apiViewModel, "Pay_Button_Clicked", "Pay_Now_Btn_Clicked", "", "", false)

        try {
            Logger.writeLog(TAG, "Action: Pay_Button_Clicked, Pay_Now_Btn_Clicked")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (selectedPaymentIndex >= 0) {
            // The gateway name is refreshed from the id just before the checkout tracking that
            // reports it.
            paymentGateway = Utils.getGatewayName(paymentMethodId)
            trackCleverTapCheckout()

            // 2 = CCAvenue, 5 = RazorPay, 6 = Paytm
            when (paymentMethodId) {
                2 -> {
                    // The web checkout gets a random order id from 0 to 9,999,999 and needs
                    // non-null couponDetail and planViewModel. It also receives payableAmount, the
                    // plan amount and the tracking amount.
                    val trackId = Random().nextInt(10000000).toString()
                    val i = Intent(this, CCAvenueWebViewActivity::class.java)
                    i.putExtra("coupon_code", couponDetail!!.couponCode)
                    i.putExtra("merchant_id", "YOUR_CCAVENUE_MERCHANT_ID")
                    i.putExtra("access_code", "YOUR_CCAVENUE_ACCESS_CODE")
                    i.putExtra("order_id", trackId)
                    i.putExtra("currency", "INR")
                    val planAmount = planViewModel!!.amount
                    i.putExtra("amount", payableAmount)
                    i.putExtra("amount_plan", planAmount)
                    i.putExtra("amount_for_tracking", amountForTracking)
                    i.putExtra("plan_id", planViewModel!!.id)
                    i.putExtra("redirect_url", "http://www.payments.example/Payment/MobileResponseHandler")
                    i.putExtra("cancel_url", "http://www.payments.example/Payment/MobileResponseHandler")
                    i.putExtra("rsa_key_url", "http://www.payments.example/account/getrsa")
                    i.putExtra("from_navigation", fromNavigation)
                    i.putExtra("psy_model", Gson().toJson(psyItem))
                    i.putExtra("extra_coupondetail", Gson().toJson(couponDetail))
                    i.putExtra("extra_is_coupon_applied", isCouponApplied)
                    i.putExtra("insu_tit", insuranceTitle)
                    i.putExtra("insu_desc", insuranceDesc)
                    startActivity(i)
                }
                5 -> {
                    requestClientSecret("wallet/transactions/rpay/clientsecret")
                }
                6 -> {
                    requestClientSecret("wallet/transactions/paytm/clientsecret")
                }
                else -> {
                    Logger.writeLog(TAG, "No selected payment method found")
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.val_err_select_payment_method), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds the client secret request from current state and posts it. The response arrives
     * through clientSecretResult, which configObserver forwards to handleClientSecretResponse. The
     * loader shown here is dismissed by later steps.
     */
    fun requestClientSecret(url: String) {
        Logger.writeLog(TAG, "getClientSecret url:$url")
        loadingDialog!!.show()
        val gateway = ClientSecretForPaymentGateway()
        var isTestUser = false
        val userId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0)
        var couponCode = ""
        var couponId = 0
        var couponDiscount = 0.0
        // Coupon fields stay empty and zero unless a coupon is applied and has a code.
        if (isCouponApplied && couponDetail?.couponCode != null) {
            couponId = couponDetail?.id ?: 0
            couponCode = couponDetail?.couponCode ?: ""
            couponDiscount = couponDetail?.discount ?: 0.0
        }
        val ipAddress = SharedPrefUtil(this).getGenericString("IP")
        if (getTestUserStatus(this) == 1) {
            isTestUser = true
        }
        val deal = deals
        if (deal != null) {
            gateway.setDealId(deal.id)
            gateway.setTag(AppPref.getStringPref(this, "source"))
            // Deal payments override the price with the expert's rate for the session kind. Chat,
            // call and audio call use the happy-hour deal rate during happy hour. Otherwise the
            // specific rate is used, then the generic rate, then 0.0.
            when (opertionType) {
                OperationType.CHAT.value -> {
                    if (psyItem != null && psyItem!!.isInHappyHour) {
                        gateway.setOverRidePrice(psyItem?.happyHourChatDealChargeRate ?: 0.0)
                    } else {
                        gateway.setOverRidePrice(psyItem?.chrt ?: psyItem?.crt ?: 0.0)
                    }
                }
                OperationType.CALL.value -> {
                    if (psyItem != null && psyItem!!.isInHappyHour) {
                        gateway.setOverRidePrice(psyItem?.happyHourCallDealChargeRate ?: 0.0)
                    } else {
                        gateway.setOverRidePrice(psyItem?.clrt ?: psyItem?.crt ?: 0.0)
                    }
                }
                OperationType.VIDEOCALL.value -> {
                    gateway.setOverRidePrice(psyItem?.vclrt ?: psyItem?.crt ?: 0.0)
                }
                OperationType.AUDIOCALL.value -> {
                    if (psyItem != null && psyItem!!.isInHappyHour) {
                        gateway.setOverRidePrice(psyItem?.happyHourCallDealChargeRate ?: 0.0)
                    } else {
                        gateway.setOverRidePrice(psyItem?.aclrt ?: psyItem?.crt ?: 0.0)
                    }
                }
            }
        } else {
            gateway.setPlanid(planViewModel?.id)
        }
        gateway.setUserid(userId)
        gateway.setPlatform(1)
        gateway.setCouponId(couponId)
        gateway.setCouponCode(couponCode)
        // Only Razorpay requests carry the discount, truncated to an integer, and the IP address.
        if (paymentMethodId == 5) {
            gateway.setDiscount(couponDiscount.toInt())
            gateway.setIpAddress(ipAddress)
        }
        gateway.setIsTestUser(isTestUser)
        gateway.setIsLiveMode(true)
        try {
            gateway.setLocale_code(LocaleHelper.getPersistedLocale(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            gateway.setLocale_modified(SharedPrefUtil(this).getGenericBoolean("is_locale_changed"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Referral and tracking query parameters travel in a single string, prefixed with "?" by
        // userParamsForPayment.
        gateway.setAllparams(userParamsForPayment())
        gateway.setActionType(opertionType)
        gateway.setOpactionType(opertionType)
        gateway.setExpertId(if (psyItem != null) psyItem!!.eid else defaultExpertId)
        // Puja and gem carts send the cart id as the transaction id and their own plan id,
        // replacing any plan id set above.
        if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
            gateway.setCustomAmount(getCustomAmount())
            gateway.setTrxid(cartItemQuery!!.cartItemId.toString())
            gateway.setPlanid(planId)
            if (isVipPuja) {
                gateway.setPujaFor(PujaTypeEnum.VIP.value)
            } else {
                gateway.setPujaFor(PujaTypeEnum.Group.value)
            }
        } else if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
            gateway.setCustomAmount(getCustomAmount())
            gateway.setTrxid(gemsCartDetails!!.cartId.toString())
            gateway.setPlanid(cartPlanId)
        }
        // Type 13 plans send the plan amount last, so it replaces any custom amount set above.
        if (planViewModel != null && planViewModel!!.planType == 13) {
            gateway.setCustomAmount(planViewModel!!.amount)
        }
        apiViewModel.clientSecretForPaymentGateway(url, gateway)
    }

    /**
     * Stores the order id and postback template, then opens a gateway. Paytm (id 6) needs a
     * merchant id in the response and starts a transaction whose result returns to
     * onActivityResult. Every other id opens Razorpay Checkout, which reports to onPaymentSuccess
     * or onPaymentError.
     */
    fun handleClientSecretResponse(response: ClientSecretResponseForPaymentGateway) {
        orderId = response.orderid
        orderPostbackUrl = response.orderpostbackurl
        Logger.writeLog(TAG, "orderIdInResponse: $orderId")
        if (paymentMethodId == 6) {
            if (response.gatewaykeys?.mid != null) {
                val txnToken = response.token
                val callbackUrl = response.gatewaycallbackurl
                val merchantId = response.gatewaykeys.mid
                val txnAmount = response.amount.toString()
                Logger.writeLog(TAG, "** createPayTmOrder **")
                Logger.writeLog(TAG, "PayTm orderIdInResponse: $orderId")
                Logger.writeLog(TAG, "PayTm txnToken received")
                Logger.writeLog(TAG, "PayTm callBackUrl: $callbackUrl")
                Logger.writeLog(TAG, "PayTm mId: $merchantId")
                Logger.writeLog(TAG, "PayTm txnAmountStr: $txnAmount")
                val order = PaytmOrder(orderId, merchantId, txnToken, txnAmount, callbackUrl)
                val errorTitle = resources.getString(R.string.error)
                TransactionManager(order, PaytmTransactionCallback(this, errorTitle)).startTransaction(this, paytmRequestCode)
                Logger.writeLog(TAG, "initiatePaymentByPayTM")
            } else {
                Logger.writeLog(TAG, "mid is null")
            }
        } else {
            Logger.writeLog(TAG, "initiatePaymentByRazorPay")
            val checkout = Checkout()
            val keyId = response.gatewaykeys?.key
            val currency = response.currency
            razorpayAmount = response.amount ?: 0.0
            val contact = response.mobile
            val email = response.email
            var prefillMethod = ""
            // The payment-method preference comes from the selected gateway entry: UPI, wallet or
            // card. Any other value, or an empty list, sends an empty preference.
            val selectedMethod = if (gatewayPreferences.isNotEmpty()) {
                when (gatewayPreferences[selectedPaymentIndex].getValue()) {
                    PaymentMethods.UPI.value -> "upi"
                    PaymentMethods.Wallet.value -> "wallet"
                    PaymentMethods.Card.value -> "card"
                    else -> ""
                }
            } else {
                ""
            }
            // Prefill is sent only when the response amount is below 100000; at or above it the
            // method stays empty.
            if (!(razorpayAmount >= 100000.0)) {
                prefillMethod = selectedMethod
            }
            checkout.setKeyID(keyId)
            checkout.setImage(R.mipmap.ic_launcher)
            try {
                val options = JSONObject()
                options.put("name", getString(R.string.app_name))
                options.put("description", getString(R.string.app_tag_line))
                options.put("order_id", orderId)
                options.put("currency", currency)
                options.put("amount", "" + razorpayAmount)
                options.put("prefill.email", email)
                options.put("prefill.contact", contact)
                options.put("prefill.method", prefillMethod)
                // Razorpay may retry a failed attempt up to 4 times before reporting an error.
                val retryOptions = JSONObject()
                retryOptions.put("enabled", true)
                retryOptions.put("max_count", 4)
                options.put("retry", retryOptions)
                checkout.open(this, options)
            } catch (e: Exception) {
                Logger.writeLog(TAG, "Error in starting Razorpay Checkout " + e.message)
            }
        }
    }

    /**
     * Confirms a Paytm transaction. It fills the order id and the response CHECKSUMHASH into the
     * postback template, converts the response to a map and posts it. The result arrives on
     * paymentConfirmationResult through paymentStatusObserver. orderId and the checksum must both
     * be present.
     */
    fun handlePaytmResponse(data: Bundle?) {
        Logger.writeLog(TAG, "payTm transaction response")
        if (loadingDialog != null && !loadingDialog!!.isShowing()) {
            loadingDialog!!.show()
        }
        val checksumHash = data?.getString("CHECKSUMHASH")
        var dataMap: HashMap<String, String>? = null
        try {
            dataMap = Utils.bundleToMap(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        orderPostbackUrl = orderPostbackUrl?.replace("{0}", orderId!!)
        orderPostbackUrl = orderPostbackUrl?.replace("{1}", checksumHash!!)
        // If the bundle cannot be converted, no confirmation is sent and the loader shown above
        // stays visible.
        if (dataMap != null) {
            Logger.writeLog(TAG, "confirmOrderByPayTm orderPostbackUrl:$orderPostbackUrl")
            apiViewModel.payTmConfirmation(orderPostbackUrl!!, dataMap)
            // LiveData ignores a second observe call with the same owner and observer, so repeated
            // payments do not register paymentStatusObserver twice.
            apiViewModel.paymentConfirmationResult.observe(this, paymentStatusObserver)
        }
    }

    /**
     * Gem purchases use the gem confirmation endpoint with an empty URL as fallback. Everything
     * else needs orderPostbackUrl to be non-null.
     */
    fun confirmPayment() {
        Logger.writeLog(TAG, "confirmOrderByRazorPay orderPostbackUrl:$orderPostbackUrl")
        if (isGemsFlow) {
            apiViewModel.razorPayConfirmationForGem(orderPostbackUrl ?: "")
        } else {
            apiViewModel.razorPayConfirmation(orderPostbackUrl!!)
        }
        // Both confirmations post to paymentConfirmationResult.
        apiViewModel.paymentConfirmationResult.observe(this, paymentStatusObserver)
    }

    /**
     * Handles only the Paytm request code with data. A user cancel from the SDK just dismisses the
     * loader. Any other response is parsed and confirmed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == paytmRequestCode && data != null) {
            val merchantMessage = data.getStringExtra("nativeSdkForMerchantMessage")
            val response = data.getStringExtra("response")
            Logger.writeLog(TAG, "onActivityResult: merchantMsg: $merchantMessage, response: $response")
            if (merchantMessage == "onBackPressedCancelTransaction") {
                loadingDialog?.dismiss()
                return
            }
            // If jsonToBundle throws something other than JSONException, result becomes Unit. The
            // cast below then throws, which the second catch handles by dismissing the loader.
            val result: Any? = try {
                jsonToBundle(response)
            } catch (e: Exception) {
                loadingDialog?.dismiss()
                e.printStackTrace()
                Unit
            }
            try {
                handlePaytmResponse(result as Bundle?)
            } catch (e: Exception) {
                loadingDialog?.dismiss()
                e.printStackTrace()
            }
        }
    }

    /**
     * Razorpay success. The order id is put into the postback template, the loader shown, cached
     * offer entry 3 cleared and the payment confirmed with the server. The "Screen_name"
     * preference is then emptied. Any exception here is only logged.
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        try {
            Logger.writeLog(TAG, "Razorpay_Payment_Status: Successful:$razorpayPaymentID")
            Logger.writeLog(TAG, "orderPostbackUrl:$orderPostbackUrl")
            orderPostbackUrl = orderPostbackUrl!!.replace("{0}", orderId!!)
            if (!loadingDialog!!.isShowing()) {
                loadingDialog!!.show()
            }
            val offerCache: OfferHashMap = UtilsKotlin.offerCache
            if (offerCache[3] != null) {
                offerCache[3] = null
            }
            confirmPayment()
            AppPref.putStringPref(this, "Screen_name", "")
        } catch (e: Exception) {
            Logger.writeLog(TAG, "Razorpay_Payment_Status: Exception in onPaymentSuccess " + e.message)
        }
    }

    /**
     * Razorpay failure. The gateway's error description is shown in the failure dialog; a
     * description of "undefined" becomes a generic refund message. A null response shows nothing.
     * Parsing errors dismiss the loader and show the generic message.
     */
    override fun onPaymentError(errorCode: Int, response: String?) {
        try {
            val title = resources.getString(R.string.payment_failed_title)
            Logger.writeLog(TAG, "Razorpay_Payment_Status: failed:$errorCode:$response")
            if (response != null) {
                val error = JSONObject(response).optJSONObject("error")
                val message = if (error?.getString("description").toString() == "undefined") {
                    getString(R.string.str_payment_failed_refund)
                } else {
                    error?.getString("description").toString()
                }
                showPaymentResultDialog(title, message, false, "", "", "RazorPay")
            }
        } catch (e: Exception) {
            Logger.writeLog(TAG, "Razorpay_Payment_Status: Exception in onPaymentError " + e.message)
            loadingDialog?.dismiss()
            showPaymentResultDialog(resources.getString(R.string.payment_failed_title), getString(R.string.str_payment_failed_refund), false, "", "", "RazorPay")
        }
    }

    /**
     * After success, goes either to the main screen's wallet tab or to the wallet screen with the
     * order context. CLEAR_TOP removes activities above the target, and this one finishes.
     */
    fun openNextScreen() {
        if (cleverTapTracking != null) {
            CleverTapTrackingEvent.trackBackFromCheckout(this, "Success")
        }
        val i: Intent
        if (openWalletFragment) {
            i = Intent(this, MainActivity::class.java).putExtra("wallet_frag", 2)
        } else {
            i = Intent(this, WalletActivityNewUI::class.java).putExtra("from_navigation", fromNavigation).putExtra("psy_model", Gson().toJson(psyItem))
                .putExtra("insu_tit", insuranceTitle)
                .putExtra("insu_desc", insuranceDesc)
                .putExtra("operation_type", opertionType)
                .putExtra("extra_from_navigation_for_razorpay", FromNavigation.FromRazorPayToWallet.value!!.toInt())
                .putExtra("extra_razorpay_status", 4000)
                .putExtra(Constants.EXTRA_DEALS, Gson().toJson(deals))
        }
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(i)
        finish()
    }

    /**
     * Returns the order id and the current time to the caller. The code is 400 after a failure and
     * 100 otherwise.
     */
    fun finishWithOrderResult() {
        val intent = Intent().putExtra("orderId", orderId)
            .putExtra("orderDate", Calendar.getInstance().timeInMillis)
        if (isResultFailed) {
            setResult(400, intent)
        } else {
            setResult(100, intent)
        }
        finish()
    }

    /**
     * Builds the tracking query string and makes sure it starts with "?". For example "a=1"
     * becomes "?a=1". An empty result, or an exception, gives "".
     */
    fun userParamsForPayment(): String {
        var param = ""
        try {
            param = UtilsKotlin.appendXBaseParam(referInfoAndTracking.getQueryParam())
            if (param.isNotEmpty() && param[0] != '?') {
                param = "?$param"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return param
    }

    /**
     * Final step for every gateway. It builds the result dialog, records and tracks the payment,
     * and then shows the dialog or navigates away. Successful puja and gem purchases skip the
     * dialog: gems go to the summary screen or store the order for the live session, and puja
     * returns RESULT_OK or stores the order the same way.
     */
    fun showPaymentResultDialog(msg: String, response: String, isSuccess: Boolean, appendInfo: String, utmContent: String, gateway: String) {
        val builder = AlertDialog.Builder(apiViewModel.context)
        val view = layoutInflater.inflate(R.layout.checkout_payment_success, null)
        builder.setView(view)
        val dialog = builder.create()
        // Keeps the soft keyboard hidden while the result dialog is up.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val title = view.findViewById<TextView>(R.id.titleTv)
        val description = view.findViewById<TextView>(R.id.messageTv)
        val image = view.findViewById<ImageView>(R.id.iconImage)
        val date = view.findViewById<TextView>(R.id.dateTv)
        val order = view.findViewById<TextView>(R.id.orderTv)
        val note = view.findViewById<TextView>(R.id.noteSupport)
        val lotti_gift_box = view.findViewById<LottieAnimationView>(R.id.lotti_gift_box)
        val ll_free_min_unlocked = view.findViewById<LinearLayout>(R.id.ll_free_min_unlocked)
        val tv_connect_astro_msg = view.findViewById<TextView>(R.id.tv_connect_astro_msg)
        val tv_connect_astro_top_pur = view.findViewById<TextView>(R.id.tv_connect_astro_top_pur)
        val dialog_container = view.findViewById<LinearLayout>(R.id.dialog_container)
        val ok = view.findViewById<TextView>(R.id.ok)

        title.text = msg

        if (deals != null) {
            // Make the "my deals" part of the message clickable
            description.isClickable = true
            description.movementMethod = LinkMovementMethod.getInstance()
            // The span covers only the first occurrence of the "my deals" text. If the message
            // lacks it, the text stays plain.
            val mainMsgStr = StringUtils.fromHtml(response).toString()
            val mainMsg = resources.getString(R.string.my_deals)
            val mainSp = SpannableString(mainMsgStr)
            val index0 = mainSp.indexOf(mainMsg, startIndex = 0, ignoreCase = false)
            if (index0 > -1) {
                mainSp.setSpan(MyDealsSpan(this), index0, mainMsg.length + index0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            description.setText(mainSp, TextView.BufferType.SPANNABLE)
        } else {
            description.text = StringUtils.fromHtml(response)
        }

        // Date and order lines appear only when utmContent is given. The date uses the dd/MM/yyyy
        // hh:mm:ss aa pattern with the English locale.
        if (utmContent.length > 0) {
            val currentTime = Calendar.getInstance().time
            val currentDate = SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.ENGLISH).format(currentTime)
            date.text = StringUtils.fromHtml(getString(R.string.payment_date, currentDate))
            order.text = StringUtils.fromHtml(getString(R.string.payment_order, orderId))
        } else {
            date.visibility = View.GONE
            order.visibility = View.GONE
        }

        try {
            if (deals != null) {
                StringUtils.setSupportText(this, note, getString(R.string.note_support_any_issue))
            } else {
                StringUtils.setSupportText(this, note, getString(R.string.note_support))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isSuccess) {
            lotti_gift_box.visibility = View.VISIBLE
            image.visibility = View.GONE
            dialog_container.setPadding(0, resources.getDimension(R.dimen._72sdp).toInt(), 0, 0)
            val expertName = psyItem?.edn ?: ""
            val offerMinutes = sharedPrefUtil.getGenericInt("ofrmin_from_operation")
            UtilsKotlin.updateFreeMinutesUi(this, ll_free_min_unlocked, description, tv_connect_astro_msg, tv_connect_astro_top_pur, expertName, opertionType, offerMinutes)
            image.setImageResource(R.drawable.ic_success)
            date.visibility = View.VISIBLE
            order.visibility = View.VISIBLE

            try {
                // The added amount joins the running totals before recording. The last argument
                // tells recordPayment whether this was a deal, puja or gem purchase rather than a
                // plain recharge.
                walletBalanceAdded = walletBalanceAdded?.plus(addedAmount.toFloat())
                walletTotalAdded = walletTotalAdded?.plus(addedAmount)
                Utils.recordPayment(sharedPrefUtil, walletBalanceAdded!!, walletTotalAdded!!, deals != null || cartItemQuery != null || gemsCartDetails != null)
                if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                    val grossAmount = if (isGemsFlow) gemsCartDetails?.grossAmount ?: 0.0 else cartItemQuery?.amount ?: 0.0
                    Utils.cutWalletBalance(payableAmount, grossAmount)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // With network, the wallet is refreshed without a transaction. The shared
            // ApiViewModel's result goes to refreshObserver.
            try {
                if (isNetworkAvailable(this)) {
                    val refreshViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
                    refreshViewModel.activity = this
                    refreshViewModel.context = this
                    refreshViewModel.walletRefreshWithoutTxn()
                    refreshViewModel.walletRefreshResult.observe(this, refreshObserver)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            trackPaymentEvent(apiViewModel, "Payment_Finish", "$utmContent $orderId", appendInfo, gateway, true)
            try {
                // Moves the device from the "needs recharge" messaging topic to the "recharged"
                // one.
                FirebaseMessaging.getInstance().subscribeToTopic("Wallet_Recharged")
                FirebaseMessaging.getInstance().unsubscribeFromTopic("Need_To_Wallet_Recharge")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                Logger.writeLog(TAG, "Action: Payment_Finish, $utmContent, $orderId, $appendInfo")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isRepaymentOffer) {
                sharedPrefUtil.saveGenericBoolean("repayment_offer_do_not_show_again", true)
                isRepaymentOffer = false
            }
            // Puja and gem successes replace the dialog texts with the booking wording. In
            // practice the navigation below skips showing it.
            if (fromNavigation == FromNavigation.FromBookPujaDetails.value || fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                title.text = getString(if (isGemsFlow) R.string.order_placed_successfully else R.string.puja_book)
                description.visibility = View.GONE
                lotti_gift_box.visibility = View.VISIBLE
                image.visibility = View.GONE
                note.text = StringUtils.fromHtml(getString(R.string.puja_payment_succ))
                ok.text = getString(R.string.str_continue)
            }
        } else {
            lotti_gift_box.visibility = View.GONE
            image.visibility = View.VISIBLE
            image.setImageResource(R.drawable.ic_failed)
            date.visibility = View.GONE
            order.visibility = View.GONE
            trackPaymentEvent(apiViewModel, "Payment_failed", "$utmContent $orderId", "", gateway, false)

            val pVm = planViewModel
            // The plan label uses the saved currency code. Without a plan it is null, and an empty
            // string is sent instead.
            val activityData = if (pVm != null) TarotUtils.buildPlanLabel(pVm, SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE")) else null

            if (cleverTapTracking != null) {
                cleverTapTracking!!.trackPaymentFailed(
                    this,
                    response,
                    paymentMethodId,
                    isCouponApplied,
                    planViewModel?.name ?: "NA",
                    planViewModel?.id ?: 0,
                    planViewModel?.price?.toDouble() ?: 0.0,
                    payableAmount,
                    paymentType,
                    activityData ?: "",
                    referInfoAndTracking
                )
            }

            try {
                Logger.writeLog(TAG, "Action: Payment_failed, $utmContent, $orderId")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (!isSuccess) {
            planViewModel?.amount
        }
        // Purchase tracking prefers the explicitly tracked amounts, then the plan price and total,
        // then the wallet running totals, then 0.0.
        val purchaseAmount = trackedAmount ?: planViewModel?.price?.toDouble() ?: walletTotalAdded ?: walletBalanceAdded?.toDouble() ?: 0.0
        val purchaseTotal = trackedTotal ?: planViewModel?.total?.toDouble() ?: walletTotalAdded ?: walletBalanceAdded?.toDouble() ?: 0.0
        eventTracking.trackPurchase(this, eventOrderId, orderId ?: "", purchaseAmount, gateway, isSuccess, purchaseTotal)

        // The OK button's listener receives the dialog, the outcome and this activity.
        ok.setOnClickListener(CheckoutDialogClickListener(dialog, isSuccess, this))
        try {
            // The loader from the payment request is dismissed here on every outcome. A failure to
            // dismiss is only printed.
            loadingDialog!!.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The dialog is shown for every failure and for successes outside the puja and gem
            // flows.
            if (fromNavigation != FromNavigation.FromBookPujaDetails.value || !isSuccess) {
                if (fromNavigation != FromNavigation.FromGemsCartCheck.value || !isSuccess) {
                    dialog.show()
                } else {
                    // Gem success clears the stored cart id. Outside chat and calls it opens the
                    // summary screen; inside them it stores the order id in preferences for the
                    // session.
                    sendGemCleverTapEvent()
                    UtilsKotlin.clearCartId(this)
                    if (!isFromChat && !isFromVideoCall && !isFromAudioCall) {
                        startActivity(Intent(this, SummaryActivity::class.java)
                            .putExtra("orderId", orderId)
                            .putExtra("isFromPayment", true)
                            .putExtra("cartId", cartId)
                        )
                    } else {
                        sharedPrefUtil.saveGenericBoolean(if (isFromChat) "IS_GEMS_PURCHASED_FROM_CHAT" else "IS_GEMS_PURCHASED_FROM_VIDEO", true)
                        sharedPrefUtil.saveGenericString("PURCHASED_GEMS_ORDER_ID", orderId ?: "")
                    }
                    finish()
                }
            } else {
                // Puja success outside chat and video returns the order id to the caller. Inside
                // them it stores the order, the sankalap detail and the VIP flag in preferences.
                if (!isFromChat && !isFromVideoCall) {
                    val i = Intent()
                    i.putExtra("ORDER_ID", orderId)
                    setResult(RESULT_OK, i)
                    finish()
                } else {
                    sharedPrefUtil.saveGenericBoolean(if (isFromChat) "IS_PUJA_PURCHASED_FROM_CHAT" else "IS_PUJA_PURCHASED_FROM_VIDEO", true)
                    sharedPrefUtil.saveGenericString("PURCHASED_PUJA_ORDER_ID", orderId ?: "")
                    sharedPrefUtil.saveGenericString("DETAIL_FOR_SANKALAP", sankalapDetail)
                    sharedPrefUtil.saveGenericBoolean("isFromVipPuja", isVipPuja)
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Validates a promo code against the given plan id with the current custom amount. The result
     * arrives on applyOfferResult through promoOfferObserver. Any exception is only printed, and
     * the loader shown here is not dismissed in that case.
     */
    fun applyOffer(planId: Long, offerCode: String) {
        try {
            val specs = userParamsForPayment()
            Logger.writeLog(TAG, "userParamsForPayment: $specs")
            loadingDialog?.show()
            val offerApply = OfferApply(planId, offerCode, specs, getCustomAmount())
            val offerViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
            offerViewModel.activity = this
            offerViewModel.context = this
            offerViewModel.applyOffer(offerApply)
            offerViewModel.applyOfferResult.observe(this, promoOfferObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike applyOffer, this validates against the wallet plan id only and sends no custom
     * amount. title, message and amount are those of the success dialog shown when no repayment
     * offer comes back.
     */
    fun checkPromoCode(offerCode: String, title: String, message: String, amount: String) {
        loadingDialog?.show()
        // Uses an authenticated Retrofit client directly rather than ApiViewModel. The outcome
        // therefore goes to CheckoutPromoCodeCallback, not to an observer.
        val apiInterface = RetrofitFactory.createAuthRetrofit(this).create(ApiInterface::class.java)
        val offerPlanId = planViewModel?.id ?: 0
        val params = userParamsForPayment()
        apiInterface.applyWalletOfferCall(OfferApply(offerPlanId.toLong(), offerCode, params))
            .enqueue(CheckoutPromoCodeCallback(this, title, message, amount))
    }

    /**
     * True whenever the plan discount is anything other than exactly 0.0, including null.
     * Otherwise it is true only for a positive cashback amount.
     */
    fun hasPlanDiscount(): Boolean {
        val cashback = planViewModel?.cashbackAmount ?: 0.0
        if (planViewModel?.discount != 0.0) {
            return true
        }
        return cashback > 0.0
    }

    /**
     * True whenever the plan discount is anything other than exactly 0.0, including null.
     * Otherwise it is true only for a positive coupon discount.
     */
    fun hasCouponDiscount(): Boolean {
        val discount = couponDetail?.discount ?: 0.0
        if (planViewModel?.discount != 0.0) {
            return true
        }
        return discount > 0.0
    }

    /**
     * Reports payment initialisation with the gateway, coupon state, plan id (empty without one),
     * plan price, payableAmount and payment type. It runs only when the tracker exists.
     */
    fun trackCleverTapCheckout() {
        val planIdLabel: String = if (planViewModel != null && planViewModel!!.id != null) {
            planViewModel?.id.toString()
        } else {
            ""
        }
        val plan = planViewModel
        val activityData = if (plan != null) {
            TarotUtils.buildPlanLabel(plan, SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE"))
        } else {
            null
        }
        val tracking = cleverTapTracking
        if (tracking != null) {
            tracking.trackPaymentInitialized(
                this,
                paymentGateway,
                isCouponApplied,
                couponDetail?.couponCode,
                planIdLabel,
                planViewModel?.price?.toDouble() ?: 0.0,
                payableAmount,
                paymentType,
                activityData ?: "",
                referInfoAndTracking
            )
        }
    }

    /**
     * Stores the tapped position. The gateway id and name are taken from the list only when it is
     * non-empty, so an empty list keeps the previous method.
     */
    override fun onItemSelected(position: Int) {
        selectedPaymentIndex = position
        if (gatewayPreferences.isNotEmpty()) {
            paymentMethodId = gatewayPreferences[selectedPaymentIndex].getGatewayId()
            paymentType = gatewayPreferences[selectedPaymentIndex].getGatewayName()
        }
    }

    /**
     * Enables the apply button only while the promo field holds non-blank text, and greys its
     * label otherwise.
     */
    private inner class PromoTextWatcher(private val context: CheckoutAllPayments) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable) {
            // Trimming drops spaces and control characters, so "  " disables the button while " A1
            // " enables it.
            val trim = editable.toString().trim { it <= ' ' }
            binding.btApplyPromo.isEnabled = trim.isNotEmpty()
            binding.btApplyPromo.setTextColor(ContextCompat.getColor(context,
                if (trim.isNotEmpty()) R.color.white else R.color.charcoal_grey
            ))
        }
    }
}
