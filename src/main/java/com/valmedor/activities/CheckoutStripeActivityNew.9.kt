package com.valmedor.activities

import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmedor.util.b_2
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

@AndroidEntryPoint
class CheckoutStripeActivityNew : BaseAllPaymentActivity(), View.OnClickListener,
    PaymentMethodsAdapter.ItemClickListener, PaymentResultListener {

    // UI bindings
    lateinit var binding: CheckoutStripeNewBinding

    // View models
    lateinit var apiViewModel: ApiViewModel

    // Flow state
    var job: Job? = null
    var isAutoRenew = false
    var isCouponOffer = false
    var isFromAi = false
    var isFromChatActivity = false
    var isFromAudioCall = false
    var isFromVipPuja = false
    var isFromMainScreen = false
    var isGuestCheckout = false
    var isGemsCart = false
    var isPaymentFailed = false
    var hasPlanDiscount = false
    var appliedCredit = 0f
    var couponId = 0
    var couponOfferType: Int? = null
    var currencyId = 0
    var currentStep = 0
    var couponCode: String? = null
    var lastPaymentId: String? = null
    var pendingPaymentMethod: String? = null
    var isPaymentInProgress = false
    var selectedGatewayIndex = 0

    // Identifiers
    var cartPlanId = 0
    var cartPlanId2 = 0
    var expertId = 0
    var fromNavigation = 0
    var operationType = 0
    var offerCode: String? = null

    // Models
    var accountViewModel: AccountViewModel? = null
    var couponDetail: CouponDetail? = null
    var deals: Deals? = null
    var item: Items? = null
    var planViewModel: PlanViewModel? = null
    var gemsCartResponse: CreateGemsCartResponseModel? = null
    var cartItem: CartItemQueryModel? = null

    // UI helpers
    var loadingDialog: LoadingDialog? = null
    var paymentMethodsAdapter: PaymentMethodsAdapter? = null
    var paymentSheet: PaymentSheet? = null
    val gatewayPreferences: ArrayList<Any> = ArrayList()

    // Utilities
    var appsFlyerEvent: AppsFlyerTrackingEvent? = null
    var cleverTapEvent: CleverTapTrackingEvent? = null
    var tinyDb: TinyDB? = null
    var sharedPrefUtil: SharedPrefUtil? = null

    // Other
    var insuranceDescription: String? = null
    var insuranceTitle: String? = null
    var walletBalance = 0.0

    lateinit var cutWalletLauncher: CheckoutStripeObserver

    lateinit var balanceObserver: CheckoutStripeObserver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.getInstance().currentComponentActivity = this
        binding = DataBindingUtil.setContentView(this, R.layout.checkout_stripe_new)

        val loginInfo = AppPref.getStringPref(this, "login_info")
        if (!loginInfo.isNullOrEmpty()) {
            // Without stored login info, accountViewModel stays null.
            accountViewModel = b_2.i(AccountViewModel::class.java, loginInfo) as AccountViewModel?
        }

        appsFlyerEvent = AppsFlyerTrackingEvent(this)
        cleverTapEvent = CleverTapTrackingEvent(this)
        sharedPrefUtil = SharedPrefUtil(this)
        // When no currency is stored this is 0. Every price label below is formatted with this id.
        currencyId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0)
        tinyDb = TinyDB(this)
        appliedCredit = AppPref.getFloatPref(this, "wallet_balance")

        // Retrieve intent data
        isFromAi = intent.getBooleanExtra("is_from_ai", false)
        // Gson returns null for a null string, so each model stays null when its extra is missing.
        // The branches below depend on that.
        planViewModel = Gson().fromJson(intent.getStringExtra("extra_planviewmodel"), PlanViewModel::class.java)
        couponDetail = Gson().fromJson(intent.getStringExtra("extra_coupondetail"), CouponDetail::class.java)
        // A missing extra falls back to CouponOfferType.NONE rather than 0.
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
        // Defaults to "" so offerCode is never null after this point.
        offerCode = intent.getStringExtra(Constants.detailForSankalpKey) ?: ""
        isGuestCheckout = intent.getBooleanExtra("is_user_on_session", false)
        couponId = intent.getIntExtra("coupon_id", 0)
        couponCode = "${intent.getStringExtra("coupon_code")}"
        isCouponOffer = intent.getBooleanExtra(Constants.applyCashbackToRechargePlansKey, false)

        if (isFromChatActivity || fromNavigation == FromNavigation.FromChatExtension.value) {
            // A payment that already ran short gets a longer countdown
            val countdown = if (tinyDb?.getBoolean("is_payment_insufficient") == true) {
                Constants.chatAutoCharge + 10
            } else {
                Constants.graceSeconds
            }
            // The timer runs in lifecycleScope, so it is cancelled with the activity. The
            // reference is kept in job so it can also be cancelled earlier.
            job = lifecycleScope.launch { pauseTimer(countdown, this@CheckoutStripeActivityNew) }

            // The invite key picked here by operationType must match the one onDestroy uses to
            // unregister. Otherwise the status listener outlives the screen.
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

        // No plan model means no plan discount.
        hasPlanDiscount = planViewModel?.isReplaced ?: false
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        // The view model keeps a reference to this activity. It must not outlive the activity's
        // lifecycle.
        apiViewModel.activityRef = this
        loadingDialog = LoadingDialog(this)

        // Initialize views and listeners
        binding.couponAppliedManualLayout.setOnClickListener(this)
        binding.finalPriceLabel.setOnClickListener(this)
        binding.shippingLayout.setOnClickListener(this)
        binding.shippingLayout.setOnClickListener(this)
        binding.applyPromoButton.setOnClickListener(this)
        binding.walletIcon.setOnClickListener(this)

        val textWatcher: TextWatcher = TextChangeListener(this)
        binding.promoCodeEdit.addTextChangedListener(textWatcher)

        // Initialize RecyclerView
        paymentMethodsAdapter = PaymentMethodsAdapter(this, gatewayPreferences, this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.paymentMethodsList.setLayoutManager(layoutManager)
        binding.paymentMethodsList.setAdapter(paymentMethodsAdapter)

        // Initialize PaymentSheet
        paymentSheet = PaymentSheet(this, PaymentSheetCallback(this))

        // The branches are checked in order: a deal wins over puja, gems and coupon flows. A
        // coupon code from the intent is only considered when there is no CouponDetail.
        if (deals != null) {
            binding.contentLayout.visibility = View.GONE
            binding.couponAppliedLayout.visibility = View.GONE
            binding.headerLayout.visibility = View.GONE
            binding.planNameLabel.text = resources.getString(R.string.deal_price)

            // Missing deal amounts default to zero so the labels still render.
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

            // The parentheses are split across the two strings so they join as "percent%
            // (symbol+price)". For example, 10 and 50 give "10% (₹50)". A zero or null price falls
            // back to the percent alone.
            if (price != "0" && price != null) {
                val formattedDiscountAmount = StringUtils.addCurrencySymbol(this, currencyId, "$price)")
                val finalDiscount = "${discountPercent}%" + " ($formattedDiscountAmount"
                binding.planPriceValue.setText(StringUtils.fromHtml(resources.getString(R.string.offertext_discount_deals, finalDiscount)))
            } else {
                binding.planPriceValue.setText(StringUtils.fromHtml(resources.getString(R.string.offertext_discount_deals, "${discountPercent}%")))
            }

            // A null tax percent is treated like zero, and the tax rows are hidden.
            if (taxPercent != null && taxPercent > 0.0) {
                binding.paymentsLayout.visibility = View.VISIBLE
                binding.taxDivider1.visibility = View.VISIBLE
            } else {
                binding.paymentsLayout.visibility = View.GONE
                binding.taxDivider1.visibility = View.GONE
            }

            // For deals, walletBalance holds the total payable amount. It feeds both the total
            // label and the "pay now" button text.
            walletBalance = deals?.totalPayAmount ?: 0.0

            binding.offerDescription.text = StringUtils.addCurrencySymbol(this, currencyId, "" + StringUtils.formatAmount(deals?.taxAmount))
            binding.termsText.text = StringUtils.addCurrencySymbol(this, currencyId, "" + StringUtils.formatAmount(walletBalance))
            binding.gstAmount.text = resources.getString(R.string.pay_now_with_price, StringUtils.addCurrencySymbol(this, currencyId, "" + StringUtils.formatAmount(walletBalance)))

            // Terms text is not set for the HI_IN culture. Any exception from setTermsText is only
            // printed, so the checkout still opens.
            val cultureCode = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
            if (cultureCode != Culture.HI_IN.value) {
                try {
                    StringUtils.setTermsText(this, binding.paymentTerms, resources.getString(R.string.payment_privacy1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (fromNavigation == FromNavigation.FromBookPujaDetails.value) {
            updatePriceDisplay(false)
        } else if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
            // The flag is set before updatePriceUi runs for the gems cart.
            isGemsCart = true
            updatePriceUi(false)
        } else if (couponDetail != null) {
            // A CouponDetail carrying a code is bound with the coupon flag on. Without a code it
            // is bound as a plain plan.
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
            binding.discountLayout.visibility = View.VISIBLE
            binding.balanceText.text =
                resources.getString(R.string.available_balance_new) + " " + StringUtils.addCurrencySymbol(this, currencyId, StringUtils.formatBalance(appliedCredit))

            // The float is compared exactly, so any nonzero stored balance counts. Chat, guest,
            // audio and auto-renew flows never show the promo layout here.
            if (appliedCredit != 0.0f && !isFromChatActivity && !isGuestCheckout && !isFromAudioCall && !isAutoRenew) {
                binding.promoLayout.visibility = View.VISIBLE
            }

            // The first argument tells the shared listener which flow it serves: 0 for puja and 1
            // for gems below.
            binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(0, this))
        } else if (fromNavigation == FromNavigation.FromGemsCartCheck.value) {
            isGemsCart = true
            binding.totalLayout.visibility = View.VISIBLE
            binding.balanceText.text =
                resources.getString(R.string.available_balance_new) + " " + StringUtils.addCurrencySymbol(this, currencyId, StringUtils.formatBalance(appliedCredit))

            if (appliedCredit != 0.0f && !isFromChatActivity && !isGuestCheckout && !isFromAudioCall && !isAutoRenew) {
                binding.promoLayout.visibility = View.GONE
            }

            binding.checkBox.setOnCheckedChangeListener(CheckedChangeListener(1, this))
        }

        // The 1 selects the checkout-result handling inside the shared ValueCallback.
        checkoutViewModel.checkoutLiveData.observe(this, ValueCallback(1, this))

        // cutWalletLauncher is lateinit. It must be assigned before onCreate reaches this line, or
        // the access throws UninitializedPropertyAccessException.
        apiViewModel.cutWalletLiveData.observe(this, cutWalletLauncher)
    }

    override fun onDestroy() {
        // A failed payment uses up one retry from the chat-extension failure budget. Any other
        // exit restores the full limit.
        if (isPaymentFailed) {
            --Constants.chatExtendsRcrgFailedCount
        } else {
            Constants.chatExtendsRcrgFailedCount = Constants.chatExtendsRcrgFailedLimit
        }

        // This mirrors the registration in onCreate, with the same navigation check and key per
        // operation type, so each listener added there is removed here.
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

        super.onDestroy()
    }
}
