/*
 * Runs a Stripe checkout screen for a recharge plan, where the user pays with a saved card or a
 * newly entered one. onCreate reads the plan, coupon and expert data from intent extras, fills the
 * price, tax and savings rows, starts the saved-card fetch, creates the PaymentLauncher and pushes
 * a "Chat Payment Initialized" event. populateCardList turns a list of card items into the
 * RecyclerView adapter, and a tap on a card stores its id in selectedCardId. Pay now checks the
 * new-card fields or uses the stored id, then calls createPayIntent, whose replies go to
 * PaymentCallback. rechargePlan, userRechargePlan and couponBundle are shared by onCreate,
 * createPayIntent and trackPaymentFailed.
 */
package com.valmedor.valmedor.askquestion.stripepay

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.instrument.ErrorHandler
import app.payment.chat.PaymentCallback
import com.clevertap.android.sdk.CleverTapAPI
import com.google.gson.Gson
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.StripePaymentLauncher
import com.stripe.android.view.CardInputWidget
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.awschat.model.promocode.PromoCodeBundle
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.askquestion.payintent.CreateBuyPlanIntentRequest
import com.valmedor.valmedor.askquestion.payintent.CreateBuyPlanIntentResult
import com.valmedor.valmedor.askquestion.payintent.GetSavedCardListResult
import com.valmedor.valmedor.enums.PaymentType
import com.valmedor.valmedor.getAllPsychicDetailsResult.Item
import com.valmedor.valmedor.models.CommonDataSendModel
import com.valmedor.valmedor.models.WalletPlans.RechargePlan
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.webretroservice.ApiClient
import com.valmedor.valmedor.webretroservice.ApiService
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import java.util.Objects
import retrofit2.Call

/**
 * Handles clicks for the pay-now, back and three link views; onCreate registers this activity as
 * the click listener on each of them.
 */
class StripeSaveCardListActivity : ParentAdActivity(), View.OnClickListener {
    /**
     * Set to this at the start of onCreate, before any toast, preference read or request uses it
     * as a context.
     */
    lateinit var activity: StripeSaveCardListActivity
    //Payment Variables
    lateinit var paymentLauncher: StripePaymentLauncher
    var sessionToken: String? = null
    /**
     * Refilled by populateCardList, which clears it first so repeated calls do not duplicate
     * cards; the adapter is given this same list.
     */
    lateinit var savedCards: ArrayList<com.valmedor.valmedor.askquestion.payintent.Item>
    lateinit var cardItems: ArrayList<Any>
    lateinit var savedCardList: ArrayList<Any>
    var newCardList = ArrayList<Any>()
    /**
     * Stays null until cardClickListener receives an id, and onClick passes whatever it holds to
     * createPayIntent on the saved-card path.
     */
    var selectedCardId: String? = null
    /**
     * Copied from saveCardCheckBox each time createPayIntent runs and sent in the request.
     */
    var saveCardChecked: Boolean = false
    var pendingPaymentNote: String? = null
    var paymentIntentId: String? = null
    /**
     * Set to true at the start of createPayIntent and sent in the request; it stays true even if
     * building the request then throws.
     */
    var paymentStarted = false
    /**
     * The three sale fields are captured from referInfoAndTracking in onCreate and later sent by
     * createPayIntent.
     */
    var saleSource: String? = null
    var saleMedium: String? = null
    var saleCampaign: String? = null
    /**
     * Taken from the "chatOfferTypeVal" extra, 0 when absent, and sent in the request.
     */
    var chatOfferType = 0
    var commonDataSendModel: CommonDataSendModel? = null

    //Card Selection Variables
    lateinit var cardClickListener: ItemClickListener
    /**
     * Null until populateCardList builds an adapter, and replaced on every later call.
     */
    var cardAdapter: StripeSaveCardListAdapter? = null

