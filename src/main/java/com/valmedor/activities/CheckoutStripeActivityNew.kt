/*
 * Runs a checkout screen that prices a recharge plan, a deal, a puja cart or a gems cart, lets the
 * user pick a payment gateway, and takes payment through Razorpay's Checkout or Stripe's
 * PaymentSheet. onCreate reads the intent extras into fields and binds one price flow:
 * bindPlanDetails, updatePriceDisplay, updatePriceUi or the inline deal branch. Each flow leaves
 * the amount to pay in walletBalance. Every pay action goes through checkNetworkAndPay,
 * fetchClientSecretIfOnline and loadConfigurations, which builds the selected gateway's request
 * and, once it succeeds, opens Razorpay or the payment sheet. Completion is read from the order's
 * payment node in Firebase through paymentListener, which confirms the order, refreshes the wallet
 * or shows the failure dialog. Chat extension entries also run a countdown in lifecycleScope and
 * watch the expert's pause status until onDestroy removes that listener.
 */
package com.valmedor.activities

import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.util.SharedSteps
import com.google.gson.Gson
import com.razorpay.PaymentResultListener
import com.stripe.android.paymentsheet.PaymentSheet
import com.valmedor.AppController
import com.valmedor.agora.helper.TinyDB
import com.valmedor.appsflyer.AppsFlyerTrackingEvent
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.CheckoutStripeNewBinding
import com.valmedor.model.enums.CouponOfferType
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.CouponDetail
import com.valmedor.model.response.CreateGemsCartResponseModel
import com.valmedor.model.response.Deals
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.puja.model.CartItemQueryModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.ui.PaymentMethodsAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.Window
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.JobIntentService
import androidx.lifecycle.Observer
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import com.valmedor.api.NetworkRepository
import com.valmedor.di.EventTracking
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.request.ClientSecretForPaymentGateway
import com.valmedor.model.request.OfferApply
import com.valmedor.model.request.PaymentIntentViewModel
import com.valmedor.model.request.SavedTxnNew
import com.valmedor.model.response.ClientSecretResponseForPaymentGateway
import com.valmedor.model.response.CutWalletResponse
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.rest.client.RetrofitFactory
import androidx.lifecycle.MutableLiveData
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.CustomTrackingEventServiceNew
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.viewmodel.CheckoutAllPaymentVIewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale
import javax.inject.Inject
import com.razorpay.Checkout
import com.valmedor.model.enums.PaymentMethods
import org.json.JSONObject
import android.content.Context
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.enums.RechargePlanType
import com.valmedor.model.enums.SubscriptionStatus
import com.valmedor.model.request.BuyPlanViewModelNew
import com.valmedor.model.request.CartClientSecretApiRequest
import com.valmedor.model.request.ClientSecretBillingAddress
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.util.LocaleHelper
import com.valmedor.util.isTestUser
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.messaging.FirebaseMessaging
import com.valmedor.util.UtilsKotlin
import java.text.SimpleDateFormat
import java.util.Calendar
import com.valmedor.valmedor.tarotutil.TarotUtils
import kotlin.math.roundToInt
import android.view.inputmethod.InputMethodManager
import com.valmedor.model.request.PujaPurchaseRequestModel
import com.valmedor.util.getAdjustedCurrentTimeMillis

/**
 * Checkout screen for Stripe and the other payment gateways.
 */