    //UI Views
    lateinit var cardInputWidget: CardInputWidget
    lateinit var savedCardsRecycler: RecyclerView
    lateinit var payNowText: TextView
    /**
     * A new dialog is built on every showPaymentFailedDialog call.
     */
    lateinit var paymentFailedDialog: Dialog
    lateinit var saveCardCheckBox: CheckBox
    lateinit var expertNameText: TextView
    lateinit var reportTagText: TextView
    lateinit var savingTagText: TextView
    lateinit var planPriceTagText: TextView
    lateinit var gstPriceTagText: TextView
    lateinit var discountedPriceTagText: TextView
    lateinit var planPriceText: TextView
    lateinit var totalPriceText: TextView
    lateinit var gstPriceText: TextView
    lateinit var savingsText: TextView
    lateinit var discountedPriceText: TextView
    lateinit var savingsLayout: RelativeLayout
    lateinit var gstPriceLayout: RelativeLayout
    lateinit var totalPriceLayout: RelativeLayout
    lateinit var expertNameLayout: RelativeLayout
    lateinit var discountedPriceLayout: RelativeLayout
    lateinit var securePaymentLayout: LinearLayout
    lateinit var titleText: TextView
    lateinit var eulaText: TextView
    lateinit var privacyPolicyText: TextView
    lateinit var termsText: TextView
    lateinit var nameEditText: EditText
    lateinit var emailEditText: EditText
    lateinit var discountedPriceImage: ImageView
    /**
     * Optional; when null the request sends 0 as the expert id and no name, and the analytics
     * events omit the expert fields.
     */
    var expertItem: Item? = null
    /**
     * Required in practice: onCreate, createPayIntent and trackPaymentFailed all dereference it
     * with !!, so the "recharge_plan_item" extra must be present.
     */
    var rechargePlan: RechargePlan? = null
    /**
     * onCreate reads this unconditionally when building the initialized event, so the
     * "user_recharge_plan" extra must be present or that read throws.
     */
    lateinit var userRechargePlan: RechargePlan
    /**
     * Read unconditionally in onCreate, createPayIntent and trackPaymentFailed, so the
     * "COUPON_DETAIL" extra must be present.
     */
    lateinit var couponBundle: PromoCodeBundle
    /**
     * Read by PaymentTimer.onFinish, so it must be assigned before such a timer finishes.
     */
    lateinit var timerDialog: Dialog
    /**
     * Gates the savings row in updateSavingsVisibility.
     */
    var applyCoupon = false
    lateinit var prefUtil: SharedPrefUtil
    val logTag = "StripeSaveCardListActivity"
    /**
     * Set to this in onCreate and handed to the adapter as its activity.
     */
    lateinit var savedActivity: StripeSaveCardListActivity
    lateinit var cardListLayout: LinearLayout
    /**
     * super runs first and then the failure event is pushed with the cancel reason.
     * trackPaymentFailed needs rechargePlan, couponBundle and userRechargePlan to be set.
     */
    override fun onBackPressed() {
        TarotUtils.validateInputs(logTag, "onBackPressed from StripeSaveCardListActivity Activity")
        super.onBackPressed()
        trackPaymentFailed("Payment canceled by user")
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtPayNow -> {
                // Stripe's widget returns null here when the entered card details are incomplete
                // or invalid.
                val cardParams: PaymentMethodCreateParams? = cardInputWidget.paymentMethodCreateParams
                // The new-card checks run only when the radio is checked and its layout is
                // visible. Otherwise the saved-card path is taken, even when selectedCardId is
                // still null.
                if (newCardRadio.isChecked && addNewCardLayout.visibility == View.VISIBLE) {
                    // Only a trimmed length of at least 2 passes: " A " trims to "A", length 1,
                    // and is rejected.
                    if (nameEditText.text.toString().trim().isNotEmpty() && nameEditText.text.toString().trim().length >= 2) {
                        // The untrimmed text is matched, so a trailing space fails here even
                        // though createPayIntent sends the trimmed value. When onCreate hid this
                        // field, the stored email is what gets checked.
                        if (!Patterns.EMAIL_ADDRESS.matcher(emailEditText.text.toString()).matches()) {
                            emailEditText.isFocusable = true
                            emailEditText.error = getString(R.string.please_enter_valid_email)
                            Toast.makeText(activity, getString(R.string.please_enter_valid_email), Toast.LENGTH_SHORT).show()
                        } else if (cardParams == null) {
                            Toast.makeText(activity, getString(R.string.please_enter_valid_details), Toast.LENGTH_SHORT).show()
                        } else if (newCardRadio.isChecked) {
                            // cardParams only decides whether this call happens; the request
                            // carries no widget card data, just an empty id with isNewCard set to
                            // true.
                            createPayIntent("", true)
                        }
                    } else {
                        nameEditText.isFocusable = true
                        nameEditText.error = getString(R.string.please_enter_name)
                        Toast.makeText(activity, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    createPayIntent(selectedCardId, false)
                }
            }
            R.id.back_button -> {
                // onBackPressed runs before the log line, so the cancel event is pushed even when
                // the activity is already finishing.
                onBackPressed()
                TarotUtils.validateInputs("$logTag", "On Back button click ")
            }
            // Each of the three link views opens its page in an external viewer only when the
            // network is available, and shows a toast otherwise.
            R.id.tvEula -> if (TarotUtils.isNetworkAvailable(activity)) {
                val mIntent = Intent(Intent.ACTION_VIEW)
                mIntent.data = Uri.parse("https://www.readings-app.example/eula/")
                startActivity(mIntent)
            } else {
                Toast.makeText(activity, getString(R.string.internet_con_toast_msg_chat), Toast.LENGTH_SHORT).show()
            }
            R.id.tvPrivacyPolicy -> if (TarotUtils.isNetworkAvailable(activity)) {
                val mIntent = Intent(Intent.ACTION_VIEW)
                mIntent.data = Uri.parse("https://www.readings-app.example/privacy-policy/")
                startActivity(mIntent)
            } else {
                Toast.makeText(activity, getString(R.string.internet_con_toast_msg_chat), Toast.LENGTH_SHORT).show()
            }
            R.id.tvTerms -> if (TarotUtils.isNetworkAvailable(activity)) {
                val mIntent = Intent(Intent.ACTION_VIEW)
                mIntent.data = Uri.parse("https://www.readings-app.example/terms-of-use/")
                startActivity(mIntent)
            } else {
                Toast.makeText(activity, getString(R.string.internet_con_toast_msg_chat), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stripe_save_card_list)
        // Both self references must be set before the view and preference code below uses them.
        activity = this
        savedActivity = this
        prefUtil = SharedPrefUtil(this)

        // Initialize card lists
        savedCards = ArrayList()
        cardItems = ArrayList()
        savedCardList = ArrayList()
        newCardList = ArrayList()

        // Find views
        savedCardsRecycler = findViewById(R.id.rvSaveCards)
        // These two go into companion fields, so they always point at the views of the most
        // recently created instance.
        newCardRadio = findViewById(R.id.radioLinkNewCard)
        addNewCardLayout = findViewById(R.id.layoutAddNewCard)
        cardListLayout = findViewById(R.id.linearCardList)
        cardInputWidget = findViewById(R.id.cardInputWidget)
        payNowText = findViewById(R.id.txtPayNow)
        saveCardCheckBox = findViewById(R.id.chkSaveCard)
        expertNameText = findViewById(R.id.tvExpertName)
        planPriceText = findViewById(R.id.tvPlanPrice)
        savingsLayout = findViewById(R.id.rlSavings)
        expertNameLayout = findViewById(R.id.rlExpertName)
        totalPriceLayout = findViewById(R.id.rlTotalPrice)
        gstPriceLayout = findViewById(R.id.rlGstPrice)
        totalPriceText = findViewById(R.id.tvTotalPrice)
        gstPriceText = findViewById(R.id.tvGstPrice)
        gstPriceTagText = findViewById(R.id.tvGstPriceTag)
        planPriceTagText = findViewById(R.id.tvPlanPriceTag)
        titleText = findViewById(R.id.title_center_tv)
        securePaymentLayout = findViewById(R.id.ll_securePayment)
        val backRelLayout = findViewById<RelativeLayout>(R.id.back_button)
        eulaText = findViewById(R.id.tvEula)
        privacyPolicyText = findViewById(R.id.tvPrivacyPolicy)
        termsText = findViewById(R.id.tvTerms)
        nameEditText = findViewById(R.id.et_name)
        emailEditText = findViewById(R.id.etEmail)
        reportTagText = findViewById(R.id.tvReportTag)
        savingsLayout = findViewById(R.id.rlSavings)
        discountedPriceLayout = findViewById(R.id.rlDiscountedPrice)
        discountedPriceImage = findViewById(R.id.ivDiscountedPrice)
        savingsText = findViewById(R.id.tvSavings)
        discountedPriceText = findViewById(R.id.tvDiscountedPrice)
        discountedPriceTagText = findViewById(R.id.tvDisPriceTag)
        savingTagText = findViewById(R.id.tvSavingTag)

        // Pre-populate fields
        val userName = AppPref.getStringPref(activity, "USER_NAME_PREF")
        // A stored name is shown only when it is non-null and non-empty, and the field stays
        // editable.
        if (userName != null && !AppPref.getStringPref(activity, "USER_NAME_PREF").equals("", ignoreCase = true)) nameEditText.setText(AppPref.getStringPref(activity, "USER_NAME_PREF"))
        val userEmail = SharedPrefUtil.getUserEmail(activity)
        // A stored email fills the field and hides it, so the user cannot see or change the value
        // that onClick validates and createPayIntent sends.
        if (userEmail != null && !SharedPrefUtil.getUserEmail(activity).equals("", ignoreCase = true)) {
            emailEditText.setText(SharedPrefUtil.getUserEmail(activity))
            emailEditText.visibility = View.GONE
        }

        // Setup listeners
        payNowText.setOnClickListener(this)
        backRelLayout.setOnClickListener(this)
        eulaText.setOnClickListener(this)
        privacyPolicyText.setOnClickListener(this)
        termsText.setOnClickListener(this)

        // Hide savings initially, show after plan data is loaded
        savingsLayout.visibility = View.GONE
        val TAG = logTag; TarotUtils.validateInputs(TAG, "getIntentData")

        // Get intent extras
        if (intent != null && intent.hasExtra("is_apply_coupon")) applyCoupon = intent.getBooleanExtra("is_apply_coupon", false)
        if (intent != null && intent.hasExtra("recharge_plan_item")) rechargePlan = Gson().fromJson(intent.getStringExtra("recharge_plan_item"), RechargePlan::class.java)
        if (intent != null && intent.hasExtra("user_recharge_plan")) {
            userRechargePlan = Gson().fromJson(intent.getStringExtra("user_recharge_plan"), RechargePlan::class.java)
            Objects.toString(userRechargePlan)
            // The tax row appears only for a positive tax amount.
            if (userRechargePlan.tax > 0) {
                gstPriceLayout.visibility = View.VISIBLE
                gstPriceTagText.text = getString(R.string.fee_n_taxes)
                gstPriceText.text = "${userRechargePlan.currencySymbole} ${TarotUtils.formatDecimal(userRechargePlan.tax)}"
            } else gstPriceLayout.visibility = View.GONE
            totalPriceLayout.visibility = View.VISIBLE
            planPriceTagText.visibility = View.VISIBLE
            planPriceTagText.text = activity.getString(R.string.plan_value)
            planPriceText.text = "${userRechargePlan.currencySymbole} ${TarotUtils.formatDecimal(userRechargePlan.amount)}"
            payNowText.text = "${activity.getString(R.string.pay_now_chat)} : ${userRechargePlan.currencySymbole} ${TarotUtils.formatDecimal(userRechargePlan.total)}"
            totalPriceText.text = "${userRechargePlan.currencySymbole} ${TarotUtils.formatDecimal(userRechargePlan.total)}"

            // Only the first positive amount in this order is shown: discount, then percentage
            // cashback, then flat cashback. With discountedAmount 0, cashback 10 and
            // flatCashbackAmount 5, the cashback branch runs and shows cashbackAmount.
            if (userRechargePlan.discountedAmount > 0) {
                updateSavingsVisibility()
                savingTagText.text = getString(R.string.your_total_savings)
                if (userRechargePlan.isUpto) {
                    discountedPriceTagText.text = "${getString(R.string.upto)} ${TarotUtils.formatDecimal(userRechargePlan.discount)}% ${getString(R.string.discount)}"
                } else discountedPriceTagText.text = "${TarotUtils.formatDecimal(userRechargePlan.discount)}% ${getString(R.string.discount)}"
                discountedPriceText.text = "${userRechargePlan.currencySymbole} ${TarotUtils.formatDecimal(userRechargePlan.discountedAmount)}"
                // The discounted-price row shows the raw discountedAmount while savings shows the
                // capped one: with isUpto, uptoAmount 50 and discountedAmount 80, it shows 80 and
                // 50.
                savingsText.text = "${userRechargePlan.currencySymbole} ${TarotUtils.formatDecimal(capToPlanLimit(userRechargePlan, userRechargePlan.discountedAmount))}"
            } else if (userRechargePlan.cashback > 0) {
                updateSavingsVisibility()
                discountedPriceLayout.visibility = View.GONE
                discountedPriceImage.visibility = View.GONE
                savingTagText.text = getString(R.string.your_total_cashback)
                savingsText.text = "${userRechargePlan.currencySymbole} ${TarotUtils.formatDecimal(capToPlanLimit(userRechargePlan, userRechargePlan.cashbackAmount))}"
            } else if (userRechargePlan.flatCashbackAmount > 0) {
                updateSavingsVisibility()
                discountedPriceLayout.visibility = View.GONE
                discountedPriceImage.visibility = View.GONE
                savingTagText.text = getString(R.string.your_total_cashback)
                savingsText.text = "${userRechargePlan.currencySymbole} ${TarotUtils.formatDecimal(capToPlanLimit(userRechargePlan, userRechargePlan.flatCashbackAmount))}"
            } else {
                // When no saving applies, all three savings views are hidden regardless of
                // applyCoupon.
                savingsLayout.visibility = View.GONE
                discountedPriceLayout.visibility = View.GONE
                discountedPriceImage.visibility = View.GONE
            }
        }
        if (intent != null && intent.hasExtra("expert_item")) {
            // The extra is cast to Item, so a Serializable of another type throws
            // ClassCastException here.
            expertItem = intent.getSerializableExtra("expert_item") as Item
            expertNameLayout.visibility = View.VISIBLE
            reportTagText.setText(R.string.expert_name)
            expertNameText.setText(expertItem!!.displayName)
        }
        if (intent.hasExtra("COUPON_DETAIL")) {
            couponBundle = Gson().fromJson(intent.getStringExtra("COUPON_DETAIL"), PromoCodeBundle::class.java)
        }
        // This runs after the expert block, so screen_name 1 hides the expert row even when
        // expert_item was given.
        if (intent.hasExtra("screen_name") && intent.getIntExtra("screen_name", 0) == 1) {
            reportTagText.visibility = View.GONE
            expertNameLayout.visibility = View.GONE
        }
        if (intent != null && intent.hasExtra("chatOfferTypeVal")) chatOfferType = intent.getIntExtra("chatOfferTypeVal", 0)

        titleText.text = activity.getString(R.string.payment_chat)
        securePaymentLayout.visibility = View.VISIBLE

        // Fetch saved cards and initialize Stripe
        fetchSavedCards()

        // Initialize Stripe payment launcher
        val config = PaymentConfiguration.getInstance(applicationContext)
        // The launcher is created in onCreate because it registers for activity results, which
        // must happen before the activity starts; payment results reach
        // StripeSaveCardPaymentCallback.
        paymentLauncher = PaymentLauncher.create(this, config.publishableKey, StripeSaveCardPaymentCallback(this))

        // CleverTap: Payment Initialized
        saleSource = referInfoAndTracking.getUtmSource()
        saleMedium = referInfoAndTracking.getUtmMedium()
        saleCampaign = referInfoAndTracking.getUtmCampaign()
        val events = CleverTapCustomEvents.getInstance(this)
        // The coupon total wins whenever it is nonzero: with couponBundle.total 0.0,
        // userRechargePlan.total is reported instead.
        val amountCharged: Double = if (couponBundle.total != 0.0) couponBundle.total else userRechargePlan.total
        val planPrice: Double = rechargePlan!!.amount
        val currencyCode = SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE")
        val couponCode = couponBundle.couponCode
        val sourceVal = referInfoAndTracking.getUtmSource()
        val campaignVal = referInfoAndTracking.getUtmCampaign()
        val mediumVal = referInfoAndTracking.getUtmMedium()
        val discountCashback = TarotUtils.getDiscountCashback(userRechargePlan, SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE"))
        val map = HashMap<String, Any?>()
        map["Screen_name"] = "Insufficient Balance"
        map["Source"] = "Wallet"
        // Expert keys are added only for a non-blank display name.
        if (expertItem?.displayName?.isNotBlank() == true) {
            map["Expert Type"] = if (expertItem?.isAIAgent == true) "AI" else "External"
            map["Expert Name"] = expertItem?.displayName
        }
        map["Amount Charged"] = amountCharged
        map["Plan Price"] = planPrice
        map["Currency Rate"] = events.getCurrencyRate()
        map["Currency Code"] = currencyCode
        map["Gateway"] = "Stripe"
        map["Coupon Code"] = couponCode ?: ""
        map["Sale Source"] = sourceVal
        map["Sale Campaign"] = campaignVal
        map["Sale Medium"] = mediumVal
        map["Discount/Cashback"] = discountCashback
        val cleverTapApi = CleverTapAPI.getDefaultInstance(events.appContext)
        // getDefaultInstance can return null, in which case no event is pushed.
        cleverTapApi?.pushEvent("Chat Payment Initialized", map)
    }

    /**
     * Shows a progress dialog, then loads the user's saved cards. Success goes to
     * PaymentCallback kind 2 and errors go to ErrorHandler kind 13 (saved cards).
     */
    fun fetchSavedCards() {
        TarotUtils.showProgressDialog(activity, getString(R.string.please_wait_chat))
        val call: Call<GetSavedCardListResult> = ApiClient.createCoreService(activity).getSavedCardList()!!
        RetroService.enqueueWithErrorListener(
            activity,
            call,
            PaymentCallback(this, 2),
            ErrorHandler(13)
        )
    }

    /**
     * Each element is cast to the payintent Item, so any other type throws ClassCastException.
     * Only the eight fields below are copied into fresh items, and the listener, layout manager
     * and adapter are rebuilt on every call.
     */
    fun populateCardList(cards: ArrayList<Any>) {
        savedCards.clear()
        for (i in cards.indices) {
            val item = com.valmedor.valmedor.askquestion.payintent.Item()
            item.brand = (cards.get(i) as com.valmedor.valmedor.askquestion.payintent.Item).brand
            item.cvcCheck = (cards.get(i) as com.valmedor.valmedor.askquestion.payintent.Item).cvcCheck
            item.expMonth = (cards.get(i) as com.valmedor.valmedor.askquestion.payintent.Item).expMonth
            item.expYear = (cards.get(i) as com.valmedor.valmedor.askquestion.payintent.Item).expYear
            item.funding = (cards.get(i) as com.valmedor.valmedor.askquestion.payintent.Item).funding
            item.id = (cards.get(i) as com.valmedor.valmedor.askquestion.payintent.Item).id
            item.last4 = (cards.get(i) as com.valmedor.valmedor.askquestion.payintent.Item).last4
            item.name = (cards.get(i) as com.valmedor.valmedor.askquestion.payintent.Item).name
            savedCards.add(item)
        }
        cardClickListener = object : ItemClickListener {
            override fun onCardSelected(cardId: String) {
                selectedCardId = cardId
                // The refresh is posted to the RecyclerView's queue, so it runs after the current
                // click handling returns rather than inside it.
                savedCardsRecycler.post(AdapterRefreshRunnable(this@StripeSaveCardListActivity))
            }
        }
        savedCardsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = StripeSaveCardListAdapter()
        // Marks the first row in the adapter without setting selectedCardId.
        adapter.selectedPosition = 0
        adapter.activity2 = this
        adapter.items = savedCards
        adapter.listener = cardClickListener
        adapter.activity = savedActivity
        cardAdapter = adapter
        savedCardsRecycler.adapter = adapter
    }

    /**
     * Creates the server-side payment intent. The success reply goes to PaymentCallback kind 0
     * and the error reply to code 1. Any exception thrown while building the request hides the
     * progress dialog and is only logged.
     */
    fun createPayIntent(cardId: String?, isNewCard: Boolean) {
        try {
            // The checkbox is read at request time, so toggling it after this call has no effect
            // on the sent request.
            saveCardChecked = saveCardCheckBox.isChecked
            paymentStarted = true
            val ipAddress = SharedPrefUtil.getIpAddress(activity)
            val country = SharedPrefUtil.getCountryCode(activity)
            prefUtil.getGenericLong("Payment_Mode")
            TarotUtils.showProgressDialog(activity, getString(R.string.please_wait_chat))
            val apiService: ApiService = ApiClient.createCoreService(activity)
            // Amount, code and plan id come from rechargePlan, and the coupon id and code from
            // couponBundle. Currency is "INR" when the country code equals "IN" ignoring case (so
            // "in" also gives INR) and "USD" otherwise. The expert id is 0 without an expert, and
            // name and email are trimmed.
            val request = CreateBuyPlanIntentRequest(
                AppPref.getIntPref(activity, "user_id"),
                ipAddress,
                rechargePlan!!.amount,
                country, rechargePlan!!.code, rechargePlan!!.planId,
                2,
                PaymentType.Stripe.`val`,
                couponBundle.couponId,
                couponBundle.couponCode,
                false, if (SharedPrefUtil.getCountryCode(activity).equals("IN", ignoreCase = true)) "INR" else "USD",
                System.currentTimeMillis(),
                Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID),
                paymentStarted, 1,
                offerParamUtils.buildOfferParams("Insufficient Balance"), "v1", 0, null,
                expertItem?.displayName, null,
                expertItem?.id ?: 0,
                saleSource,
                saleCampaign,
                saleMedium,
                chatOfferType,
                cardId,
                isNewCard,
                saveCardChecked,
                nameEditText.text.toString().trim(),
                emailEditText.text.toString().trim(),
                false
            )
            // This call sits inside the try, so a null service result throws here and is handled
            // by the catch below.
            val call: Call<CreateBuyPlanIntentResult> = apiService.createBuyPlanIntent(request)!!
            RetroService.enqueueWithErrorListener(
                activity,
                call,
                PaymentCallback(this, 0),
                PaymentCallback(this, 1)
            )
        } catch (e: Exception) {
            // On any exception no request is sent; the dialog is hidden and paymentStarted stays
            // true.
            e.printStackTrace()
            TarotUtils.hideProgressDialog()
            TarotUtils.validateInputs(logTag + "", "createPayIntent Exception " + e.message)
        }
    }

    /**
     * Sends the same fields as the initialized event, minus Source and plus Failed Reason.
     * Currency Code here comes from rechargePlan.currencyISO rather than the CURRENCY_CODE
     * preference.
     */
    fun trackPaymentFailed(reason: String) {
        val events = CleverTapCustomEvents.getInstance(activity)
        val expertName: String? = expertItem?.displayName
        val expertType = if (expertItem?.isAIAgent == true) "AI" else "External"
        val planPrice: Double = rechargePlan!!.amount
        // Same rule as onCreate: a nonzero coupon total replaces the plan total.
        val chargedVal: Double = if (couponBundle.total != 0.0) couponBundle.total
                                 else userRechargePlan.total
        val currencyCode = rechargePlan!!.currencyISO
        val couponCode = couponBundle.couponCode
        val sourceVal = referInfoAndTracking.getUtmSource()
        val campaignVal = referInfoAndTracking.getUtmCampaign()
        val mediumVal = referInfoAndTracking.getUtmMedium()
        val discountCashback = TarotUtils.getDiscountCashback(userRechargePlan, SharedPrefUtil.getInstance(this).getGenericString("CURRENCY_CODE"))
        val map = HashMap<String, Any?>()
        map["Screen_name"] = "Insufficient Balance"
        if (expertName != null && !expertName.isBlank()) {
            map["Expert Name"] = expertName
            map["Expert Type"] = expertType
        }
        map["Plan Price"] = planPrice
        map["Amount Charged"] = chargedVal
        map["Currency Rate"] = events.getCurrencyRate()
        map["Currency Code"] = currencyCode
        map["Gateway"] = "Stripe"
        map["Failed Reason"] = reason
        map["Coupon Code"] = couponCode ?: ""
        map["Sale Source"] = sourceVal
        map["Sale Campaign"] = campaignVal
        map["Sale Medium"] = mediumVal
        map["Discount/Cashback"] = discountCashback
        val cleverTapApi = CleverTapAPI.getDefaultInstance(events.appContext)
        cleverTapApi?.pushEvent("Chat Payment Failed", map)
    }

    fun showPaymentFailedDialog() {
        // The dialog cannot be cancelled by touch or back, so only Try Again closes it, and doing
        // so also finishes the activity.
        paymentFailedDialog = Dialog(this)
        paymentFailedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        paymentFailedDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        paymentFailedDialog.setContentView(R.layout.dialog_payment_failed_info)
        paymentFailedDialog.setCanceledOnTouchOutside(false)
        paymentFailedDialog.setCancelable(false)
        paymentFailedDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        paymentFailedDialog.window!!.setGravity(Gravity.CENTER)
        paymentFailedDialog.findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {
            if (!isFinishing && paymentFailedDialog.isShowing) {
                paymentFailedDialog.dismiss()
                finish()
            }
        }
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing && !paymentFailedDialog.isShowing) paymentFailedDialog.show()
    }

    /**
     * Shows or hides only the savings row. The discount rows are only ever shown here, never
     * hidden, and only when discountedAmount is positive and applyCoupon is true.
     */
    fun updateSavingsVisibility() {
        if (applyCoupon) {
            savingsLayout.visibility = View.VISIBLE
            if (userRechargePlan.discountedAmount > 0) {
                discountedPriceLayout.visibility = View.VISIBLE
                discountedPriceImage.visibility = View.VISIBLE
            }
        } else {
            savingsLayout.visibility = View.GONE
        }
    }

    companion object {
        // New-card radio button and its input layout
        lateinit var newCardRadio: RadioButton
        lateinit var addNewCardLayout: LinearLayout

        /** When isUpto is enabled, the amount is capped at the plan's upto amount. */
        @JvmStatic
        fun capToPlanLimit(plan: RechargePlan, amount: Double): Double =
            if (plan.isUpto && amount > plan.uptoAmount) plan.uptoAmount else amount
    }
}