@AndroidEntryPoint
class CheckoutStripeActivityNew : Hilt_CheckoutStripeActivityNew(), View.OnClickListener,
    PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {

    // UI bindings
    lateinit var binding: CheckoutStripeNewBinding

    // View models
    lateinit var apiViewModel: ApiViewModel

    // Flow state
    var job: Job? = null

    /**
     * Read from the isFromVideoCall extra. With isFromChatActivity it decides whether a successful
     * puja payment returns RESULT_OK to the caller or saves purchase flags to preferences, and it
     * keeps the wallet promo layout hidden.
     */
    var isAutoRenew = false

    /**
     * Read from the applyCashbackToRechargePlansKey extra. When it is true, showCouponCashback
     * takes the plan's own discount for offer type 1, or its cashback for offer type 2, even when
     * currentStep is not 3.
     */
    var isCouponOffer = false

    /**
     * Set from the is_from_ai extra. registerExpertStatusListener and
     * unregisterExpertStatusListener then use the AI chat node, keyed by the stored invite_key and
     * room_id, instead of the expert's invite node.
     */
    @JvmField
    var isFromAi = false

    /**
     * When true, onCreate starts the countdown job, the wallet promo layout stays hidden, and a
     * successful puja payment saves IS_PUJA_PURCHASED_FROM_CHAT to preferences instead of
     * returning a result.
     */
    var isFromChatActivity = false

    /**
     * Only keeps the wallet promo layout hidden in the puja and gems flows.
     */
    var isFromAudioCall = false

    /**
     * Selects PujaTypeEnum.VIP rather than Group for pujaFor in the gateway 5 and 7 request. It is
     * also saved to preferences after a puja is bought from chat or video.
     */
    var isFromVipPuja = false

    /**
     * Read from the is_wallet_frag extra. When it is true, handleBackNavigation opens MainActivity
     * with wallet_frag 2 instead of the wallet screen.
     */
    var isFromMainScreen = false

    /**
     * Read from the is_user_on_session extra; when it is true the wallet promo layout is not
     * shown.
     */
    var isGuestCheckout = false

    /**
     * Set whenever fromNavigation is FromGemsCartCheck. When it is true, getPayableAmount and the
     * puja wallet cut use the gems cart's gross amount instead of the puja cart amount, and the
     * success title reads order placed instead of puja booked.
     */
    var isGemsCart = false

    /**
     * Read in three places: onDestroy lowers the chat extension failure counter, finishWithResult
     * returns 400 rather than 100, and the menu click labels its back event Failed.
     */
    var isPaymentFailed = false

    /**
     * Copied from the plan's isReplaced flag. When it is true, bindPlanDetails never enters the
     * coupon branch; it marks the coupon as applied and shows the get_hundred_des message instead.
     */
    @JvmField var hasPlanDiscount: Boolean = false

    /**
     * Starts as the stored wallet_balance preference. The puja and gems price methods and
     * getPayableAmount subtract it from the cart amount when the wallet checkbox is checked.
     * cutWalletLauncher sets it to 0 after a successful deduction.
     */
    var appliedCredit = 0f

    /**
     * Coupon id from the coupon_id extra. The gateway 5 and 7 request sends it unless a coupon is
     * applied with a code. The plan branch of loadConfigurations overwrites it with couponDetail's
     * id when an applied coupon matches the offer type.
     */
    var couponId = 0

    /**
     * Starts from the extra_coupon_offertype extra, but bindPlanDetails overwrites it from the
     * plan's offerType. loadConfigurations reads it to decide how coupon percentages and cashback
     * go into the buy-plan request.
     */
    @JvmField
    var couponOfferType: Int? = 0

    /**
     * Read from the NOTIFICATION_ACTION extra. The value 3 changes the offer rules:
     * bindPlanDetails forces offer type 1 when the plan has no cashback and then shows a plain
     * discount, and showCouponCashback takes the plan's own discount or cashback.
     */
    @JvmField
    var currentStep = 0

    /**
     * Coupon code from the coupon_code extra. When it is empty and no couponDetail was passed,
     * onCreate binds the plan without an offer. The plan branch of loadConfigurations may replace
     * it with couponDetail's code.
     */
    var couponCode: String? = null

    /**
     * For gateway id 7, paymentListener stores a masked card suffix or the gateway's text here;
     * the success dialog's autopay note shows it.
     */
    var lastPaymentId: String = ""

    /**
     * Passed to confirmWithStripe when the payment node reports success for a gateway whose id is
     * neither 5 nor 7.
     */
    var pendingPaymentMethod: String = ""

    /**
     * In the chat extension flow, handleBackNavigation checks this to choose between finishing and
     * returning to the wallet screen. showPaymentFailedDialog sets it back to false.
     */
    var isPaymentInProgress = false

    /**
     * Position in gatewayPreferences of the chosen gateway, set by onItemSelected.
     * startRazorpayPayment and the purchase and failure tracking read gatewayPreferences at this
     * index, so the list must hold an entry there.
     */
    var selectedGatewayIndex = 0

    // Identifiers
    var cartPlanId = 0

    /**
     * Plan id for the gems cart, read from the CartPlanId extra; cartPlanId, from the PlanId
     * extra, plays the same role for the puja cart. Each replaces the plan id in requests and in
     * promo applying for its flow.
     */
    var cartPlanId2 = 0

    /**
     * Expert id from the ExpertId extra; resolveItemType prefers it over the item's eid whenever
     * it is not 0.
     */
    var expertId = 0

    /**
     * Value of a FromNavigation entry that picks the flow: the price binding in onCreate, the
     * request built in loadConfigurations, the pay button rules, what the success dialog does and
     * where back navigation goes.
     */
    var fromNavigation = 0

    /**
     * An OperationType value. It picks the invite key and Firebase path for the expert listener,
     * the session key sent as trxid, and which of the item's rates becomes the override price.
     */
    var operationType: Int = OperationType.NONE.value

    /**
     * Read from the detailForSankalpKey extra, or "" when absent; saved as DETAIL_FOR_SANKALAP
     * after a puja is bought from chat or video.
     */
    var offerCode: String? = null

    // Models
    var accountViewModel: AccountViewModel? = null

    /**
     * Coupon passed in as JSON. bindPlanDetails reads its discount, and loadConfigurations reads
     * its id, code and discount. checkPromoCodeOffer replaces it, or clears it when the response
     * has no body.
     */
    @JvmField
    var couponDetail: CouponDetail? = null

    /**
     * A non-null deal takes priority over every other price flow, both in onCreate and in
     * loadConfigurations. It also makes the success dialog turn the My Deals text into a link.
     */
    var deals: Deals? = null

    /**
     * Expert model from the psy_model extra. Its eid is the fallback expert id, its rates supply
     * override prices, and its edn and ifree feed the free-minutes part of the success dialog.
     */
    var item: Items? = null

    /**
     * Recharge plan from the extra_planviewmodel extra; the repayment offer dialog can replace it
     * before paying. bindPlanDetails and the plan branch of loadConfigurations read it with !!, so
     * those paths need it present.
     */
    @JvmField
    var planViewModel: PlanViewModel? = null

    /**
     * Gems cart from the CART_DETAILS extra. It supplies the gross, tax, discount, shipping and
     * net amounts and the cart id.
     */
    var gemsCartResponse: CreateGemsCartResponseModel? = null

    /**
     * Puja cart item from the puja_payment_detail extra. It supplies the amount, tax percent, tax
     * amount, puja type, and the cart item id that is sent as trxid.
     */
    var cartItem: CartItemQueryModel? = null

    // UI helpers
    var loadingDialog: LoadingDialog? = null

    /**
     * Built in onCreate over the gatewayPreferences list object itself, with this activity as item
     * listener, so a selection arrives in onItemSelected.
     */
    var paymentMethodsAdapter: PaymentMethodsAdapter? = null

        /**
         * Created in onCreate because PaymentSheet registers an activity-result callback, which
         * Android accepts only before the activity starts. The outcome goes to
         * PaymentSheetResultListener.
         */
        lateinit var paymentSheet: PaymentSheet

    /**
     * The gateways the adapter shows. selectedGatewayIndex indexes this list, and onItemSelected
     * copies the chosen entry into checkoutViewModel.selectedGateway.
     */
    val gatewayPreferences = ArrayList<GatewayPreferencesData>()

    // Utilities
    var appsFlyerEvent: AppsFlyerTrackingEvent? = null

    /**
     * Null-checked before each tracking call made through it.
     */
    @JvmField var cleverTapEvent: CleverTapTrackingEvent? = null

    /**
     * Read once, in onCreate, for the is_payment_insufficient flag that lengthens the chat
     * countdown.
     */
    var tinyDb: TinyDB? = null

    // Other
    var insuranceDescription: String? = null

    /**
     * From the insu_tit extra. It is only passed back to the wallet screen, together with
     * insuranceDescription, on back navigation.
     */
    var insuranceTitle: String? = null

    /**
     * Holds the amount still to pay as the last price method computed it: the deal's
     * totalPayAmount, the plan price after discount plus tax, or the cart amount after applied
     * credit. The pay button shows it, the puja pay button checks it for > 0, and cart requests
     * send it as plan amount; cutWalletLauncher subtracts the applied credit from it.
     */
    @JvmField
    var walletBalance = 0.0

    /**
     * Read from the CURRENCY_ID preference. The value 1 selects the INR symbol and the code "IN"
     * in buy-plan requests; any other value selects the USD symbol and "US". It also picks the
     * gems cart purchase limit.
     */
    var currencyId = 0

    var sharedPrefUtil: SharedPrefUtil? = null

    /**
     * Hilt injects this during super.onCreate. getTrackingQuery reads its query parameters, and
     * the purchase tracking calls pass it on.
     */
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    /**
     * Returns the lateinit request built by the gateway 5 and 7 branch of loadConfigurations, so
     * calling it before that branch has run throws UninitializedPropertyAccessException. The
     * JvmName avoids a JVM signature clash with the getter Kotlin generates for the property of
     * the same name.
     */
    @JvmName("clientSecretForPaymentGatewayOf")
    fun getClientSecretForPaymentGateway(): ClientSecretForPaymentGateway {
        return clientSecretForPaymentGateway
    }

    /** The signed-in user's e-mail, or "" when no account is loaded. */
    @JvmName("accountEmail")
    fun getEmail(): String {
        // Unlike the email property further down, which falls back to the support address, this
        // returns "" when the account or its e-mail is missing. The JvmName avoids a clash with
        // that property's getEmail getter.
        return accountViewModel?.user?.email ?: ""
    }

    /** Pays only when the network is up; fetchClientSecretIfOnline checks it. */
    fun checkNetworkAndPay() {
        // Every pay path ends here: the pay button, the repayment offer's yes button, the
        // login-info observer and the subscription-card retry.
        fetchClientSecretIfOnline()
    }

    /** Sends a payment status event (name, description, payment id, gateway, success) to tracking. */
    fun trackPaymentStatusEvent(apiViewModel: ApiViewModel, eventName: String, desc: String?, paymentId: String?, gateway: String?, isSuccess: Boolean) {
        val model = com.valmedor.model.request.EventTrackModel()
        model.act = eventName
        model.utm_content = desc
        model.utm_context = paymentId
        model.mod = gateway
        model.st = if (isSuccess) "success" else "failed"
        apiViewModel.trackingEvent(model)
    }

    /** Answer of a wallet deduction for this checkout; cutWalletLauncher applies it. */
    val cutWalletLiveData = MutableLiveData<CutWalletResponse?>()

    /**
     * Applies a wallet deduction result; only status code 1 changes anything. The credit leaves
     * walletBalance and appliedCredit drops to 0, so walletBalance 500 with appliedCredit 200
     * becomes 300. amount is reset to the checkout view model's plan amount, and the returned main
     * money is shown and stored.
     */
    val cutWalletLauncher = Observer<CutWalletResponse?> { cutWalletResponse ->

        cutWalletResponse?.let {
            if (it.statusCode == 1L) {
                walletBalance -= appliedCredit.toDouble()
                appliedCredit = 0f
                amount = checkoutViewModel.planViewModel?.amount?.toDouble() ?: 0.0
                binding.walletAmount.text = it.mainmoney.toString()
                // Stored under wallet_balance, the same preference onCreate reads into
                // appliedCredit, so the next checkout offers the new balance.
                AppPref.save(this, "wallet_balance", it.mainmoney.toFloat())
                binding.totalPriceValue.text = StringUtils.formatCurrency(this, currencyId, "" + amount)
                // When nothing is left to pay, the wallet text is hidden; otherwise the payments
                // section is shown so the rest can be paid.
                if (amount <= 0) {
                    binding.walletAmountText.visibility = View.GONE
                } else {
                    binding.walletDivider.visibility = View.GONE
                    binding.paymentsLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    // The wallet refreshed after a payment is recorded in the payment log, with the plan it was
    // recharged for.
    val balanceObserver = Observer<Any?> { response ->
        response?.let {
            AppController.getInstance().logger.writeLog(
                TAG,
                "balance after recharge of " + checkoutViewModel.planViewModel.toString() + ": " + it
            )
        }
    }

    /**
     * super.onCreate must run first because Hilt injects referInfoAndTracking and eventTracking
     * there. After that the layout is bound, extras are read into fields, listeners, the gateway
     * list and the PaymentSheet are set up, one price flow is bound, and the observers are
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.getInstance().currentComponentActivity = this
        binding = DataBindingUtil.setContentView(this, R.layout.checkout_stripe_new)

        // Without stored login info accountViewModel stays null, so getEmail returns "" and the
        // display name sent to gateways is "".
        val loginInfo = AppPref.getStringPref(this, "login_info")
        if (!loginInfo.isNullOrEmpty()) {
            accountViewModel = SharedSteps.fromJson(AccountViewModel::class.java, loginInfo)
        }

        appsFlyerEvent = AppsFlyerTrackingEvent(this)
        cleverTapEvent = CleverTapTrackingEvent(this)
        sharedPrefUtil = SharedPrefUtil(this)
        currencyId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0)
        tinyDb = TinyDB(this)
        // The stored wallet balance becomes the credit the user can apply; the wallet checkbox
        // decides whether it is subtracted.
        appliedCredit = AppPref.getFloatPref(this, "wallet_balance")

        // Retrieve intent data
        isFromAi = intent.getBooleanExtra("is_from_ai", false)
        // Gson returns null for a null JSON string, so every missing extra leaves its field null.
        // Which of deals, cartItem, gemsCartResponse and couponDetail are set, together with
        // fromNavigation, selects the price flow further down.
        planViewModel = Gson().fromJson(intent.getStringExtra("extra_planviewmodel"), PlanViewModel::class.java)
        couponDetail = Gson().fromJson(intent.getStringExtra("extra_coupondetail"), CouponDetail::class.java)
        couponOfferType = intent.getIntExtra("extra_coupon_offertype", CouponOfferType.NONE.value)
        fromNavigation = intent.getIntExtra("from_navigation", 0)
        item = Gson().fromJson(intent.getStringExtra("psy_model"), Items::class.java)
        deals = Gson().fromJson(intent.getStringExtra(Constants.dealDataModelKey), Deals::class.java)

        cartItem = Gson().fromJson(intent.getStringExtra("puja_payment_detail"), CartItemQueryModel::class.java)
        gemsCartResponse = Gson().fromJson(intent.getStringExtra("CART_DETAILS"), CreateGemsCartResponseModel::class.java)
        insuranceTitle = intent.getStringExtra("insu_tit")
        insuranceDescription = intent.getStringExtra("insu_desc")
        operationType = intent.getIntExtra("extra_operation_type", OperationType.NONE.value)
        currentStep = intent.getIntExtra("NOTIFICATION_ACTION", 0)
        isFromMainScreen = intent.getBooleanExtra("is_wallet_frag", false)
        expertId = intent.getIntExtra("ExpertId", 0)
        isFromVipPuja = intent.getBooleanExtra("isFromVipPuja", false)
        isFromChatActivity = intent.getBooleanExtra("isFromChatActivity", false)
        isFromAudioCall = intent.getBooleanExtra("isFromAudioCall", false)
        isAutoRenew = intent.getBooleanExtra("isFromVideoCall", false)
        cartPlanId = intent.getIntExtra("PlanId", 0)
        cartPlanId2 = intent.getIntExtra("CartPlanId", 0)
        offerCode = intent.getStringExtra(Constants.detailForSankalpKey) ?: ""
        isGuestCheckout = intent.getBooleanExtra("is_user_on_session", false)
        couponId = intent.getIntExtra("coupon_id", 0)
        couponCode = intent.getStringExtra("coupon_code")
        isCouponOffer = intent.getBooleanExtra(Constants.applyCashbackToRechargePlansKey, false)

        // Both the chat activity entry and the chat extension entry run a countdown. It runs in
        // lifecycleScope, which cancels the job when the activity is destroyed.
        if (isFromChatActivity || fromNavigation == FromNavigation.FromChatExtension.value) {
            // A payment that already ran short gets a longer countdown
            val countdown = if (tinyDb?.getBoolean("is_payment_insufficient") == true) {
                Constants.chatAutoCharge + 10
            } else {
                Constants.graceSeconds
            }
            // pauseTimerTask is a suspend function that gets this activity and the countdown as a
            // Long. job keeps the handle so handleBackNavigation can cancel it.
            job = lifecycleScope.launch { pauseTimerTask(this@CheckoutStripeActivityNew, countdown.toLong()) }

            // Only the chat extension entry watches the expert's pause status. The invite key
            // follows the operation type (video_invite_key, audio_invite_key or invite_key), and
            // onDestroy chooses the same key to remove the listener. With no expert id and no item
            // eid nothing is registered.
            if (fromNavigation == FromNavigation.FromChatExtension.value) {
                when (operationType) {
                    OperationType.VIDEOCALL.value -> {
                        resolveItemType()?.let { registerExpertStatusListener(it, AppPref.getStringPref(this, "video_invite_key")) }
                    }
                    OperationType.AUDIOCALL.value -> {
                        resolveItemType()?.let { registerExpertStatusListener(it, AppPref.getStringPref(this, "audio_invite_key")) }
                    }
                    else -> {
                        resolveItemType()?.let { registerExpertStatusListener(it, AppPref.getStringPref(this, "invite_key")) }
                    }
                }
            }
        }

        hasPlanDiscount = planViewModel?.isReplaced ?: false
        // apiViewModel gets this activity for its calls. ViewModelProvider returns this same
        // instance later in showPaymentResultDialog.
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.activity = this
        loadingDialog = LoadingDialog(this)

        // Initialize views and listeners
        binding.couponAppliedManualLayout.setOnClickListener(this)
        // onClick tells these apart by view id.
        binding.finalPriceLabel.setOnClickListener(this)
        binding.shippingLayout.setOnClickListener(this)
        binding.shippingLayout.setOnClickListener(this)
        binding.applyPromoButton.setOnClickListener(this)
        binding.walletIcon.setOnClickListener(this)

        // ButtonToggleTextWatcher gets this activity and watches the promo code field.
        val textWatcher: TextWatcher = ButtonToggleTextWatcher(this)
        binding.promoCodeEdit.addTextChangedListener(textWatcher)

        // Initialize RecyclerView
        paymentMethodsAdapter = PaymentMethodsAdapter(this, gatewayPreferences, this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.paymentMethodsList.setLayoutManager(layoutManager)
        // The adapter holds the gatewayPreferences list object itself, so entries added to that
        // list show up once the adapter is notified.
        binding.paymentMethodsList.setAdapter(paymentMethodsAdapter)

        // Initialize PaymentSheet
        paymentSheet = PaymentSheet(this, PaymentSheetResultListener(this))

        // The branches are checked in order, so a deal wins over a puja or gems cart, and those
        // win over coupon binding. Each branch sets walletBalance to the amount to pay.
        if (deals != null) {
            binding.contentLayout.visibility = View.GONE
            binding.couponAppliedLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
            binding.planNameLabel.text = resources.getString(R.string.deal_price)

            // Missing deal numbers count as 0. The tax percent stays nullable, and a null tax
            // percent hides the tax section.
            val totalChargeableRate = deals?.totalChargableRate ?: 0.0
            val taxPercent = deals?.taxPer
            val discountPercent = deals?.discount ?: 0
            val discountPrice = deals?.discountAmount ?: 0.0
            val price = StringUtils.formatPrice(this, discountPrice)

            val totalFormatted = StringUtils.formatAmount(totalChargeableRate)
            val currencyFormatted = StringUtils.addCurrencySymbol(this, currencyId, "" + totalFormatted)
            binding.totalLabel.text = currencyFormatted


            val showPer = "${getString(R.string.discount)} (${discountPercent}%)"
            binding.discountValue.text = showPer
            val discountFinalPrice = StringUtils.addCurrencySymbol(this, currencyId, "" + price)
            binding.discountAmount.text = discountFinalPrice

            binding.planPriceValue.visibility = View.VISIBLE

            // With a discount amount the offer text reads percent, then amount. For example,
            // discount 10 and price "50" give "10% (" followed by the currency-formatted "50)",
            // because the closing bracket is part of the string passed to addCurrencySymbol.
            if (price != "0" && price != null) {
                val formattedDiscountAmount = StringUtils.addCurrencySymbol(this, currencyId, "$price)")
                val finalDiscount = "${discountPercent}%" + " ($formattedDiscountAmount"
                binding.planPriceValue.setText(StringUtils.fromHtml(resources.getString(R.string.offertext_discount_deals, finalDiscount)))
            } else {
                binding.planPriceValue.setText(StringUtils.fromHtml(resources.getString(R.string.offertext_discount_deals, "${discountPercent}%")))
            }

            // The tax section, paymentsLayout with its divider, is shown only for a positive tax
            // percent.
            if (taxPercent != null && taxPercent > 0.0) {
                binding.paymentsLayout.visibility = View.VISIBLE
                binding.taxDivider2.visibility = View.VISIBLE
            } else {
                binding.paymentsLayout.visibility = View.GONE
                binding.taxDivider2.visibility = View.GONE
            }

            // For a deal, the amount to pay is taken from the deal as it is, not computed from
            // price and tax.
            walletBalance = deals?.totalPayAmount ?: 0.0

            binding.offerDescription.text = StringUtils.addCurrencySymbol(this, currencyId, "" + StringUtils.formatAmount(deals?.taxAmount))
            binding.termsText.text = StringUtils.addCurrencySymbol(this, currencyId, "" + StringUtils.formatAmount(walletBalance))
            binding.gstAmount.text = resources.getString(R.string.pay_now_with_price, StringUtils.addCurrencySymbol(this, currencyId, "" + StringUtils.formatAmount(walletBalance)))

            // The terms text is set for every culture except HI_IN; a failure while setting it is
            // printed and ignored.
            val cultureCode = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
            if (cultureCode != Culture.HI_IN.value) {
                try {
                    StringUtils.setTermsText(this, binding.paymentTerms, resources.getString(R.string.payment_privacy1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
            // The puja and gems flows start with the wallet credit not subtracted.
            updatePriceDisplay(false)
        } else if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
            isGemsCart = true
            updatePriceUi(false)
        } else if (couponDetail != null) {
            if (couponDetail!!.couponCode != null) {
                bindPlanDetails(true, false, false)
            } else {
                bindPlanDetails(false, false, false)
            }
        } else if (TextUtils.isEmpty(couponCode)) {
            bindPlanDetails(false, false, false)
        } else {
            bindPlanDetails(true, false, false)
        }

        // Show wallet related views
        if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
            // Wallet rows exist only in the puja and gems flows. The balance text shows
            // appliedCredit, and the promo layout appears only for a nonzero credit outside chat,
            // guest, audio and video entries. The checkbox listener gets 0 for puja and 1 for
            // gems.
            binding.discountLayout.visibility = View.VISIBLE
            binding.balanceText.text =
                resources.getString(R.string.available_balance_new) + " " + StringUtils.addCurrencySymbol(this, currencyId, StringUtils.formatBalance(appliedCredit))

            if (appliedCredit != 0.0f && !isFromChatActivity && !isGuestCheckout && !isFromAudioCall && !isAutoRenew) {
                binding.promoLayout.visibility = View.VISIBLE
            }

            binding.checkBox.setOnCheckedChangeListener(CheckoutStripeCheckedListener(0, this))
        } else if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
            isGemsCart = true
            binding.totalLayout.visibility = View.VISIBLE
            binding.balanceText.text =
                resources.getString(R.string.available_balance_new) + " " + StringUtils.addCurrencySymbol(this, currencyId, StringUtils.formatBalance(appliedCredit))

            if (appliedCredit != 0.0f && !isFromChatActivity && !isGuestCheckout && !isFromAudioCall && !isAutoRenew) {
                binding.promoLayout.visibility = View.VISIBLE
            }

            binding.checkBox.setOnCheckedChangeListener(CheckoutStripeCheckedListener(1, this))
        }

        // Results of confirmWithStripe arrive here; the observer is built with mode 1 and this
        // activity.
        apiViewModel.stripeResponse.observe(this, CheckoutStripeObserver(1, this))

        // The observer is bound to this lifecycle, so no deduction result is applied after
        // destroy.
        cutWalletLiveData.observe(this, cutWalletLauncher)
    }

    /**
     * The counter drops by one on each failed exit and is reset to chatExtendsRcrgFailedLimit on
     * any other exit. With a limit of 3, two failed exits in a row leave it at 1.
     */
    override fun onDestroy() {
        if (isPaymentFailed) {
            --Constants.chatExtendsRcrgFailedCount
        } else {
            Constants.chatExtendsRcrgFailedCount = Constants.chatExtendsRcrgFailedLimit
        }

        // Removes the listener registered in onCreate, choosing the invite key the same way,
        // because Firebase removes a listener only from the path it was added to.
        if (fromNavigation == FromNavigation.FromChatExtension.value) {
            if (operationType == OperationType.VIDEOCALL.value) {
                resolveItemType()?.let {
                    unregisterExpertStatusListener(it, AppPref.getStringPref(this, "video_invite_key"))
                }
            } else if (operationType == OperationType.AUDIOCALL.value) {
                resolveItemType()?.let {
                    unregisterExpertStatusListener(it, AppPref.getStringPref(this, "audio_invite_key"))
                }
            } else {
                resolveItemType()?.let {
                    unregisterExpertStatusListener(it, AppPref.getStringPref(this, "invite_key"))
                }
            }
        }

        // paymentRef is set only once startDoDoAutoPaymentFlow has run, hence the null-safe call.
        paymentRef?.removeEventListener(paymentListener)

        super.onDestroy()
    }

    var checkoutStep: Int = 0

    var isWalletApplied: Boolean = false

    var isOrderCreated: Boolean = false

    /**
     * Replaced by each registerExpertStatusListener call; unregisterExpertStatusListener removes
     * it only when it is non-null.
     */
    var esListener: ValueEventListener? = null

    var isPaymentCompleted: Boolean = false

    var isPujaCart: Boolean = false

    var timerJob: Job? = null

    var isDealApplied: Boolean = false

    var dealId: Int = 0

    var selectedPlanId: Int = 0

    var isSubscription: Boolean = false

    /**
     * Points at payment/<invoiceId> under the user's node once startDoDoAutoPaymentFlow runs.
     * paymentListener and onDestroy both detach from it.
     */
    var paymentRef: DatabaseReference? = null

    @Inject
    lateinit var eventTracking: EventTracking

    /** The checkout view model's repository, used by the cart client-secret call. */
    val networkRepository: NetworkRepository
        get() = checkoutViewModel.networkRepository

    var selectedGatewayId: Int = 0

    /**
     * Gateway answer for the order. Its orderid goes into saved transactions,
     * fetchClientSecretIfOnline passes it with !! to startRazorpayPayment, and its chargeId and
     * paymentLinkUrl choose the success note.
     */
    var clientSecretResponse: ClientSecretResponseForPaymentGateway? = null

    /**
     * Lateinit, so reading it before assignment throws. removeOrderFromPaymentDb and
     * confirmOrderWithDoDo catch that exception; in startDoDoAutoPaymentFlow it reaches the catch
     * in onPaymentSuccess.
     */
    lateinit var userRef: DatabaseReference

    /**
     * Set from the gateway response in startRazorpayPayment and from the plan amount in
     * cutWalletLauncher.
     */
    var amount: Double = 0.0

    var isRepaymentOfferShown: Boolean = false

    var isPaymentSheetShown: Boolean = false

    /**
     * Set by bindPlanDetails when a coupon or plan offer is shown. loadConfigurations sends
     * couponDetail's values only while it is true, and the tracking calls report it.
     */
    @JvmField
    var isCouponApplied = false

    var requestType: Int = 0

    /**
     * Coroutine started by startDoDoAutoPaymentFlow; paymentListener cancels it as soon as the
     * payment node has data.
     */
    var paymentJob: Job? = null

    var productId: Int = 0

    /**
     * Assigned by the gateway 5 and 7 branch of loadConfigurations.
     * walletRefreshWithSavedTransaction reads its planid, so that branch must have run first.
     */
    lateinit var clientSecretForPaymentGateway: ClientSecretForPaymentGateway

    var selectedItem: Items? = null

    var isItemPurchase: Boolean = false

    var paymentMethodType: String? = null

    /**
     * launchPaymentSheet reads its clientSecret with !!, so this must be set before the sheet is
     * shown.
     */
    var paymentIntentViewModel: PaymentIntentViewModel? = null

    /**
     * Reported as both amount and value in every trackPurchase call made by the result dialog.
     */
    var paymentAmount: Float = 0.0f

    /**
     * When this is true at a successful payment, the repayment offer is stored as not to be shown
     * again and the flag is cleared.
     */
    var isAutoRenew2: Boolean = false

    /**
     * Path segment of the expert's invite node for chat and other calls; the video and audio keys
     * below take its place for those operation types.
     */
    val defaultPathKey: String = "invites"

    private val videoCallPathKey: String = "videoInvite"

    private val audioCallPathKey: String = "audioInvite"

    /**
     * The last child of both paths that the expert listener watches.
     */
    private val eventSourceCode: String = "es"

    /**
     * Holds the plan's formatted cashback amount, set at the start of bindPlanDetails.
     */
    @JvmField
    var lastMessage: String? = null

    /**
     * Id of the current order. confirmOrderWithDoDo reads it with !!, and wherever the order is
     * removed from the payment node a null orderId becomes "".
     */
    var orderId: String? = ""

    /**
     * Holds selectedGateway and the plan that cutWalletLauncher reads. As a ViewModel it outlives
     * configuration changes, unlike this activity's fields.
     */
    val checkoutViewModel: CheckoutAllPaymentVIewModel by viewModels()

    var gatewayName: String = ""

    var selectedPaymentMethod: String = ""

    val paymentMethods = ArrayList<GatewayPreferencesData>()

    /**
     * Registered when the activity is constructed, because Android allows
     * registerForActivityResult only before the activity starts. The result is ignored.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Stops listening on this order's payment node, then runs the package-level
     * confirmOrderWithDoDo in lifecycleScope. If orderId is null or userRef is not yet set, the
     * exception is thrown inside the try and printed, and confirmation still starts.
     */
    fun confirmOrderWithDoDo() {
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
            // The qualified name calls the package-level function with this activity, not this
            // member.
            com.valmedor.activities.confirmOrderWithDoDo(this@CheckoutStripeActivityNew)
        }
    }

    /**
     * The answer comes back through apiViewModel.stripeResponse, which onCreate observes.
     */
    fun confirmWithStripe(paymentMethodId: String) {
        apiViewModel.stripeConfirmation(paymentMethodId)
    }

    /**
     * Retries after a subscription card fails. The order node is removed first. Then the gateway's
     * subscription id and verified flag are cleared, because loadConfigurations copies both from
     * the selected gateway into the retry's request. The failure is tracked after the retry has
     * started.
     */
    fun handleSubscriptionCardFailure() {
        removeOrderFromPaymentDb(orderId ?: "")
        checkoutViewModel.selectedGateway?.clearSubscriptionId()
        checkoutViewModel.selectedGateway?.resetSubscriptionVerified()
        checkNetworkAndPay()
        trackPaymentFailure("Subscription card payment failed")
    }

    /**
     * Shows a non-cancelable two-minute offer for the given plan at its discount. Declining, or
     * letting the timer run out, only closes the dialog; accepting makes the plan this checkout's
     * plan and pays.
     */
    fun showDialogForRepaymentOffer(planViewModel: PlanViewModel) {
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

        // The discount is a percent of the amount: amount 500 with discount 50 gives 250 off and
        // 250 to pay. Both values are read with !!, so both must be non-null.
        val discount = planViewModel.discount!!.toDouble() / 100 * planViewModel.amount!!.toDouble()
        val price = planViewModel.amount!!.toDouble() - discount
        val priceAfterDiscount = StringUtils.formatCurrency(
            this, currencyId, "" + StringUtils.formatDecimal(price)
        )

        // Greets the user by the stored first name when there is one, otherwise with the hey
        // string; unreadable login info keeps the default.
        var fName = resources.getString(R.string.hey)
        try {
            val strJson = AppPref.getStringPref(this, "login_info")
            if (!strJson.isNullOrEmpty()) {
                val accountViewModel: AccountViewModel =
                    Gson().fromJson(strJson, AccountViewModel::class.java)
                if (!accountViewModel.user.firstName.isNullOrEmpty()) fName =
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

        // The deadline is 120000 ms from now.
        val futureTime =
            120000 + System.currentTimeMillis() // 2 mins = 2 * 60 * 1000
        // Handler() binds to the calling thread's looper, so the countdown runs on the thread that
        // shows the dialog.
        val handler = Handler()
        // Counts down the offer and closes the dialog once it expires
        val timerRunnable = object : Runnable {
            override fun run() {
                // Remaining milliseconds become minutes and seconds: 95000 shows "01:35".
                val remainingTime = futureTime - System.currentTimeMillis()
                if (remainingTime > 0) {
                    offerExpireTimer.text = String.format(
                        Locale.getDefault(), "%02d:%02d",
                        remainingTime / 60000, remainingTime / 1000 % 60
                    )
                    // Posts itself again every second until the deadline. Both buttons remove the
                    // callback so that a closed dialog is not updated again.
                    handler.postDelayed(this, 1000)
                } else {
                    handler.removeCallbacks(this)
                    dialog.dismiss()
                }
            }
        }
        handler.postDelayed(timerRunnable, 0)

        noThanks.setOnClickListener {
            handler.removeCallbacks(timerRunnable)
            dialog.dismiss()
        }

        yesAdditionalTalktime.setOnClickListener {
            handler.removeCallbacks(timerRunnable)
            dialog.dismiss()
            // loadConfigurations reads the activity's planViewModel, so it must be replaced before
            // checkNetworkAndPay runs.
            this@CheckoutStripeActivityNew.planViewModel = planViewModel
            checkNetworkAndPay()
        }

        dialog.show()
    }

    /**
     * Records a payment that has already gone through. The order's payment node is removed. A
     * SavedTxnNew is then built from the request's plan id, the gateway's order id, the plan code
     * and the gateway id (5 when none is selected), and it is passed to the suspend overload that
     * takes the transaction.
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
            checkoutViewModel.selectedGateway?.getGatewayId() ?: 5
        )

        lifecycleScope.launch {
            walletRefreshWithSavedTransaction(savedTxn)
        }
    }

    /**
     * Sends a payment status event. A success is queued to CustomTrackingEventServiceNew only when
     * the network is up, so an offline success is not sent; a failure goes straight to
     * trackPaymentEvent. Both carry the plan amount, or 0.0 without a plan, alongside the given
     * amount.
     */
    fun callTrackEvent(
        viewModel: ApiViewModel?,
        action: String?,
        extraContent: String,
        txnAmount: String?,
        txnMethod: String,
        txnStatus: Boolean
    ) {
        // The target text carries the stored e-mail and the user id.
        val target = "Payment_status, email: " + AppPref.getStringPref(this, "EMAIL_PREF") + ", userId: " +
                getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)
        AppController.getInstance().logger.writeLog("CheckoutStripe", "CallTrackEvent")
        val trackingEvent = CustomTrackingEvent(this)
        if (extraContent.isNotEmpty()) {
            trackingEvent.utmContent = extraContent
        }
        val planAmount = planViewModel?.amount ?: 0.0
        if (txnStatus) {
            AppController.getInstance().logger.writeLog(trackingEvent.tag, "fireEventTrack")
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
                    // JobIntentService needs one job id for all work queued to the same service
                    // class; this call uses 1000.
                    JobIntentService.enqueueWork(
                        this, CustomTrackingEventServiceNew::class.java, 1000, intent
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            trackingEvent.trackPaymentEvent(
                "CheckoutStripeActivityNew", target, action, txnAmount, planAmount, txnMethod, false
            )
        }
    }

    /**
     * Applies a promo code to the current plan through a direct Retrofit call rather than
     * ApiViewModel; with no plan, plan id 0 is sent. The loading dialog shown here is closed in
     * both callbacks. The result only sets couponDetail, from the returned plan's coupon id and
     * code.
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
        val apiInterface = RetrofitFactory.createMainRetrofit(this).create(ApiInterface::class.java)
        val trackingQuery = Utils.buildTrackingQuery(this, getTrackingQuery())
        val planId = planViewModel?.id ?: 0
        apiInterface.applyWalletOfferCall(OfferApply(planId.toLong(), promoCode ?: "", trackingQuery!!))
            .enqueue(object : Callback<ApiResponse<PlanViewModel>> {
                override fun onResponse(call: Call<ApiResponse<PlanViewModel>>, response: Response<ApiResponse<PlanViewModel>>) {
                    loadingDialog?.dismiss()
                    // The offer comes back as the plan carrying its coupon. On a non-2xx response
                    // body() is null, so any earlier couponDetail is cleared.
                    couponDetail = response.body()?.getResult()?.let { CouponDetail(id = it.couponId, couponCode = it.couponCode) }
                }

                override fun onFailure(call: Call<ApiResponse<PlanViewModel>>, t: Throwable) {
                    loadingDialog?.dismiss()
                }
            })
    }

    /**
     * Watches the order's payment node and acts only once: on the first snapshot that exists it
     * detaches and cancels paymentJob. Status 1 continues by gateway id: 7 records the card suffix
     * and refreshes the wallet with the saved transaction, 5 confirms with confirmOrderWithDoDo,
     * and any other id confirms with Stripe. Any other status removes the node, shows the reason
     * and tracks the failure.
     */
    val paymentListener = object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            if (snapshot.exists()) {
                paymentRef?.removeEventListener(this)
                try {
                    val obj = snapshot.value
                    val mapObj = obj as HashMap<*, *>
                    // Firebase delivers whole numbers as Long, so the code is compared with 1L. A
                    // node value that is not a map fails the cast above and ends in the catch with
                    // the generic error.
                    val statusCode = mapObj["status_code"] as Long?

                    var statusMessage = mapObj["reason"] as String?
                    val last4Digits = mapObj["cardlastdigits"] as? String
                    paymentJob?.cancel(null)
                    AppController.getInstance().logger.writeLog("CheckoutStripe", mapObj.toString())
                    if (statusCode == 1L) {

                        if (checkoutViewModel.selectedGateway != null && checkoutViewModel.selectedGateway!!.getGatewayId() == 7) {
                            // cardlastdigits "4242" gives "**4242"; a blank or missing value falls
                            // back to the gateway's text, then to "****".
                            lastPaymentId = last4Digits?.takeIf { it.isNotBlank() }?.let { "**$it" }
                                ?: (checkoutViewModel.selectedGateway?.getText() ?: "****")
                            walletRefreshWithSavedTransaction()
                        } else if (checkoutViewModel.selectedGateway != null && checkoutViewModel.selectedGateway!!.getGatewayId() == 5) {
                            confirmOrderWithDoDo()
                        } else {
                            confirmWithStripe(pendingPaymentMethod)
                        }
                    } else {
                        loadingDialog?.dismiss()
                        removeOrderFromPaymentDb(orderId ?: "")
                        // A missing reason falls back to the dodo_method_error string.
                        statusMessage = statusMessage ?: getString(R.string.dodo_method_error)
                        showPaymentFailed(statusMessage!!)
                        trackPaymentFailure(statusMessage!!)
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
     * Null login info is ignored. Otherwise the account is saved before checkNetworkAndPay runs.
     */
    val accountViewModelLazy = Observer<AccountViewModel?> { loginInfo ->
        loginInfo?.let {
            sharedPrefUtil?.saveAccountDetails(
                it
            )
            checkNetworkAndPay()
        }
    }

    /**
     * Observer in mode 2 for applyOfferResult, reused by every applyOffer call.
     */
    private val offerApplyObserver = CheckoutStripeObserver(2, this)

    /**
     * Accepts a deal only while its completed value is 0; a null or completed deal leaves deals
     * unchanged.
     */
    private val lastDealLauncher = Observer<Deals?> { response ->
        response?.let {
            if (it.completed == 0) {
                deals = it
            }
        }
    }

    /**
     * Amount to charge when a request needs an explicit one. Plan type 13 gives the plan amount.
     * The puja and gems flows give the cart amount (gross amount for gems) minus appliedCredit
     * when the wallet checkbox is checked, so gross 1000 with credit 150 checked gives 850. Every
     * other case gives null.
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

        /** Reports the saved transaction of activity's order (see walletRefreshWithSavedTransaction). */
        @JvmStatic
        fun refreshWalletWithSavedTransaction(activity: CheckoutStripeActivityNew) {
            activity.walletRefreshWithSavedTransaction()
        }
    }

    /**
     * Set to the gems cart id when the cart client secret request is built.
     */
    @JvmField
    var cartId = 0

    /**
     * Together with isPaymentInProgress in the chat extension flow, makes back navigation cancel
     * the countdown job and finish instead of returning to the wallet screen.
     */
    @JvmField
    var discountApplied = false

    private val TAG = "CheckoutStripe"

    /**
     * Returns null only when expertId is 0 and the item or its eid is missing; the listener code
     * then skips both registration and removal.
     */
    fun resolveItemType(): Int? {
        // Logic: Use Expert ID if provided; otherwise, fallback to Item's EID.
        return if (expertId != 0) expertId else item?.eid
    }

    /**
     * The property checkoutViewModel already produces a getCheckoutViewModel getter on the JVM, so
     * this function takes another JVM name.
     */
    @JvmName("checkoutViewModelOf")
    fun getCheckoutViewModel(): CheckoutAllPaymentVIewModel {
        return checkoutViewModel
    }

    // Logic: Leave checkout, either to the main or wallet screen, or by closing it for the chat extension flow.
    fun handleBackNavigation() {
        // The back event is tracked as Success here whatever the payment state.
        if (cleverTapEvent != null) {
            CleverTapTrackingEvent.trackBackFromCheckout(
                activity = this,
                isSuccess = "Success"
            )
        }

        // Logic: If FromNavigation is FromChatExtension, handle specific payment progress states.
        if (fromNavigation == FromNavigation.FromChatExtension.value) {
            // In the chat extension flow there are three cases. A payment in progress with a
            // discount applied stops the countdown and closes the screen. One without a discount
            // returns to the wallet screen through goBackToWalletScreen. With no payment in
            // progress the screen closes. The loading dialog is dismissed only while it is showing
            // and the activity is not already finishing.
            if (isPaymentInProgress && discountApplied) {
                job?.cancel()
                loadingDialog?.let {
                    if (it.isShowing && !isFinishing) {
                        it.dismiss()
                    }
                }
                finish()
            } else if (isPaymentInProgress) {
                lifecycleScope.launch {
                    goBackToWalletScreen()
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
                // The extras hand the wallet screen the item, operation type, insurance texts and
                // deal, and mark the return with FromStripePaymentToWallet and
                // extra_stripe_payment_status 3000.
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
            // The one-rupee banner entry also adds extra_show_dashboard_on_back.
            if(fromNavigation== FromNavigation.FromBannerOneRupee.value){
                intentActivity.putExtra("extra_show_dashboard_on_back", true)
            }
            // CLEAR_TOP closes the activities above an existing instance of the target rather than
            // stacking another copy on top.
            intentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intentActivity)
            finish()
        }
    }

    /**
     * Opens Razorpay's checkout for the order the gateway returned. The outcome comes back to
     * onPaymentSuccess or onPaymentError, which this activity implements as PaymentResultListener.
     * An exception while building the options is logged and nothing opens.
     */
    fun startRazorpayPayment(item: ClientSecretResponseForPaymentGateway) {
        AppController.getInstance().logger.writeLog(
            TAG,
            "initiatePaymentByRazorPay"
        )
        val activity = this
        val co = Checkout()
        val key = item.gatewaykeys.key
        val currency = item.currency
        amount = item.amount
        val contact = item.mobile
        val email = item.email
        var methodStr = ""
        if (gatewayPreferences.isNotEmpty()) {
            // The selected gateway's value picks the prefilled method: UPI, wallet or card; any
            // other value leaves it empty.
            when (gatewayPreferences[selectedGatewayIndex].getValue()) {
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
            // The amount is sent as its string form, so 499.0 becomes "499.0".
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
            // A subscription gateway that has no subscription id yet opens a recurring payment
            // tied to the gateway's customer id; a gateway that already has an id pays normally.
            if (gatewayPreferences[selectedGatewayIndex].getIsForSubscription() &&
                gatewayPreferences[selectedGatewayIndex].getSubscriptionId().isNullOrBlank()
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

    /**
     * True when the plan's cashback percent is not 0.0; otherwise true when the cashback amount is
     * positive. Cashback 0.0 with amount 25 gives true, and both 0 gives false. A null plan or
     * null cashback is not equal to 0.0, so it also gives true.
     */
    fun hasPlanPrice(): Boolean {
        val cashback = planViewModel?.cashbackAmount?: 0.0
        return if (planViewModel?.cashback != 0.0) {
            true
        } else {
            cashback > 0.0
        }
    }

    /**
     * Same rule for discounts: the plan's discount is checked first, then the coupon's. A null
     * plan or null plan discount also gives true.
     */
    fun hasCouponDiscount(): Boolean {
        val disc = couponDetail?.discount?: 0.0
        return if (planViewModel?.discount != 0.0) {
            true
        } else {
            disc > 0.0
        }
    }

    lateinit var clientSecret: ClientSecretForPaymentGateway

    /**
     * Cleared at the start of loadConfigurations and set in onPaymentSuccess from the gateway's
     * subscription flag. When it is true, the result dialog shows the autopay note with
     * lastPaymentId.
     */
    var autoPayEnabled: Boolean=false

    /**
     * Builds the payment request for the selected gateway and starts it in lifecycleScope.
     * Gateways 5 and 7 get a ClientSecretForPaymentGateway for fetchClientSecret, and the gems
     * cart gets a CartClientSecretApiRequest. Every other case gets a BuyPlanViewModelNew for
     * fetchPaymentIntent, shaped for a deal, puja cart, gems cart or plan. onSuccess, or an empty
     * lambda, goes to whichever call runs; showErrorToast reaches only fetchClientSecret.
     */
    fun loadConfigurations(showErrorToast:Boolean,onSuccess:ErrorHandler?=null){
        // loadingDialog is created in onCreate, so this method must not run before onCreate.
        loadingDialog!!.setMessage(getString(R.string.please_wait))
        loadingDialog!!.show()
        autoPayEnabled =false
        // Gateways 5 and 7 get a client secret built here; every other gateway goes through the cart or buy-plan flow.
        if(getCheckoutViewModel().selectedGateway?.getGatewayId()==5 || getCheckoutViewModel().selectedGateway?.getGatewayId() == 7){
            val clientSecretForPaymentGateway = ClientSecretForPaymentGateway()
            // The intent's coupon values are the default; an applied coupon with a code replaces
            // the id, code and discount with couponDetail's values.
            var couponIdValue =couponId
            var couponCodeValue =couponCode
            var discountValue =0.0
            if (isCouponApplied){
                if (couponDetail?.couponCode != null) {
                    couponIdValue =  couponDetail?.id ?: 0
                     couponCodeValue =  couponDetail?.couponCode ?: ""
                     discountValue =  couponDetail?.discount?:0.0}}
            val ip=SharedPrefUtil(this).getGenericString("IP")
            val testUser = isTestUser(this@CheckoutStripeActivityNew)==1
            // For a deal the plan id is 0, and the override price follows the operation type. It
            // is the happy-hour rate while the item is in happy hour; otherwise it is the item's
            // rate for that operation, with crt as fallback. For example, chat outside happy hour
            // with chrt null and crt 10 gives 10. Video has no happy-hour rate, and other
            // operation types leave the override unset.
            if (deals != null) {
                clientSecretForPaymentGateway.planid = 0
                clientSecretForPaymentGateway.dealId = deals?.id
                clientSecretForPaymentGateway.tag=AppPref.getStringPref(this@CheckoutStripeActivityNew, "source")
                when (operationType) {
                    OperationType.CHAT.value -> {
                        clientSecretForPaymentGateway.overRidePrice = if (item != null && item?.isInHappyHour == true) item?.happyHourChatDealChargeRate ?: 0.0 else item?.chrt ?: item?.crt?:0.0
                    }
                    OperationType.CALL.value -> {
                        clientSecretForPaymentGateway.overRidePrice = if (item != null && item?.isInHappyHour == true) item?.happyHourCallDealChargeRate ?: 0.0 else item?.clrt ?: item?.crt?:0.0
                    }
                    OperationType.VIDEOCALL.value -> {
                        clientSecretForPaymentGateway.overRidePrice = item?.vclrt ?: item?.crt?:0.0
                    }
                    OperationType.AUDIOCALL.value -> {
                        clientSecretForPaymentGateway.overRidePrice = if (item != null && item?.isInHappyHour == true) item?.happyHourCallDealChargeRate ?: 0.0 else item?.aclrt ?: item?.crt?:0.0
                    }
                }
            } else {
                clientSecretForPaymentGateway.planid = planViewModel?.id
            }
            clientSecretForPaymentGateway.userid = getSharedPreferences(
                "Dashaspeaks",
                Context.MODE_PRIVATE
            ).getInt("user_id", 0)
            clientSecretForPaymentGateway.platform =  1
            clientSecretForPaymentGateway.couponId = couponIdValue
            clientSecretForPaymentGateway.couponCode = couponCodeValue
            // The discount is truncated: 12.5 becomes 12.
            clientSecretForPaymentGateway.discount = discountValue.toInt()
            clientSecretForPaymentGateway.ipAddress = ip
            clientSecretForPaymentGateway.isTestUser = testUser
            clientSecretForPaymentGateway.isLiveMode = true
            try {
                // The locale fields are best effort; a failure leaves them unset.
                clientSecretForPaymentGateway.locale_code = LocaleHelper.getPersistedLocale(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                clientSecretForPaymentGateway.locale_modified = SharedPrefUtil(this).getGenericBoolean(
                    "is_locale_changed"
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            clientSecretForPaymentGateway.allparams = getTrackingQuery()
            when (operationType) {
                OperationType.AUDIOCALL.value -> {
                    clientSecretForPaymentGateway.actionType = OperationType.AUDIOCALL.value
                }
                else -> {
                    clientSecretForPaymentGateway.actionType = operationType
                }
            }
            clientSecretForPaymentGateway.opactionType = operationType
            clientSecretForPaymentGateway.expertId = resolveItemType()
            // trxid is the stored session id for plan and deal payments (video, audio or chat
            // room). For a puja it is the cart item id, sent with cartPlanId and the puja type;
            // for gems it is the cart id, sent with cartPlanId2. The cart branches use !!, so they
            // need cartItem or gemsCartResponse.
            if (fromNavigation != FromNavigation.FromBookPujaDetails.value && fromNavigation != FromNavigation.FromGemsCartCheck.value) {
                clientSecretForPaymentGateway.trxid = if (operationType == OperationType.VIDEOCALL.value) AppPref.getStringPref(this@CheckoutStripeActivityNew, "video_session_id") else if (operationType == OperationType.AUDIOCALL.value) AppPref.getStringPref(this@CheckoutStripeActivityNew, "audio_session_id") else AppPref.getStringPref(this@CheckoutStripeActivityNew, "room_id")
            } else if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                 clientSecretForPaymentGateway.customAmount=getPayableAmount()
                 clientSecretForPaymentGateway.trxid = cartItem!!.cartItemId.toString()
                 clientSecretForPaymentGateway.planid=cartPlanId
                if (isFromVipPuja) {
                    clientSecretForPaymentGateway.pujaFor= PujaTypeEnum.VIP.value
                } else {
                    clientSecretForPaymentGateway.pujaFor= PujaTypeEnum.Group.value
                }
            } else {
                clientSecretForPaymentGateway.customAmount=getPayableAmount()
                clientSecretForPaymentGateway.trxid = gemsCartResponse!!.cartId.toString()
                clientSecretForPaymentGateway.planid=cartPlanId2
            }

            // This runs after the branches, so a plan of type 13 always sends its own amount as
            // the custom amount.
            if(planViewModel?.planType==13) {
                clientSecretForPaymentGateway.customAmount = planViewModel!!.amount
            }

            // The request is stored first because the lines below fill in the same object through
            // getClientSecretForPaymentGateway.
            this.clientSecretForPaymentGateway = clientSecretForPaymentGateway

            // Gateway 7 also needs the customer's name, e-mail, payment method and currency.
            val isDodo = getCheckoutViewModel().selectedGateway?.getGatewayId() == 7
            if(isDodo) {
                getClientSecretForPaymentGateway().cname=accountViewModel?.user?.displayName?:""
                getClientSecretForPaymentGateway().cemail=getEmail()
                getClientSecretForPaymentGateway().payment_method=getCheckoutViewModel().selectedGateway?.getValue()?:""
                getClientSecretForPaymentGateway().currencyId=getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID",0)
            }

            // Auto-charge follows the gateway's subscription flag, and paymentGatewayId is the
            // gateway entry's own id.
            val subscriptionStatus = getCheckoutViewModel().selectedGateway?.getSubscriptionStatus() ?: 0
            getClientSecretForPaymentGateway().isAutoChargeEnabled = getCheckoutViewModel().selectedGateway?.getIsForSubscription() == true
            getClientSecretForPaymentGateway().paymentGatewayId = getCheckoutViewModel().selectedGateway?.getId()?:0
            // The subscription id is sent for gateways other than 7, and for 7 only while its
            // subscription is ACTIVE. In the chat extension flow it is sent only when last-minute
            // extension is enabled. Gateway 7 with an inactive subscription therefore sends none
            // in any flow.
            if(!isDodo || subscriptionStatus == SubscriptionStatus.ACTIVE.value){
                if(fromNavigation != FromNavigation.FromChatExtension.value) {
                    getClientSecretForPaymentGateway().subscriptionId=getCheckoutViewModel().selectedGateway?.getSubscriptionId()
                }
                else if(Constants.isLastMinuteExtensionEnabled) {
                    getClientSecretForPaymentGateway().subscriptionId=getCheckoutViewModel().selectedGateway?.getSubscriptionId()
                }
            }
            getClientSecretForPaymentGateway().subscriptionVerified=getCheckoutViewModel().selectedGateway?.getSubscriptionVerified() == true
            lifecycleScope.launch {
                fetchClientSecret(isDodo,showErrorToast,onSuccess ?: {})
            }
        }
        else {
          // The gems cart takes its billing address from the SHIPPING_ADDRESS JSON preference,
          // with dashes removed from the phone number: "98-76" becomes "9876".
          if(fromNavigation == FromNavigation.FromGemsCartCheck.value) {
              val jsonObj = Gson()
              val address =
                  jsonObj.fromJson(sharedPrefUtil?.getGenericString("SHIPPING_ADDRESS"), UpdateShippingAddressRequestModel::class.java)
              cartId=gemsCartResponse?.cartId ?: 0
              val ip=sharedPrefUtil?.getGenericString("IP")
              val clientSecretBillingAddress= ClientSecretBillingAddress(address.firstName,address.lastName,address.email,address.phone.replace("-", ""),address.addresss,address.country,address.state,address.city,address.postal,address.ipAddress,address.landmark,address.gstin,address.countryISO,address.mobCode)
              val cartClientSecretApiRequest = CartClientSecretApiRequest(
                  1,
                  gemsCartResponse?.userId,
                  "",
                  ip,
                  currencyId,
                  1,
                  gemsCartResponse?.cartId,
                  clientSecretBillingAddress
              )
              lifecycleScope.launch {
                callCartClientSecretApi(this@CheckoutStripeActivityNew,cartClientSecretApiRequest,onSuccess ?: {})
              }
          }
            else {
              val buyPlanViewModel: BuyPlanViewModelNew
              if (deals != null) {
                  // apiViewModel's user id is used when it is nonzero, otherwise the stored
                  // user_id. The e-mail read falls back to "" on error, and transactionId is the
                  // current time in ms.
                  val userId = if(apiViewModel.userId != 0) apiViewModel.userId else getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id",0)
                  val dealId = deals?.id
                  val email = try {
                      AppPref.getStringPref(this@CheckoutStripeActivityNew, "EMAIL_PREF")
                  } catch (e: Exception) {
                      e.printStackTrace()
                      ""
                  }
                  val sourceId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("PAYMENT_GATEWAY",0)
                  val allParams = Utils.appendTrackingParams(this@CheckoutStripeActivityNew, getTrackingQuery())
                  val transactionId = System.currentTimeMillis()
                  val ipAddress = SharedPrefUtil(this).getGenericString("IP")
                  val currencySymbol: String
                  val currency: String
                  if (currencyId == 1) {
                      currencySymbol = resources.getString(R.string.inr_currency_symbol)
                      currency = "IN"
                  } else {
                      currencySymbol = resources.getString(R.string.usd_currency_symbol)
                      currency = "US"
                  }
                  val dealTax = deals?.taxPer
                  val dealAmount = deals?.dealAmount ?: 0.0
                  val dealTaxAmount = deals?.taxAmount
                  val testUser = isTestUser(this@CheckoutStripeActivityNew) == 1
                  val appVersion = getString(R.string.app_version, "13.42")
                  // Deals override the price only for chat and call, using the same happy-hour
                  // choice as the gateway 5 and 7 request; other operations send null.
                  val overRidePrice: Double? = when (operationType) {
                      OperationType.CHAT.value -> if (item != null && item?.isInHappyHour == true) item?.happyHourChatDealChargeRate ?: 0.0 else item?.chrt ?: item?.crt ?: 0.0
                      OperationType.CALL.value -> if (item != null && item?.isInHappyHour == true) item?.happyHourCallDealChargeRate ?: 0.0 else item?.clrt ?: item?.crt ?: 0.0
                      else -> null
                  }
                  buyPlanViewModel = BuyPlanViewModelNew(
                      userId,
                      0,
                      dealId,
                      dealAmount,
                      currencySymbol,
                      1,
                      "",
                      email,
                      sourceId,
                      allParams,
                      transactionId,
                      0,
                      0,
                      dealTax?.toInt(),
                      dealTaxAmount,
                      ipAddress,
                      1,
                      currency,
                      couponCode,
                      couponId,
                      testUser,
                      true,
                      appVersion,
                      null,
                      resolveItemType(),
                      operationType,
                      "",
                      overRidePrice,
                      accountViewModel?.user?.displayName ?: "",
                      getEmail(),
                      tag = AppPref.getStringPref(this@CheckoutStripeActivityNew, "source")
                  )
              } else if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                  val userId = if(apiViewModel.userId != 0) apiViewModel.userId else getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id",0)
                  val planId = cartPlanId
                  val itemId = cartItem?.cartItemId ?: 0
                  val pujaType = cartItem?.pujaType ?: 0
                  val email = try {
                      AppPref.getStringPref(this@CheckoutStripeActivityNew, "EMAIL_PREF")
                  } catch (e: Exception) {
                      e.printStackTrace()
                      ""
                  }
                  val sourceId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("PAYMENT_GATEWAY",0)
                  val allParams = Utils.appendTrackingParams(
                      this@CheckoutStripeActivityNew,
                      getTrackingQuery()
                  )
                  val transactionId = System.currentTimeMillis()
                  val ipAddress = SharedPrefUtil(this).getGenericString("IP")
                  val currencySymbol: String
                  val currency: String
                  if (currencyId == 1) {
                      currencySymbol = resources.getString(R.string.inr_currency_symbol)
                      currency = "IN"
                  } else {
                      currencySymbol = resources.getString(R.string.usd_currency_symbol)
                      currency = "US"
                  }
                  val taxPercentage = cartItem?.tax
                  // walletBalance here is the puja amount after credit, as set by
                  // updatePriceDisplay, and getPayableAmount supplies the cart amount minus
                  // credit.
                  val planAmount = walletBalance
                  val taxAmount = cartItem?.taxAmount
                  val testUser = isTestUser(this@CheckoutStripeActivityNew) == 1
                  val appVersion = getString(R.string.app_version, "13.42")

                  buyPlanViewModel = BuyPlanViewModelNew(
                      userId,
                      planId,
                      0,
                      planAmount,
                      currencySymbol,
                      1,
                      "",
                      email,
                      sourceId,
                      allParams,
                      transactionId,
                      0,
                      0,
                      taxPercentage?.toInt(),
                      taxAmount,
                      ipAddress,
                      1,
                      currency,
                      couponCode,
                      couponId,
                      testUser,
                      true,
                      appVersion,
                      null,
                      resolveItemType(),
                      operationType,
                      "",
                      getPayableAmount(),
                      accountViewModel?.user?.displayName ?: "",
                      getEmail(),
                      cartId = itemId,
                      pujaType = pujaType
                  )
              } else if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                  val userId = if(apiViewModel.userId != 0) apiViewModel.userId else getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id",0)
                  val planId = cartPlanId2
                  val gemsCartId = gemsCartResponse?.cartId ?: 0
                  val email = try {
                      AppPref.getStringPref(this@CheckoutStripeActivityNew, "EMAIL_PREF")
                  } catch (e: Exception) {
                      e.printStackTrace()
                      ""
                  }
                  val sourceId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("PAYMENT_GATEWAY",0)
                  val allParams = Utils.appendTrackingParams(this@CheckoutStripeActivityNew, getTrackingQuery())
                  val transactionId = System.currentTimeMillis()
                  val ipAddress = SharedPrefUtil(this).getGenericString("IP")
                  val currencySymbol: String
                  val currency: String
                  if (currencyId == 1) {
                      currencySymbol = resources.getString(R.string.inr_currency_symbol)
                      currency = "IN"
                  } else {
                      currencySymbol = resources.getString(R.string.usd_currency_symbol)
                      currency = "US"
                  }
                  // The tax percent is derived from the cart: tax 180 on gross 1000 gives 18.
                  val gemsTax = gemsCartResponse?.let { (((it.taxAmount ?: 0.0) * 100) / (it.grossAmount ?: 0.0)).roundToInt() }
                  val planAmount = walletBalance
                  val gemsTaxAmount = gemsCartResponse?.taxAmount
                  val testUser = isTestUser(this@CheckoutStripeActivityNew) == 1
                  val appVersion = getString(R.string.app_version, "13.42")
                  buyPlanViewModel = BuyPlanViewModelNew(
                      userId,
                      planId,
                      0,
                      planAmount,
                      currencySymbol,
                      1,
                      "",
                      email,
                      sourceId,
                      allParams,
                      transactionId,
                      0,
                      0,
                      gemsTax?.toInt(),
                      gemsTaxAmount,
                      ipAddress,
                      1,
                      currency,
                      couponCode,
                      couponId,
                      testUser,
                      true,
                      appVersion,
                      null,
                      resolveItemType(),
                      operationType,
                      "",
                      getPayableAmount(),
                      accountViewModel?.user?.displayName ?: "",
                      getEmail(),
                      cartId = gemsCartId
                  )
              } else {
                  val userId = if(apiViewModel.userId != 0) apiViewModel.userId else getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id",0)
                  val plan = planViewModel!!
                  val planId = plan.id
                  val mlocale = plan.currencySymbole
                  val code = plan.code
                  val email = try {
                      AppPref.getStringPref(this@CheckoutStripeActivityNew, "EMAIL_PREF")
                  } catch (e: Exception) {
                      e.printStackTrace()
                      ""
                  }
                  val sourceId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("PAYMENT_GATEWAY",0)
                  val allParams = Utils.appendTrackingParams(this@CheckoutStripeActivityNew, getTrackingQuery())
                  val transactionId = System.currentTimeMillis()
                  val ipAddress = SharedPrefUtil(this).getGenericString("IP")
                  val currency  = if(currencyId == 1) "IN" else "US"
                  // The tax is gstVal percent of the amount: 500 at 18 gives 90.
                  val gstPercentage: Number = planViewModel?.gstVal ?: 0
                  val amount = planViewModel!!.amount
                  val per = gstPercentage.toDouble() / 100.0
                  val taxAmount = amount!! * per
                  val planModel = planViewModel
                  val planType = if (planModel != null) planModel.planType!! else 0
                  var cashback_per = 0
                  var couponper =0
                  var coup: Double? = null
                  // Coupon values are sent only for an applied coupon on a plan that is not an
                  // AstroTopupPlan, with offer type COUPON, CASHBACK or FlatCashback and a coupon
                  // id; couponId and couponCode are then overwritten. CASHBACK sets coup to that
                  // percent of the amount (10 on 500 gives 50.0), FlatCashback sets coup to 100.0,
                  // and COUPON sends only the percent.
                  if(isCouponApplied && couponDetail != null && planType != RechargePlanType.AstroTopupPlan.value) {
                      if(couponOfferType == CouponOfferType.COUPON.value || couponOfferType == CouponOfferType.CASHBACK.value || couponOfferType == CouponOfferType.FlatCashback.value) {
                          if(couponDetail?.id != null) {
                              couponId = couponDetail?.id ?: 0
                              couponper = couponDetail?.discount?.toInt() ?: 0
                              couponCode = couponDetail?.couponCode
                              if(couponOfferType == CouponOfferType.CASHBACK.value) {
                                  cashback_per = couponDetail?.discount?.toInt() ?: 0
                                  coup = amount * (couponper / 100.0)
                              }
                              if(couponOfferType == CouponOfferType.FlatCashback.value) {
                                  cashback_per = couponDetail?.discount?.toInt() ?: 0
                                  coup = 100.0
                              }
                          }
                      }
                  }
                  val testUser = isTestUser(this@CheckoutStripeActivityNew) == 1
                  val appVersion = getString(R.string.app_version, "13.42")
                  val sessionId = if(operationType == OperationType.VIDEOCALL.value) AppPref.getStringPref(this,"video_session_id") else if(operationType == OperationType.AUDIOCALL.value) AppPref.getStringPref(this,"audio_session_id") else AppPref.getStringPref(this,"room_id")
                  var overRidePrice: Double? = null
                  // Chat and call send the item's rate, with crt as fallback, or 0.0 without an
                  // item. Puja and GEMS send walletBalance, and other operations send null.
                  if (operationType == OperationType.CHAT.value) {
                      overRidePrice = if (item != null) item?.chrt ?: item?.crt?:0.0 else 0.0
                  } else if (operationType == OperationType.CALL.value) {
                      overRidePrice = if (item != null) item?.clrt  ?: item?.crt?:0.0 else 0.0
                  } else if (operationType == OperationType.Puja.value || operationType == OperationType.GEMS.value) {
                      overRidePrice = walletBalance
                  }
                  buyPlanViewModel = BuyPlanViewModelNew(
                      userId,
                      planId,
                      0,
                      amount,
                      mlocale,
                      1,
                      code,
                      email,
                      sourceId,
                      allParams,
                      transactionId,
                      cashback_per,
                      couponper,
                      gstPercentage.toInt(),
                      taxAmount,
                      ipAddress,
                      1,
                      currency,
                      couponCode,
                      couponId,
                      testUser,
                      true,
                      appVersion,
                      coup,
                      resolveItemType(),
                      operationType,
                      sessionId,
                      // customAmount: a custom-amount plan's (type 13) amount, as the gateway 5
                      // and 7 request sends it; null for any other plan.
                      getPayableAmount(),
                      accountViewModel?.user?.displayName ?: "",
                      getEmail(),
                      overRidePrice
                  )
              }
              lifecycleScope.launch {
                  fetchPaymentIntent(buyPlanViewModel,onSuccess ?: {})
              }
          }

        }
    }

        var selectedPosition = 0

        var isPaymentHandled = false

        var databaseReference: DatabaseReference? = null

    /**
     * When offline, only a toast is shown and no request is made.
     */
    fun fetchClientSecretIfOnline() {
        if (!isNetworkAvailable(this)) {
            Toast.makeText(
                this,
                getString(R.string.poor_network),
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // loadConfigurations builds the selected gateway's request and fetches the client secret;
        // the callback then opens Razorpay's checkout for gateway 5, else the payment sheet.
        loadConfigurations(false) {
            if (checkoutViewModel.selectedGateway?.getGatewayId() == 5) startRazorpayPayment(clientSecretResponse!!) else launchPaymentSheet()
        }
    }

    /**
     * Shows a non-cancelable failure dialog. The dialog is shown before its views are filled; the
     * views already exist because the layout was inflated above. An error while showing is
     * ignored. The OK button gets ClickActionListener with mode 1.
     */
    fun showPaymentFailedDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.checkout_payment_success_normal_text, null)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        try {
            dialog.show()
        } catch (ignored: Exception) {
            ignored.message
        }
        val titleTextView = view.findViewById<TextView>(R.id.titleTv)
        val messageTextView = view.findViewById<TextView>(R.id.messageTv)
        val iconImageView = view.findViewById<ImageView>(R.id.iconImage)
        val noteSupportTextView = view.findViewById<TextView>(R.id.noteSupport)
        val okButton = view.findViewById<TextView>(R.id.ok)
        titleTextView.text = title
        messageTextView.text = message
        // Clearing this lets handleBackNavigation finish directly after a failure.
        isPaymentInProgress = false
        iconImageView.setImageResource(R.drawable.ic_failed)
        try {
            StringUtils.setLinkedText(
                this,
                noteSupportTextView,
                getString(R.string.note_support)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        okButton.setOnClickListener(
            ClickActionListener(
                dialog,
                this,
                1
            )
        )
    }

    /**
     * Builds the result dialog, then either shows it or finishes, depending on the flow. On
     * success it records the payment locally, cuts the wallet for a puja, refreshes the wallet,
     * tracks the finish and switches push topics; on failure it tracks Payment_failed.
     * failureReason also serves as the gateway label: "DoDo Order", "RazorPay", or anything else
     * for Stripe.
     */
    fun showPaymentResultDialog(
        title: String,
        message: String,
        isSuccess: Boolean,
        orderId: String?,
        paymentId: String?,
        failureReason: String?
    ) {
        val builder = AlertDialog.Builder(apiViewModel.context)
        val view = layoutInflater.inflate(R.layout.checkout_payment_success, null)
        builder.setView(view)
        val dialog = builder.create()
        // Keeps the soft keyboard hidden while the dialog is up.
        this.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        dialog.setCancelable(false)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val titleTv = view.findViewById<TextView>(R.id.titleTv)
        val messageTv = view.findViewById<TextView>(R.id.messageTv)
        val iconImage = view.findViewById<ImageView>(R.id.iconImage)
        val dateTv = view.findViewById<TextView>(R.id.dateTv)
        val orderTv = view.findViewById<TextView>(R.id.orderTv)
        val noteSupport = view.findViewById<TextView>(R.id.noteSupport)
        val lotti_gift_box = view.findViewById<LottieAnimationView>(R.id.lotti_gift_box)
        val empty_space = view.findViewById<LinearLayout>(R.id.ll_free_min_unlocked)
        val tv_connect_astro_msg_right = view.findViewById<TextView>(R.id.tv_connect_astro_msg)
        val dialogContainer = view.findViewById<LinearLayout>(R.id.dialog_container)
        val ok = view.findViewById<TextView>(R.id.ok)
        val tv_connect_astro_msg = view.findViewById<TextView>(R.id.tv_connect_astro_top_pur)
        val currentDate = Calendar.getInstance().time
        // Day/month/year with 12-hour time and an AM/PM marker, in English whatever the device
        // locale.
        val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa", Locale.ENGLISH)
        val currentDateandTime = sdf.format(currentDate)
        titleTv.text = title
        // For a deal, the localized my_deals text inside the message becomes clickable through
        // MyDealsClickableSpan, and LinkMovementMethod lets the span receive taps. When that text
        // is absent the message is shown plain.
        if (deals != null) {
            messageTv.setClickable(true)
            messageTv.setMovementMethod(LinkMovementMethod.getInstance())
            val styledMessage = StringUtils.styleText(message).toString()
            val myDeals = getResources().getString(R.string.my_deals)
            val messageText =
                SpannableString(styledMessage)
            val start: Int = messageText.indexOf(myDeals, 0, false)
            if (start > -1) messageText.setSpan(
                MyDealsClickableSpan(this), start, start + myDeals.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            messageTv.setText(messageText, TextView.BufferType.SPANNABLE)
        } else messageTv.text = StringUtils.styleText(message)
        if (currentDateandTime == "") {
            dateTv.visibility = View.GONE
        } else {
            dateTv.visibility = View.VISIBLE
            dateTv.text = StringUtils.styleText(
            this@CheckoutStripeActivityNew.getString(
                R.string.payment_date,
                currentDateandTime
            )
            )
        }
        if (orderId != null) {
            orderTv.visibility = View.VISIBLE
            orderTv.text = StringUtils.styleText(
            this@CheckoutStripeActivityNew.getString(
                R.string.payment_order,
                orderId
            )
            )
        } else {
            orderTv.visibility = View.GONE
        }
        // The support note is chosen in this order: a deal without autopay, autopay with the card
        // suffix, a gateway charge id, gateway 7 without a payment link, and otherwise the general
        // support note. Failures while linking are printed and ignored.
        try {
            if (deals != null && !autoPayEnabled) {
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(R.string.note_support_any_issue)
                )
            } else if (autoPayEnabled) {
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(
                        R.string.noteSupportnew,
                        "**" + lastPaymentId,
                        StringUtils.formatCashback(
                            this,
                            currencyId,
                            "" + StringUtils
                                .formatRating(Constants.defaultRatingValue)
                        )
                    )
                )
            } else if (clientSecretResponse != null && clientSecretResponse!!.chargeId != null && clientSecretResponse!!.chargeId!!.length > 0) {
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(
                        R.string.note_autopay,
                        paymentId
                    )
                )
            }

            // Gateway 7 without a payment link also shows the autopay note
            else if (checkoutViewModel.selectedGateway != null && checkoutViewModel.selectedGateway!!
                    .getGatewayId() == 7 && (clientSecretResponse == null || clientSecretResponse!!.paymentLinkUrl == null || clientSecretResponse!!.paymentLinkUrl!!
                    .isBlank())
            ) {
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(
                        R.string.note_autopay,
                        paymentId
                    )
                )
            } else {
                StringUtils.setLinkedText(
                    this,
                    noteSupport,
                    this@CheckoutStripeActivityNew.getString(R.string.note_support)
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (isSuccess) {
            lotti_gift_box.visibility = View.VISIBLE
            iconImage.visibility = View.GONE
            dialogContainer.setPadding(
                0,
                this.resources.getDimension(R.dimen._72sdp).toInt(),
                0,
                0
            )
            val edn = item?.edn ?:""
            val ifree = item?.ifree ?: 0
            // Falls back to 5 free minutes only when sharedPrefUtil is null.
            val freeMinutes  = sharedPrefUtil?.getGenericInt("ofrmin_from_operation") ?: 5
            UtilsKotlin.updateFreeMinutesUi(
                this,
                empty_space,
                messageTv,
                tv_connect_astro_msg_right,
                tv_connect_astro_msg,
                edn,
                ifree,
                freeMinutes
            )

            iconImage.setImageResource(R.drawable.ic_success)
            dateTv.visibility = View.VISIBLE
            orderTv.visibility = View.VISIBLE
            // store the payment locally
            try {
                // The last argument is true for deal, puja and gems purchases.
                Utils.recordPaymentFromString(
                    SharedPrefUtil(
                        this
                    ),
                    paymentId,
                    deals != null || cartItem != null || gemsCartResponse != null
                )
                // For a puja purchase, the local wallet figure is reduced by the cart amount, or
                // by the gross amount for gems.
                if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                    Utils.cutWalletBalance(
                        walletBalance, if (isGemsCart) gemsCartResponse?.grossAmount ?: 0.0
                        else cartItem?.amount ?: 0.0
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            try {
                // ViewModelProvider returns the same ApiViewModel as the field for this activity;
                // balanceObserver logs the refreshed balance.
                if (isNetworkAvailable(this)) {
                    /* refresh wallet */
                    val apiViewModel: ApiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
                    apiViewModel.context = this
                    apiViewModel.refreshWalletWithoutTxn()
                    apiViewModel.walletRefreshResult
                        .observe(this, balanceObserver)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Finish events name the gateway from failureReason, and DoDo orders are reported
            // under Razorpay.
            if (failureReason.equals("DoDo Order", ignoreCase = true)) {
                trackPaymentStatusEvent(
                    apiViewModel = apiViewModel,
                    eventName = "Payment_Finish",
                    desc = "Dodo orderId: $orderId",
                    paymentId = paymentId,
                    gateway = "Razorpay",
                    isSuccess = true
                )
            } else if (failureReason.equals("RazorPay", ignoreCase = true)) {
                trackPaymentStatusEvent(
                    apiViewModel = apiViewModel,
                    eventName = "Payment_Finish",
                    desc = "Razorpay orderId: $orderId",
                    paymentId = paymentId,
                    gateway = "Razorpay",
                    isSuccess = true
                )
            } else {
                trackPaymentStatusEvent(
                    apiViewModel = apiViewModel,
                    eventName = "Payment_Finish",
                    desc = "stripe orderId: $orderId",
                    paymentId = paymentId,
                    gateway = "Stripe",
                    isSuccess = true
                )
            }
            // A successful payment moves the device from the Need_To_Wallet_Recharge topic to the
            // Wallet_Recharged topic.
            FirebaseMessaging.getInstance().subscribeToTopic("Wallet_Recharged")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Need_To_Wallet_Recharge")
            if (isAutoRenew2) {
                //dismiss repayment offer
                this.sharedPrefUtil?.saveGenericBoolean("repayment_offer_do_not_show_again", true)
                isAutoRenew2 = false
            }
            // For puja and gems successes the title is replaced, the message hidden, the animation
            // shown, the puja success note set and the button relabelled as continue.
            if (fromNavigation == FromNavigation.FromBookPujaDetails.value || fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                //to updated the title
                titleTv.text = if (isGemsCart) {
                    this@CheckoutStripeActivityNew.getString(R.string.order_placed_successfully)
                } else {
                    this@CheckoutStripeActivityNew.getString(R.string.puja_book)
                }

                //to hide the message
                messageTv.visibility = View.GONE

                //to change the logo
                lotti_gift_box.visibility = View.VISIBLE
                iconImage.visibility = View.GONE

                //to change description
                val successText = getString(R.string.puja_payment_succ)
                noteSupport.text = StringUtils.styleText(successText)

                //to change the text on button
                ok.text = this@CheckoutStripeActivityNew.getString(R.string.str_continue)
            }
        } else {
            lotti_gift_box.visibility = View.GONE
            iconImage.visibility = View.VISIBLE
            iconImage.setImageResource(R.drawable.ic_failed)
            dateTv.visibility = View.GONE
            orderTv.visibility = View.GONE
            trackPaymentStatusEvent(
                apiViewModel = apiViewModel,
                eventName = "Payment_failed",
                desc = "isSuccess_false_in_dialog_show",
                paymentId = paymentId,
                gateway = failureReason,
                isSuccess = false
            )
        }
        // Purchase tracking runs for success and failure alike, with paymentAmount as both amount
        // and value.
        if (failureReason.equals("DoDo Order", ignoreCase = true)) {
            eventTracking.trackPurchase(
                this,
                "DoDo order",
                orderId ?: "",
                paymentAmount.toDouble(),
                "Dodo",
                isSuccess,
                paymentAmount.toDouble()
            )
        } else if (failureReason.equals("Razorpay", ignoreCase = true)) {
            eventTracking.trackPurchase(
                this,
                "RazorPay_Order",
                orderId ?: "",
                paymentAmount.toDouble(),
                "Razorpay",
                isSuccess,
                paymentAmount.toDouble()
            )
        } else {
            eventTracking.trackPurchase(
                this,
                "Stripe order",
                orderId ?: "",
                paymentAmount.toDouble(),
                "Stripe",
                isSuccess,
                paymentAmount.toDouble()
            )
        }
        // The OK button's listener gets the dialog, the outcome and the order id.
        ok.setOnClickListener(
            CheckoutDialogClickListener2(
                dialog,
                isSuccess,
                this,
                orderId
            )
        )

        try {
            loadingDialog!!.dismiss()
        } catch (ex: java.lang.Exception) {

            ex.message
        }
        // A successful puja never shows the dialog built above. A plain entry returns RESULT_OK
        // with ORDER_ID; a chat or video entry saves the purchase flag, order id, sankalp detail
        // and VIP flag to preferences; both then finish. A successful gems order runs
        // paymentStatusTask, and every other case shows the dialog.
        try {
            if (fromNavigation == FromNavigation.FromBookPujaDetails.value && isSuccess) {
                if (!isFromChatActivity && !isAutoRenew) {
                    val intent = Intent()
                    intent.putExtra("ORDER_ID", orderId)
                    this@CheckoutStripeActivityNew.setResult(RESULT_OK, intent)
                    this@CheckoutStripeActivityNew.finish()
                } else {
                    sharedPrefUtil?.saveGenericBoolean(if (isFromChatActivity) "IS_PUJA_PURCHASED_FROM_CHAT" else "IS_PUJA_PURCHASED_FROM_VIDEO", true)

                    sharedPrefUtil?.saveGenericString("PURCHASED_PUJA_ORDER_ID", orderId ?: "")
                    sharedPrefUtil?.saveGenericString("DETAIL_FOR_SANKALAP",offerCode)
                    sharedPrefUtil?.saveGenericBoolean("isFromVipPuja", isFromVipPuja)

                    this@CheckoutStripeActivityNew.finish()
                }
            } else if (fromNavigation == FromNavigation.FromGemsCartCheck.value && isSuccess) {
                lifecycleScope.launch {
                    paymentStatusTask(this@CheckoutStripeActivityNew, orderId)
                }
            } else {
                dialog.show()
            }
        } catch (ex: java.lang.Exception) {
            ex.message
        }
    }

    /**
     * Opens Stripe's PaymentSheet for the payment intent's client secret, with the user's name and
     * e-mail prefilled; the outcome reaches the PaymentSheetResultListener set in onCreate.
     * paymentIntentViewModel must already be set, or the !! throws.
     */
    fun launchPaymentSheet() {
        // setup payment sheet for stripe
        val appName = this@CheckoutStripeActivityNew.getString(R.string.app_name)
        val displayName = accountViewModel?.user?.displayName
        val email = getEmail()
        val address = PaymentSheet.Address()
        val billingDetails = PaymentSheet.BillingDetails(
            address = address,
            email = email,
            name = displayName
        )

        val config = PaymentSheet.Configuration(
            merchantDisplayName = appName,
            defaultBillingDetails = billingDetails
        )

        //region :: Launch the Stripe Payment sheet
        paymentSheet.presentWithPaymentIntent(
            paymentIntentViewModel!!.clientSecret,
            config
        )
        //endregion

    }

    /**
     * Resolved on first use from the application singleton; only the AI chat branch of the expert
     * listener uses it.
     */
    private val aiChatReference: DatabaseReference by lazy { AppController.getInstance().agqReference }

    /**
     * Sends the code with the tracking params and getPayableAmount. LiveData ignores a second
     * observe call with the same observer and owner, so repeated applies do not stack observers.
     * Errors are only printed.
     */
    fun applyOffer(couponId: Long, couponCode: String) {
        try {
            val userParamsForPayment = Utils.appendTrackingParams(this, getTrackingQuery())
            AppController.getInstance().logger.writeLog("CheckoutStripe", "userParamsForPayment: $userParamsForPayment")
            loadingDialog?.show()
            apiViewModel.applyOffer(OfferApply(couponId, couponCode, userParamsForPayment, getPayableAmount()))
            // The result (a PlanViewModel) arrives through the offer-apply observer, which also
            // closes the loading dialog shown above.
            apiViewModel.applyOfferResult.observe(this, offerApplyObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns 400 after a failed payment and 100 otherwise, with the order id under orderId.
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

    /**
     * Watches the expert's pause status at users/<expertId>/<path>/<callKey>/pause/es, where path
     * is invites, videoInvite or audioInvite by operation type. From an AI chat it watches the
     * chat's st/es under the stored invite_key thread and room_id chat instead. callKey is read
     * with !!, so the non-AI path needs the stored invite key.
     */
    fun registerExpertStatusListener(expertId: Int, callKey: String?) {
        esListener = ExpertSnapshotListener(expertId, this)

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
     * Rebuilds the exact path used at registration, because Firebase removes a listener only from
     * the location it was added to. Without a stored listener it does nothing.
     */
    fun unregisterExpertStatusListener(expertId: Int, callKey: String?) {
        AppController.getInstance().logger.writeLog("CheckoutStripe", "esListener removed for expert id: $expertId")
        val path = when {
            operationType == OperationType.VIDEOCALL.value -> videoCallPathKey
            operationType == OperationType.AUDIOCALL.value -> audioCallPathKey
            else -> defaultPathKey
        }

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

    /**
     * Deletes the order's payment node under the user. Any error, including userRef not yet set,
     * is logged instead of thrown.
     */
    fun removeOrderFromPaymentDb(orderId: String) {
        try {
            val userId = getSharedPreferences("Dashaspeaks", 0).getInt("user_id", 0).toString()
            userRef.child(userId).child("payment").child(orderId).removeValue()
        } catch (e: Exception) {
            AppController.getInstance().logger.writeLog("CheckoutStripe", "removeOrderFromPaymentNodeFromFirebaseDB: ${e.message}")
        }
    }

    /**
     * Reports the payment start to cleverTapEvent with the coupon state, plan id ("" without a
     * plan), price, walletBalance, the selected gateway's value and a plan label in the stored
     * currency code. gatewayPreferences must hold an entry at selectedGatewayIndex.
     */
    fun trackPurchaseEvent(orderId: String) {
        val planId = if(null!=planViewModel?.id) planViewModel?.id.toString() else ""
        val planPrice = if (planViewModel != null) TarotUtils.buildPlanLabel(planViewModel!!, SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE")) else null
        cleverTapEvent?.trackPaymentInitialized(this, orderId, isCouponApplied, planViewModel?.couponCode, planId, planViewModel?.price?.toDouble() ?: 0.0, walletBalance, gatewayPreferences[selectedGatewayIndex].getValue()
            ?: "", planPrice ?: "", referInfoAndTracking)
    }

    /**
     * Reports one failure three ways: a Payment_failed status event carrying this.orderId, the
     * cleverTapEvent failure with the argument as its order id, and eventTracking's failed
     * purchase with walletBalance.
     */
    fun trackPaymentFailure(orderId: String) {
        trackPaymentStatusEvent(apiViewModel, "Payment_failed", this.orderId.toString(), "", checkoutViewModel?.selectedGateway?.getGatewayName() ?: "", false)
        val planPrice = if (planViewModel != null) TarotUtils.buildPlanLabel(planViewModel!!, SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE")) else null
        cleverTapEvent?.trackPaymentFailed(this, orderId, checkoutViewModel?.selectedGateway?.getGatewayId() ?: 0, isCouponApplied, planViewModel?.couponCode ?: "NA", planViewModel?.id ?: 0, planViewModel?.price?.toDouble() ?: 0.0, walletBalance, gatewayPreferences[selectedGatewayIndex].getValue()
            ?: "", planPrice ?: "", referInfoAndTracking)
        eventTracking.logFailedPurchase(walletBalance, checkoutViewModel?.selectedGateway?.getGatewayName() ?: "")
    }

    /**
     * Binds the gems cart prices. The tax percent is tax over gross. The amount to pay is gross
     * minus credit when the wallet applies, plus tax on that and shipping. For example, gross
     * 1000, tax 180, credit 200 and shipping 50 give 18%, then 800 + 144 + 50 = 994 to pay, and
     * walletBalance becomes 800.
     */
    fun updatePriceUi(isWalletApply: Boolean) {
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
            // appliedWallet is the credit rounded to 3 places (12.34567 becomes 12.346), or the
            // whole gross amount when the credit covers it.
            val amountToShow =StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,appliedWallet.toString())
            val walletLabel = "-" + amountToShow
            binding.walletAmount.text = walletLabel
            binding.paymentsListLayout.visibility = View.VISIBLE
            binding.walletDivider.visibility=View.VISIBLE
            // A credit larger than the cart leaves 0 to pay, so the pay button later reads book
            // now.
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
            val discountLabel: String = this@CheckoutStripeActivityNew.getString(R.string.discount)
            binding.discountValue.text = discountLabel
            binding.discountAmount.text = StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,discountAmountStr)

            binding.planPriceValue.visibility = View.VISIBLE

            if (discountAmountStr.equals("0", ignoreCase = true) || discountAmountStr.equals(null)) {
                val discountData = resources.getString(R.string.offertext_discount, StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,discountAmountStr))
                binding.planPriceValue.text = StringUtils.fromHtml(discountData)
            } else {
                val discountData =
                    resources.getString(R.string.offertext_discount, StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,discountAmountStr))
                binding.planPriceValue.text = StringUtils.fromHtml(discountData)
            }


            binding.paymentDetailStatusLayout.visibility = View.VISIBLE
            binding.mainDivider.visibility=View.VISIBLE
            binding.planPriceValue.visibility =  View.VISIBLE

        }


        // Shipping charges are shown only when they are not 0.0.
        if (shippingCharges != 0.0) {
            val shippingAmountStr = StringUtils.formatAmount(shippingCharges)
            binding.payButtonText.text = StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,shippingAmountStr)
            binding.taxLayout.visibility =  View.VISIBLE
            binding.shippingDivider1.visibility =  View.VISIBLE
        }
        val gstValue = (gstInPercentage * payingAmount) / 100
        val paybleAmount = payingAmount + gstValue + shippingCharges
        walletBalance = payingAmount
        // The tax rows appear only for a positive cart tax.
        if(gst>0)
        {
            binding.paymentsLayout.visibility = View.VISIBLE
            binding.taxDivider2.visibility = View.VISIBLE

        }
        else
        {
            binding.paymentsLayout.visibility = View.GONE
            binding.taxDivider2.visibility = View.GONE
        }

        binding.offerDescription.text = StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,""+StringUtils.formatDecimal(gstValue))
        binding.termsText.text = StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,""+StringUtils.roundAmount(paybleAmount))
        binding.gstAmount.text = if(walletBalance > 0) this@CheckoutStripeActivityNew.resources.getString(R.string.pay_now_with_price,StringUtils.formatWithCurrency(this@CheckoutStripeActivityNew,currencyId,""+StringUtils.roundAmount(paybleAmount))) else this@CheckoutStripeActivityNew.resources.getString(R.string.str_book_now)

        val cultureCode = SharedPrefUtil(this@CheckoutStripeActivityNew).getGenericInt("CULTURE_CODE")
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

    var loadingUtils: LoadingDialog? = null

    /**
     * Binds the puja cart prices. With the wallet applied, the credit comes off the amount, never
     * below 0, and tax applies to the rest: amount 1100, credit 100 and tax 18 give 1000 + 180 =
     * 1180 to pay and walletBalance 1000. A credit of 1500 leaves 0, so the wallet row shows the
     * full amount and the button reads book now.
     */
    fun updatePriceDisplay(isCartAnalysisFetched: Boolean) {
        binding.contentLayout.visibility = View.GONE
        binding.couponAppliedLayout.visibility = View.GONE
        binding.headerLayout.visibility = View.VISIBLE
        val planName = resources.getString(R.string.puja_price)

        binding.planNameLabel.text = planName
        val planPrice: Double = if (isCartAnalysisFetched) {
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
            if (finalPrice > 0.0) finalPrice else 0.0
        } else {
            binding.paymentsListLayout.visibility = View.GONE
            binding.walletDivider.visibility = View.GONE
            this.cartItem?.amount ?: 0.0
        }
        val finalPlanPrice = this.cartItem?.amount ?: 0.0
        val tax = this.cartItem?.tax ?: 0.0
        val totalPlanPrice = StringUtils.formatPrice(this, currencyId, "${StringUtils.roundPrice(finalPlanPrice)}")
        binding.totalLabel.text = totalPlanPrice
        binding.paymentDetailStatusLayout.visibility = View.GONE
        binding.mainDivider.visibility = View.GONE
        binding.planPriceValue.visibility = View.GONE
        // Tax is applied to the amount after credit, while the tax row shows the cart's own
        // taxAmount.
        val payPriceDouble = planPrice * tax / 100 + planPrice
        walletBalance = planPrice
        if (tax > 0.0) {
            binding.paymentsLayout.visibility = View.VISIBLE
            binding.taxDivider2.visibility = View.VISIBLE
        } else {
            binding.paymentsLayout.visibility = View.GONE
            binding.taxDivider2.visibility = View.GONE
        }
        binding.offerDescription.text =
            StringUtils.formatPrice(
                this,
                currencyId,
                "${StringUtils.roundOrZero(cartItem?.taxAmount)}"
            )
        binding.termsText.text = StringUtils.formatPrice(this, currencyId, "${StringUtils.roundPrice(payPriceDouble)}")
        binding.gstAmount.text = if (walletBalance > 0.0)
            resources.getString(
                R.string.pay_now_with_price,
                StringUtils.formatPrice(this, currencyId, "${StringUtils.roundPrice(payPriceDouble)}")
            ) else resources.getString(R.string.str_book_now)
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
        // Shows the cashback offer text. The coupon's discount is used first; when it is 0, the
        // plan supplies the amount by offer type, so offer type 2 with currentStep 3 uses the
        // plan's cashback. The percent is truncated: 12.9 shows as 12.
        binding.couponAppliedLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        var amount = couponDetail?.discount ?: 0.0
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
        binding.offerDescription.text = tempMsg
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
        // Same layout switch as showCouponCashback, with the coupon's discount percent truncated.
        binding.couponAppliedLayout.visibility = View.GONE
        binding.contentLayout.visibility = View.VISIBLE
        val discount = couponDetail?.discount ?: 0.0
        val tempMsg: String = resources.getString(R.string.coupon_discount, discount.toInt())
        binding.offerDescription.text = tempMsg
        binding.walletAmountLabel.text = StringUtils.fromHtml(message)
    }

    // Show payment failed dialog with message
    fun showPaymentFailed(message: String) {
        // Errors while showing the dialog are swallowed.
        val title = resources.getString(R.string.payment_failed_title)
        try {
            showPaymentFailedDialog(title, message)
        } catch (e: Exception) {
            e.message
        }
    }

    // Resolve customer email with fallback
    val email: String
        get() {
            // Falls back to Constants.supportEmail when the user's e-mail is null or blank; the !!
            // throws if that constant is null.
            val userEmail = accountViewModel?.user?.email
            return if (userEmail.isNullOrBlank()) Constants.supportEmail!! else accountViewModel?.user?.email
                ?: ""
        }

    /**
     * Starts the auto-pay payment flow for the given invoice.
     */
    fun startDoDoAutoPaymentFlow(invoiceId: String) {
        // Waits for the result of an auto payment. It attaches paymentListener to
        // payment/<invoiceId> under the user, then launches the package-level
        // startDoDoAutoPaymentFlow in lifecycleScope as paymentJob, which the listener cancels
        // when data arrives. An empty invoice id only shows the please-wait dialog.
        try {
            loadingUtils?.setMessage(getString(R.string.please_wait_autopay))
            loadingUtils?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (invoiceId.isNotEmpty()) {
            val userId = getSharedPreferences("Dashaspeaks", 0).getInt("user_id", 0)
            paymentRef = userRef.child(userId.toString()).child("payment").child(invoiceId)
            paymentRef?.addValueEventListener(paymentListener)

            paymentJob = lifecycleScope.launch {
                com.valmedor.activities.startDoDoAutoPaymentFlow(this@CheckoutStripeActivityNew, invoiceId)
            }
        }
    }

    /**
     * Makes sure the query starts with "?": "a=1&b=2" becomes "?a=1&b=2", "?a=1" stays as it is,
     * an empty query stays empty, and any error gives "".
     */
    fun getTrackingQuery(): String {
        return try {
            val query = referInfoAndTracking.getQueryParam()
            val tempQuery = UtilsKotlin.appendXBaseParam(query)
            if (tempQuery.isNotEmpty() && tempQuery[0] != '?') "?$tempQuery" else tempQuery
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    lateinit var paymentLauncher: CheckoutStripeObserver

    /**
     * Applies plan and coupon details to the layout: the discount, cashback or flat cashback rows,
     * the offer messages, the tax row, the total and the pay button label.
     */
    fun bindPlanDetails(applyOffer: Boolean, showAppliedText: Boolean, skipFlatCashback: Boolean) {
        // planViewModel and its amount are read with !!, so this method needs a plan.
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
        // A plan without a positive cashback percent or amount is switched to offer type 1, on the
        // plan object itself.
        if (cashback <= 0 || cashbackAmount <= 0) {
            planViewModel?.offerType = 1
        }
        var hasOffer = false
        // couponOfferType follows the plan's offer type, and hasOffer says whether that offer has
        // a value: discount types check hasCouponDiscount, cashback types check hasPlanPrice.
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
            setPaymentSectionVisible(hasOffer)
        } else {
            setPaymentSectionVisible(false)
        }
        binding.totalPriceValue.text = planViewModel!!.name
        binding.totalLabel.text = StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatPrice(price))

        binding.discountValue.text = resources.getString(R.string.discount)
        binding.discountAmount.text = StringUtils.formatWithCurrency(this, currencyId, "0")
        binding.planPriceValue.visibility = View.GONE
        val planType = planViewModel!!.planType ?: 0
        // The offer branch needs all of the following: no replaced-plan discount, applyOffer true,
        // a coupon or plan offer, and a plan that is not an AstroTopupPlan.
        if (!hasPlanDiscount && applyOffer && (couponDetail != null || hasOffer) && planType != RechargePlanType.AstroTopupPlan.value) {
            val discount = couponDetail?.discount ?: 0
            val cashback = planViewModel?.cashback ?: 0
            val cashbackAmount = planViewModel?.cashbackAmount ?: 0
            // A range plan without an offer shows its range and returns early, so the tax and
            // total below are not updated and walletBalance keeps its earlier value.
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
            if (currentStep == 3 && cashback == 0.0) {
                couponOfferType = 1
            }
            // The discount is a percent of the price: 500 at 20 gives 100. For an upto plan the
            // shown amount is capped at maxUptoAmount, so with a cap of 60 it shows 60.
            val discountAmount = price!! * (discount.toDouble() / 100.0)
            if (discountAmount != 0.0 || cashbackAmount != 0.0) {
                setPaymentSectionVisible(true)
            } else {
                setPaymentSectionVisible(false)
            }
            val formattedDiscount = StringUtils.formatRounded(if (isUpto && discountAmount > maxUptoAmount) maxUptoAmount else discountAmount)
            // Offer type 1, or currentStep 3, falls through to the plain discount in the else
            // branch.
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
                    // A discount lowers the price that tax is computed on: 500 minus "100" leaves
                    // 400. The cashback branches leave the price unchanged.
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
            // Flat cashback is shown when it is not skipped, is positive and the plan carries no
            // coupon id; the iv remove-coupon click skips it.
            val flatCashback = StringUtils.formatWithCurrency(this, currencyId, "" + (planViewModel?.flatCashback).toString())
            binding.discountValue.text = resources.getString(R.string.flatcashback)
            binding.discountAmount.text = flatCashback
            binding.planPriceValue.visibility = View.GONE
            binding.couponAppliedLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            binding.offerDescription.text = "$flatCashback ${resources.getString(R.string.flatcashback)}"
            val flatCashbackMessage = getString(R.string.offertext, flatCashback)
            binding.walletAmountLabel.text = StringUtils.toSpanned(flatCashbackMessage)
            setPaymentSectionVisible(true)
        } else {
            // With no offer, isCouponApplied is cleared, unless the plan is a replaced one, which
            // counts as applied and shows the get_hundred_des text.
            isCouponApplied = false
            if (planType != RechargePlanType.AstroTopupPlan.value && !hasPlanDiscount) binding.headerLayout.visibility = View.VISIBLE
            if (hasPlanDiscount) {
                isCouponApplied = true
                binding.planPriceValue.visibility = View.VISIBLE
                val flatCashbackMessage = getString(R.string.get_hundred_des)
                binding.planPriceValue.text = StringUtils.toSpanned(flatCashbackMessage)
            }
            binding.couponAppliedLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.GONE
        }
        // Tax is gstVal percent of the price after discount: 400 at 18 gives 72, and walletBalance
        // becomes 472.
        var tax = 0.0
        if (gstVal != null && gstVal > 0) {
            binding.paymentsLayout.visibility = View.VISIBLE
            binding.taxDivider2.visibility = View.VISIBLE
            tax = price!! * (gstVal / 100.0)
        } else {
            binding.paymentsLayout.visibility = View.GONE
            binding.taxDivider2.visibility = View.GONE
        }
        if (price != null) {
            walletBalance = price + tax
        }
        binding.offerDescription.text = StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatPrice(tax))
        binding.termsText.text = StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatPrice(walletBalance))
        binding.gstAmount.text = resources.getString(R.string.pay_now_with_price, StringUtils.formatWithCurrency(this, currencyId, "" + StringUtils.formatPrice(walletBalance)))
        try {
            StringUtils.setLinkText(this, binding.paymentTerms, getString(R.string.payment_privacy1))
        } catch (ignored: Exception) {
        }
    }

    var isPaymentStarted: Boolean = false

    var paymentClientSecret: String? = null

    /**
     * Stores the adjusted current time both in preferences and under the user's ldpt node.
     */
    fun saveLastDealPurchaseTime() {
        sharedPrefUtil?.saveGenericLong(this.getAdjustedCurrentTimeMillis(), "LAST_DEAL_PURCHASE_TIMESTAMP")
        AppController.getInstance().usersReference
            .child("${getSharedPreferences("Dashaspeaks", 0).getInt("user_id", 0)}").child("ldpt")
            .setValue(this.getAdjustedCurrentTimeMillis())
    }

    /**
     * Handles the checkout clicks by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_menu -> {
                val result = if (isPaymentFailed) "Failed" else "Normal"
                if (cleverTapEvent != null) {
                    CleverTapTrackingEvent.trackBackFromCheckout(this@CheckoutStripeActivityNew, result)
                }
                onBackPressed()
            }
            // Both remove-coupon clicks rebind without the offer; the tv click can still show a
            // flat cashback, while the iv click skips it.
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
            // Moves focus off the promo field and hides the keyboard before paying; errors in
            // either step are ignored.
            R.id.payButton -> {
                try {
                    binding.shippingLayout.requestFocus()
                } catch (e: Exception) {
                    e.message
                }
                try {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(v!!.applicationWindowToken,
                        0)
                } catch (e: Exception) {
                    e.message
                }
                try {
                    // Puja: a positive amount left goes to the gateway, while 0 or less is paid
                    // from the wallet by cutFromWalletForPuja as a direct purchase.
                    if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
                        if (walletBalance > 0) {
                            checkNetworkAndPay()
                            if (cleverTapEvent != null) CleverTapTrackingEvent.trackCheckoutClicked(this@CheckoutStripeActivityNew,
                                "Stripe",
                                "Stripe")
                        } else {
                            lifecycleScope.launch {
                                cutFromWalletForPuja(PujaPurchaseRequestModel(cartItem!!.cartItemId,
                                    directPurchave = true
                                )
                                )
                            }
                        }


                    }else  if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
                        // Gems: currency 1 uses maxWalletBalance as the limit and other currencies
                        // use maxTransferAmount. A net amount at or above the limit shows the
                        // limit message instead of paying.
                        val maxPurchaseLimit: Int = if (currencyId == 1) {
                            Constants.maxWalletBalance
                        } else {
                            Constants.maxTransferAmount
                        }
                        val netAmount  =gemsCartResponse?.netAmount?:0.00
                        if (netAmount >= maxPurchaseLimit) {
                            UtilsKotlin.showCartLimitExceeded(this@CheckoutStripeActivityNew)
                        } else {
                            checkNetworkAndPay()
                        }
                    } else {
                        checkNetworkAndPay()
                        if (cleverTapEvent != null) {
                            val processorName = checkoutViewModel.selectedGateway?.getGatewayName() ?: ""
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
                // The plan id for the flow (cartPlanId, cartPlanId2, or the plan's id, 0 without
                // one) is passed as applyOffer's first argument.
                val planId = if (fromNavigation == FromNavigation.FromBookPujaDetails.value)  cartPlanId.toLong() else if (fromNavigation == FromNavigation.FromGemsCartCheck.value) cartPlanId2.toLong() else planViewModel?.id?.toLong()?:0L
                applyOffer(planId, promoCode)
            }
        }
    }

    /**
     * Stores the position and, when the list has entries, makes that gateway the view model's
     * selected one, which loadConfigurations and paymentListener read.
     */
    override fun onItemSelected(position: Int) {
        selectedGatewayIndex = position

        gatewayPreferences.let {
            if (it.isNotEmpty()) {
                checkoutViewModel.selectedGateway =
                    gatewayPreferences[selectedGatewayIndex]
            }
        }
    }

    /**
     * onPaymentSuccess is the method which gets
     * triggered when payment is successful with razorpay
     */
    override fun onPaymentSuccess(razorpayPaymentID: String) {
        // A Razorpay success is not final here. It shows the loading dialog, sets autoPayEnabled
        // from the gateway's subscription flag, and waits on the order's payment node through
        // startDoDoAutoPaymentFlow. Errors are only logged.
        try {
            val logger = AppController.getInstance().logger
            logger.writeLog("CheckoutStripe", "Razorpay_Payment_Status: Successful:" + razorpayPaymentID)
            if (!loadingDialog!!.isShowing()) {
                loadingDialog!!.show()
            }
            autoPayEnabled = checkoutViewModel.selectedGateway?.getIsForSubscription() == true
            startDoDoAutoPaymentFlow(orderId ?: "")
        } catch (e: Exception) {
            val logger = AppController.getInstance().logger
            logger.writeLog(
                "CheckoutStripe",
                "Razorpay_Payment_Status: Exception in onPaymentSuccess " + e.message
            )
        }
    }

    /**
     * onPaymentError is the method which gets
     * triggered on failure of payment with razorpay
     */
    override fun onPaymentError(code: Int, response: String?) {
        try {
            val logger = AppController.getInstance().logger
            logger.writeLog("CheckoutStripe", "Razorpay_Payment_Status: failed:$code:$response")
            // A null response shows nothing. Otherwise the error description picks the message:
            // "undefined" gives the refund text, and anything else, including a missing error
            // object, gives the auto-pay failure text. A response that is not valid JSON throws
            // and is only logged.
            if (response != null) {
                val rootObj = JSONObject(response)
                val obs = rootObj.optJSONObject("error")?.getString("description")
                var message = if (obs.toString() == "undefined") {
                    getString(R.string.str_payment_failed_refund)
                } else {
                    resources.getString(R.string.auto_pay_payment_failed_desc)
                }
                showPaymentFailed(message)
                removeOrderFromPaymentDb(orderId ?: "")
                trackPaymentFailure(message)
            }
        } catch (e: java.lang.Exception) {
            val logger = AppController.getInstance().logger
            logger.writeLog(
                "CheckoutStripe",
                "Razorpay_Payment_Status: Exception in onPaymentError " + e.message
            )
        }
    }
}
