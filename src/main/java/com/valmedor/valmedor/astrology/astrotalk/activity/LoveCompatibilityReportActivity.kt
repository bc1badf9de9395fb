/*
 * Collects birth details (name, date, time and place) for two people plus an email, checks them,
 * and requests a love-compatibility report, taking payment first when needed. Values come from
 * pickers, switches, the city screen and the logged-in profile, and are stored in views and
 * mutable fields. Get Report checks each field in turn, turns dates and times into
 * MaleBirthDetails and FemaleBirthDetails, and sends them through GetReportViewModel: a free
 * request when the weekly-unlimited flag is set, a paid request otherwise. The paymentType field
 * picks the payment path: 1 creates a Razorpay order and opens Checkout in onPayIntentCreated, 2
 * hands off to StripePaymentGatwayActivity, and 3 uses Play Billing, whose purchase listener
 * consumes or acknowledges the purchase and records it once, guarded by consumeHandled. A recorded
 * transaction ends in ThankYouScreen through the UpdateTransectionReport callbacks, which read the
 * text and order fields set earlier in the payment flow.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.razorpay.Checkout
import com.razorpay.PaymentResultListener
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.activities.SelectCityActivity
import com.valmedor.databinding.ActivityLoveCompatibilityReportValmeDorBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.response.AccountViewModel
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.adapters.AdapterPaymentGateway
import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel
import com.valmedor.valmedor.astrology.astrotalk.lovemodel.FreeLoveModel
import com.valmedor.valmedor.astrology.astrotalk.lovemodel.Request
import com.valmedor.valmedor.astrology.astrotalk.model.FemaleBirthDetails
import com.valmedor.valmedor.astrology.astrotalk.model.MaleBirthDetails
import com.valmedor.valmedor.astrology.astrotalk.model.Transaction
import com.valmedor.valmedor.callbacks.GetInAppProductPrice
import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse
import com.valmedor.valmedor.callbacks.UpdateTransectionReport
import com.valmedor.valmedor.enums.AstrologyReportPDF
import com.valmedor.valmedor.enums.OperationType
import com.valmedor.valmedor.enums.TransCode
import com.valmedor.valmedor.inappbilling.InAppErrorCodes
import com.valmedor.valmedor.models.AskQuestionIntentPay.PayIntentForRazorPay.CreatePayIntentForReportResult
import com.valmedor.valmedor.models.LoveCompatibilityRequest
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity
import com.valmedor.valmedor.paymentdata.TransCodePlan
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Utils

import java.util.Calendar

import org.json.JSONObject

/**
 * The activity is its own click, switch, Razorpay result, price and transaction listener, so every
 * UI and payment event reaches a method of this one instance and works on the fields below.
 */
class LoveCompatibilityReportActivity : ParentAdActivity(), View.OnClickListener,
    UpdateTransectionReport,
    GetInAppProductPrice, CompoundButton.OnCheckedChangeListener, PaymentResultListener,
    RazorPayGatewayResponse {
    private var boyNameEdit: AppCompatEditText? = null
    @JvmField var boyDobText: TextView? = null
    @JvmField var boyTobText: TextView? = null
    @JvmField var boyPobText: TextView? = null
    @JvmField var girlNameEdit: AppCompatEditText? = null
    @JvmField var girlDobText: TextView? = null
    @JvmField var girlTobText: TextView? = null
    @JvmField var girlPobText: TextView? = null
    @JvmField var emailEdit: AppCompatEditText? = null
    private var getReportButton: TextView? = null
    private var netLayout: RelativeLayout? = null
    private var retryNetButton: Button? = null
    private var scrollView: ScrollView? = null
    @JvmField var selectCardLayout: RelativeLayout? = null
    private var sampleReportLayout: LinearLayout? = null
    private var retryPaymentButton: Button? = null
    private var cancelPaymentButton: Button? = null
    private var paymentBottomLayout: RelativeLayout? = null
    /**
     * Date the date dialog opens on. The month is zero-based, as DatePickerDialog expects, so the
     * text 05-03-1990 gives pickedDay 5, pickedMonth 2 and pickedYear 1990.
     */
    private var pickedDay = 0
    private var pickedMonth = 0
    private var pickedYear = 0
    /**
     * Last time picked for each person, set by the time dialog. onCheckedChanged reads it to
     * restore the text when the unknown-time switch is turned off, and treats an hour of 0 as
     * nothing picked.
     */
    private var boyHour = 0
    private var boyMinute = 0
    private var girlHour = 0
    private var girlMinute = 0
    private var clearGirlTextIcon: ImageView? = null
    private var clearBoyTextIcon: ImageView? = null
    private var mainLayout: LinearLayout? = null
    /**
     * Sent with the Razorpay order request, the transaction record, tracking and the thank-you
     * screen. No code in this class assigns it, so it keeps its initial 0 unless set from outside
     * through the public field.
     */
    @JvmField var reportId = 0
    /**
     * Coordinates are set only from the city picker result (request codes 101 and 102). The geo
     * ids can also come from the logged-in profile in handleIntent, and the report request sends
     * the geo ids, not the coordinates.
     */
    @JvmField var boyLatitude = 0.0
    @JvmField var boyLongitude = 0.0
    @JvmField var girlLatitude = 0.0
    @JvmField var girlLongitude = 0.0
    @JvmField var boyGeoId = 0
    @JvmField var girlGeoId = 0
    var countryCode: String? = ""
    private var paymentGatewayList: RecyclerView? = null
    /**
     * Gateways from AppController.paymentGateway, shown in paymentGatewayList. It stays an empty
     * list when AppController has no gateway data.
     */
    @JvmField var paymentGateways: ArrayList<*>? = ArrayList<Any?>()
    private var reportMultilangText: TextView? = null
    private val emptyValue = ""

    private var comeFrom: String? = ""

    /**
     * Razorpay order id, key and secret, filled in by onPayIntentCreated and passed to the
     * pending-status dialog on success. The order id also becomes orderNumber when onPaymentError2
     * receives code 200.
     */
    private var gatewayOrderId: String? = ""
    private var paymentUserId: String? = ""
    private var paymentSecret: String? = ""
    private var paymentID: String? = null
    /**
     * Texts for the thank-you screen. They are set only when a purchase comes back OK or
     * onPaymentError2 gets 200, and stay empty otherwise.
     */
    private var thankYouReport = ""
    private var gladToServeText = ""
    private var thankYouMessage = ""
    private var successToolbarText = ""
    /**
     * Amount from the Razorpay order response. It stays 0 on the other payment paths, and
     * trackPaymentEvent reports that value.
     */
    private var amountInPaise = 0
    private var paymentErrorMessage: String? = ""
    /**
     * Set to "processed" on a successful purchase or on code 200. It goes into the transaction
     * record and the thank-you screen extras.
     */
    private var paymentStatus = ""
    private var whatToAskIcon: ImageView? = null
    private var isFromDeepLink: Boolean = false

    /**
     * Purchase time of the Play purchase being recorded. It stays 0 when a Razorpay payment is
     * recorded.
     */
    private var timeStampFirst: Long = 0

    /** Birth dates picked for the first and second person (millis), set by the date dialog. */
    var timestampOne: Long = 0
    var timestampTwo: Long = 0

    private var reportViewModel5: GetReportViewModel? = null

    @JvmField
    var billingClient7: BillingClient? = null
    private var screenName: String? = ""

    /**
     * Read from the IS_OFFER_EXITES_INTENT extra and only passed on to the thank-you screen.
     */
    private var offerExists = false

    private var discountCheckbox: CheckBox? = null

    /**
     * Set by the chosen plan, by startBillingConnection's SKU choice and by the first SKU of an
     * incoming purchase. Whichever runs last decides the value.
     */
    private var productSku: String? = ""
    @JvmField var productPrice = ""

    private var spinOfferId: Int = 0

    private var cancelPaymentIcon: ImageView? = null
    /**
     * Shared by isDebounced (1 second window) and submitReportRequest (3 second window). A picker
     * tap therefore also blocks a report request for the next 3 seconds.
     */
    private var lastClickTime: Long = 0
    private var winnerDialog: Dialog? = null
    /**
     * True when the launching intent carried backstack=true. onBackPressed then restarts
     * MainActivity instead of going back normally.
     */
    private var from_backstack = false
    lateinit var thisActivity: LoveCompatibilityReportActivity
    private var reportTitle: String? = ""
    private var astroUnlimitedWeekly: Boolean = false
    @JvmField var deviceIp: String? = null
    /**
     * Picks the payment path in selectPlanAndPay: 1 Razorpay, 2 StripePaymentGatwayActivity, 3
     * Play Billing. Any other value, including the initial 0, starts none of them.
     * openThankYouScreen also uses it to choose which order id to send.
     */
    @JvmField var paymentType = 0
    @JvmField var binding: ActivityLoveCompatibilityReportValmeDorBinding? = null
    /**
     * Records whether the last action needing the network was the sample PDF, so the retry button
     * repeats that action instead of the report request.
     */
    private var pdfRequested = false
    private var menuIcon: ImageView? = null
    private var backIcon: ImageView? = null
    @JvmField var currencyCode: String? = ""

    /**
     * When a switch is checked, that person's birth time is unknown: the time text is forced to
     * "00:00" and disabled, and the time check in onClick is skipped.
     */
    @JvmField var boyTimeSwitch: SwitchCompat? = null
    @JvmField var girlTimeSwitch: SwitchCompat? = null
    private var savedEmail: String? = ""
    private var trackingMedium: String? = ""
    private var trackingCampaign: String? = ""
    private var trackingContent: String? = ""
    private var trackingTerm: String? = ""

    private var isClickedNotification: Boolean = false

    private var purchaseToken: String? = ""
    private var orderNumber: String? = ""
    private var reportCode: String? = ""
    /**
     * Plans for the LoveCompatibility trans code, from TarotUtils. selectPlanAndPay casts each
     * element to TransCodePlan.
     */
    @JvmField var transCodePlans: ArrayList<*>? = ArrayList<Any?>()
    private var planId = 0
    private var grossPrice = 0.0
    private var reportPrice = 0.0
    private var is_coming_from_offers = false
    /**
     * Set by whichever consume callback runs first, the inline lambda or ConsumeListener, so a
     * purchase is recorded at most once. No code in this class resets it.
     */
    private var consumeHandled = false
    /**
     * Receives every Play purchase update for billingClient7 and works only on the first purchase
     * in the list. After a success it either acknowledges the purchase (which leads to
     * ConsumeListener) or consumes it directly, and either way records it with
     * submitPaymentRecord. Failures show a toast, are tracked, and may close the billing
     * connection.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            try {
                if (purchases != null) {
                    // Remembers the SKU of the first purchase. Only purchases[0] is handled
                    // anywhere in this listener.
                    productSku = purchases[0].skus[0]
                    purchases[0].orderId
                    purchases[0].purchaseToken
                    purchases[0].originalJson
                }
                // Maps the raw Play response code onto InAppErrorCodes. Codes not listed below
                // reach the empty else branch and do nothing.
                when (InAppErrorCodes.forValue(billingResult.responseCode)) {
                    InAppErrorCodes.BILLING_RESPONSE_RESULT_OK -> {
                        if (purchases != null) {
                            // The thank-you texts are set before recording, so openThankYouScreen
                            // has them whichever transaction callback finishes the flow.
                            thankYouReport =
                                getString(R.string.str_thank_you_report)
                            gladToServeText =
                                getString(R.string.str_glad_to_serve)
                            thankYouMessage =
                                getString(R.string.astro_thank_you_msg)
                            successToolbarText =
                                getString(R.string.str_toolbar_payment_success)
                            paymentStatus = "processed"
                            // Stores the purchase token under this key before any acknowledge or
                            // consume call, so it is kept even if those calls fail.
                            sharedPrefUtil?.putString(
                                "LOVE_COMPATIBILITY_REPORT",
                                purchases[0].purchaseToken
                            )
                            TarotUtils.showProgressDialog(
                                thisActivity,
                                getString(R.string.please_wait)
                            )
                            // A stored flag picks the path: acknowledge first through
                            // AcknowledgeResultListener (code 2), or consume straight away. On the
                            // acknowledge path, a purchase that is already acknowledged gets no
                            // further call here.
                            if (SharedPrefUtil.getInstance(thisActivity)
                                    .getBoolean("IN_APP_PAYMENT_ACKNOWLEDGE_FROM_APP")) {
                                val purchase = purchases[0]
                                if (!purchase.isAcknowledged) {
                                    val acknowledgePurchaseParams =
                                        AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.purchaseToken)
                                            .build()
                                    billingClient7?.acknowledgePurchase(
                                        acknowledgePurchaseParams,
                                        AcknowledgeResultListener(
                                            this@LoveCompatibilityReportActivity, purchase, 2))
                                }
                            } else {
                                val purchase = purchases[0]
                                val consumeParams =
                                    ConsumeParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                // Consuming the purchase allows the same one-time product to be
                                // bought again. The lambda ignores the consume result and relies
                                // only on the consumeHandled guard.
                                billingClient7?.consumeAsync(
                                    consumeParams
                                ) { _, _ ->
                                    if (!consumeHandled) {
                                        consumeHandled = true
                                        // Only order ids starting with "GPA" are recorded as paid.
                                        // Any other id shows the retry and cancel panel, whose
                                        // retry button restarts the billing connection.
                                        if (purchase.orderId.trim().startsWith("GPA")) {
                                            orderNumber = purchase.orderId
                                            reportCode = purchase.skus[0]
                                            purchaseToken = purchase.purchaseToken
                                            timeStampFirst = purchase.purchaseTime
                                            // Passes showThanksScreen as false. The Razorpay path
                                            // in onPaymentError2 passes true.
                                            submitPaymentRecord(
                                                timeStampFirst, orderNumber, reportCode, purchaseToken, false
                                            )
                                        } else {
                                            paymentBottomLayout?.visibility = View.VISIBLE
                                        }
                                        TarotUtils.validateInputs(
                                            "ACKNOWLEDGE Status For Consume",
                                            "TarotGuide Success : "
                                        )
                                    }
                                }
                            }
                        } else {
                            // An OK code with no purchase list counts as a failure. It is tracked
                            // with the "Payment cancelled by user" remark.
                            val textToShow =
                                thisActivity?.getString(R.string.str_payment_failure)
                            Toast.makeText(thisActivity, textToShow, Toast.LENGTH_SHORT).show()
                            trackPaymentEvent("In-app", "Payment cancelled by user")
                        }
                    }
                    // A user cancel only shows a toast. It is not tracked and the billing
                    // connection stays open.
                    InAppErrorCodes.BILLING_RESPONSE_RESULT_USER_CANCELED -> {
                        val textToShow =
                            thisActivity?.getString(R.string.payment_canceled_chat)
                        Toast.makeText(thisActivity, textToShow, Toast.LENGTH_SHORT).show()
                    }
                    // These listed errors show a failure toast, are tracked, and close the
                    // connection if it is ready. The next attempt needs startBillingConnection,
                    // which builds a new client.
                    InAppErrorCodes.BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED, InAppErrorCodes.BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT, InAppErrorCodes.BILLING_RESPONSE_RESULT_ITEM_SERVICE_DISCONNECTED, InAppErrorCodes.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, InAppErrorCodes.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR, InAppErrorCodes.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE, InAppErrorCodes.BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE, InAppErrorCodes.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, InAppErrorCodes.BILLING_RESPONSE_RESULT_ERROR, InAppErrorCodes.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED -> {
                        val textToShow =
                            thisActivity?.getString(R.string.str_payment_failure)
                        Toast.makeText(thisActivity, textToShow, Toast.LENGTH_SHORT).show()
                        trackPaymentEvent("In-app", "Payment failed")
                        try {
                            if (billingClient7 != null && billingClient7?.isReady == true) {
                                billingClient7?.endConnection()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                    else -> {
                    }
                }
            } catch (ex: Exception) {
                // Any exception while handling the update is printed and dropped, for example an
                // empty purchase or SKU list. The progress dialog shown above is left as it is.
                ex.printStackTrace()
            }
        }

    /**
     * Binds the layout, gets the view model, and leaves all other setup to handleIntent so that
     * onNewIntent can repeat it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_love_compatibility_report_valme_dor
        )
        // Exposes the activity to the layout's data-binding expressions.
        binding?.activity = this
        // comeFrom equal to "Login" makes onBackPressed open MainActivity instead of calling
        // exitToHome.
        if (intent != null && intent.hasExtra("ComeFrom")) {
            comeFrom = intent.getStringExtra("ComeFrom")
        }
        reportViewModel5 = ViewModelProvider(this).get(
            GetReportViewModel::class.java
        )
        screenName = resources.getString(R.string.love_compatibility)
        reportTitle = resources.getString(R.string.love_compatibility_report)

        handleIntent(intent)
    }

    /**
     * Deep-link data is read from the activity's own intent (this.intent), while the extras below
     * come from the parameter. After onNewIntent these can differ, because super.onNewIntent does
     * not replace getIntent. The method also looks up the views, registers the listeners, loads
     * the plans and gateways, sets the price and fills in the profile.
     */
    fun handleIntent(intent: Intent?) {
        val appLinkData = this.intent.data
        if (appLinkData != null) {
            isFromDeepLink = true
            // A missing or non-numeric sid counts as 0. For example, "sid=1" gives 1, and
            // "sid=abc" gives null from toIntOrNull and so 0.
            val ref = if (appLinkData.getQueryParameter("sid") != null) {
                (appLinkData.getQueryParameter("sid")?.toIntOrNull() ?: 0)
            } else {
                0
            }

            // sid 1 marks an offer visit, which later picks the offer plan or SKU. The two values
            // are logged under different campaign names.
            if (ref == 1) {
                is_coming_from_offers = true
                TarotUtils.trackUtmCampaign(appLinkData, "TLA_Love_Comp_Offer_Deep")
            } else {
                TarotUtils.trackUtmCampaign(appLinkData, "TLA_Love_Comp_Deep")
            }
        }
        // Only an intent that carries backstack=true and NOTI_CLICKED_SCREEN_NAME counts as a
        // notification click. That click is logged at the end of this method.
        if (intent != null && intent.hasExtra("backstack")) {
            from_backstack = intent.getBooleanExtra("backstack", false)
            if (from_backstack) {
                if (intent.hasExtra("NOTI_CLICKED_SCREEN_NAME")) {
                    isClickedNotification = true
                }
            }
        }
        // thisActivity is lateinit, so this line must run before any use of it below. A read
        // before this point would throw.
        thisActivity = this
        scrollView = findViewById(R.id.scroll_love_compatibility)
        discountCheckbox = findViewById(R.id.checkbox_discount_applied)
        backIcon = findViewById<ImageView>(R.id.iv_back)
        menuIcon = findViewById<ImageView>(R.id.menu)
        val textTitle = findViewById<TextView>(R.id.title)
        textTitle.text = getString(R.string.str_love_compatibility)
        whatToAskIcon = findViewById(R.id.iv_what_to_ask)
        whatToAskIcon?.visibility = View.VISIBLE
        val maleGreetingText = findViewById<TextView>(R.id.tv_desc)

        getReportButton = findViewById(R.id.btn_get_report)
        // The !! makes a missing et_boy_name view fail at once. The girl name and email fields
        // below use ?. instead and would just stay null.
        boyNameEdit = findViewById<AppCompatEditText?>(R.id.et_boy_name)!!.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@apply.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })
        }
        boyTimeSwitch = findViewById(R.id.switchBtn_boy)

        // Local helper that clears the error on the date, time and place texts whenever their text
        // changes, including changes made by code such as the pickers.
        fun addClearErrorListener(editText: TextView) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    editText.error = null // Clears error when text changes
                }

                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })
        }

        boyDobText = findViewById(R.id.tv_boy_dob)
        addClearErrorListener(boyDobText!!)
        boyTobText = findViewById(R.id.tv_boy_tob)
        addClearErrorListener(boyTobText!!)
        boyPobText = findViewById(R.id.tv_boy_pob)
        addClearErrorListener(boyPobText!!)
        girlNameEdit = findViewById<AppCompatEditText>(R.id.et_girl_name)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@apply.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })
        }

        emailEdit = findViewById<AppCompatEditText>(R.id.et_email)?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    this@apply.error = null
                }
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            })
        }

        girlDobText = findViewById(R.id.tv_girl_dob)
        addClearErrorListener(girlDobText!!)
        girlTobText = findViewById(R.id.tv_girl_tob)
        addClearErrorListener(girlTobText!!)
        girlTimeSwitch = findViewById(R.id.switchBtn_girl)
        girlPobText = findViewById(R.id.tv_girl_pob)
        addClearErrorListener(girlPobText!!)
        val progressLayout = findViewById<RelativeLayout>(R.id.progress_lay)
        netLayout = findViewById(R.id.net_layout)
        retryNetButton = findViewById(R.id.retry_net)
        sampleReportLayout = findViewById(R.id.ll_sample_report)
        clearGirlTextIcon = findViewById(R.id.iv_girl_clear_text)
        clearBoyTextIcon = findViewById(R.id.iv_boy_clear_text)
        mainLayout = findViewById(R.id.ll_main)
        paymentGatewayList = findViewById(R.id.rvPaymentGateway)
        // sharedPrefUtil is assigned here. updatePriceDisplay and submitReportRequest dereference
        // it with !!, so they must run after this line.
        sharedPrefUtil = SharedPrefUtil.getInstance(thisActivity)
        reportMultilangText = findViewById(R.id.text_report_multilang)

        paymentBottomLayout = findViewById(R.id.payment_bottom_lay)
        retryPaymentButton = findViewById(R.id.paymnt_btn_retry)
        cancelPaymentButton = findViewById(R.id.paymnt_btn_cancle)
        selectCardLayout = findViewById(R.id.selectCardLay)
        cancelPaymentIcon = findViewById(R.id.ivCancelPayment)

        // Takes a copy of the UTM values at setup. The free request in submitReportRequest reads
        // the live values from referInfoAndTracking again.
        trackingCampaign = referInfoAndTracking.getUtmCampaign()
        trackingMedium = referInfoAndTracking.getUtmMedium()
        trackingContent = referInfoAndTracking.getUtmContent()
        trackingTerm = referInfoAndTracking.getUtmTerm()

        backIcon?.visibility = View.VISIBLE
        menuIcon?.visibility = View.GONE
        if (SharedPrefUtil.getCountryCode(thisActivity) != null && SharedPrefUtil.getCountryCode(thisActivity).equals("IN")) {
            thisActivity!!.getString(R.string.Rs)
        }

        // Loads the plans before updatePriceDisplay, which uses the plan-based price only when
        // this list is not empty.
        if (TarotUtils.getCategoryList(TransCode.LoveCompatibility.`val`.toString()) != null) transCodePlans =
            TarotUtils.getCategoryList(TransCode.LoveCompatibility.`val`.toString())

        if (AppController.paymentGateway != null) {
            this.paymentGateways = AppController.paymentGateway!!.gateways
        }

        paymentGatewayList?.visibility = View.VISIBLE
        // The gateway list is given an adapter only when gateways exist, although the RecyclerView
        // is made visible either way.
        if (paymentGateways != null) {
            paymentGatewayList?.layoutManager = LinearLayoutManager(thisActivity, RecyclerView.VERTICAL, false)
            val adapterPaymentGateway =
                AdapterPaymentGateway(
                    this,
                    paymentGateways,
                    LoveCompatibilityPurchaseListener(this))
            paymentGatewayList?.adapter = adapterPaymentGateway
        }
        // Starts runOnWorkerThread only when no IP address is stored yet.
        if (SharedPrefUtil.getIpAddress(thisActivity) == null) runOnWorkerThread()
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // All these views send their clicks to onClick, and both switches send to
        // onCheckedChanged, which tell the views apart by id.
        backIcon?.setOnClickListener(this)
        whatToAskIcon!!.setOnClickListener(this)
        getReportButton!!.setOnClickListener(this)

        boyDobText!!.setOnClickListener(this)
        boyTobText!!.setOnClickListener(this)
        boyPobText!!.setOnClickListener(this)

        girlDobText!!.setOnClickListener(this)
        girlTobText!!.setOnClickListener(this)
        girlPobText!!.setOnClickListener(this)

        retryNetButton!!.setOnClickListener(this)
        clearBoyTextIcon!!.setOnClickListener(this)
        clearGirlTextIcon!!.setOnClickListener(this)
        mainLayout!!.setOnClickListener(this)
        sampleReportLayout!!.setOnClickListener(this)
        boyTimeSwitch!!.setOnCheckedChangeListener(this)
        girlTimeSwitch!!.setOnCheckedChangeListener(this)
        retryPaymentButton!!.setOnClickListener(this)
        cancelPaymentButton!!.setOnClickListener(this)
        cancelPaymentIcon!!.setOnClickListener(this)

        if (intent != null && intent.hasExtra("DP_Inter")) {
            intent.getBooleanExtra("DP_Inter", false)
        }

        if (intent != null && intent.hasExtra("Inter_Spread_Love")) {
            intent.getBooleanExtra("Inter_Spread_Love", false)
        }

        if (this.intent != null && this.intent.hasExtra("Come_From_Spin")) {
            this.intent.getBooleanExtra("Come_From_Spin", false)
        }

        if (intent != null && intent.hasExtra("Inter_Tarot_LC")) {
            intent.getBooleanExtra("Inter_Tarot_LC", false)
        }

        // Several extras set is_coming_from_offers. The last one present wins, and backstackOffer
        // below is read last.
        if (intent != null && intent.hasExtra("IS_COMING_FROM_OFFERS")) {
            is_coming_from_offers = intent.getBooleanExtra("IS_COMING_FROM_OFFERS", false)
        }
        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            spinOfferId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0)
        }

        if (intent != null && intent.hasExtra("IS_OFFER_EXITES_INTENT")) {
            offerExists = intent.getBooleanExtra("IS_OFFER_EXITES_INTENT", false)
        }

        if (intent != null && intent.hasExtra("post_order_screen_from")) {
            screenName = intent.getStringExtra("post_order_screen_from")
        }

        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0)
        }

        // backstackOffer replaces the offer flag, and Constant.is_fb_offer_screen forces it back
        // to true. One of two events is logged depending on the result.
        if (intent != null && intent.hasExtra("backstackOffer")) {
            is_coming_from_offers = intent.getBooleanExtra("backstackOffer", false)
            if (Constant.is_fb_offer_screen) {
                is_coming_from_offers = true
                TarotUtils.logCustomEvent(thisActivity, "TLA_fb_Love_Comp_Offer")
            }
            if (!is_coming_from_offers) {
                TarotUtils.logCustomEvent(thisActivity, "TLA_fb_Love_Comp")
            }
        }

        // Runs only after every offer flag has been read, because it chooses between the offer
        // price and the normal price from is_coming_from_offers.
        updatePriceDisplay()

        // Email prefill order: the last logged email first, then EMAIL_PREF if it is not blank,
        // then the account email for a profile whose gender is not 1.
        emailEdit!!.setText(SharedPrefUtil.getLastLoggedEmail(thisActivity))

        if (AppPref.getBoolean(thisActivity, "is_logged_in")) {
            if ((AppPref.getString(this, "EMAIL_PREF"))?.
                    any { !it.isWhitespace() } == true)
                emailEdit?.setText(AppPref.getString(this, "EMAIL_PREF"))
            // Parses the stored login_info JSON into AccountViewModel. The cast assumes the stored
            // JSON is a login profile.
            val accountViewModel = com.valmedor.util.SharedSteps.fromJson(
                AccountViewModel::class.java,
                AppPref.getString(thisActivity, "login_info")
            ) as AccountViewModel
            // A gender of 1 fills the girl's side, and any other value fills the boy's side. Only
            // the boy branch copies the account email.
            if (accountViewModel.user.gender == 1) {
                if (accountViewModel.user.displayName.any { !it.isWhitespace() }) {
                    girlNameEdit?.setText(accountViewModel.user.displayName)
                }
                if (accountViewModel.user.dob != 0L) {
                    girlDobText!!.setText(
                        Utils.formatDateWithPattern(
                            accountViewModel.user.dob,
                            DateFormatterEnum.DATE_PURCHASE_DEAL.value
                        )
                    )
                }
                // A birth time containing "-" or equal to "0" means no time was stored, so the
                // field is blanked. Otherwise formatTo24h reformats it.
                if (accountViewModel.user.tob!!.contains("-") || accountViewModel.user.tob
                        .equals("0", ignoreCase = true)
                ) {
                    girlTobText!!.setText("")
                } else {
                    girlTobText!!.setText(Utils.formatTo24h(accountViewModel.user.tob!!))
                }

                if (accountViewModel.user.pob != null &&
                    accountViewModel.user.pob?.any { !it.isWhitespace() } == true
                ) {
                    girlPobText!!.setText(accountViewModel.user.pob)
                }
                // With no geo id, the place text is blanked even if it was set just above, because
                // the report request sends the geo id rather than the place name.
                if (accountViewModel.user.pobGeoId != 0) {
                    girlGeoId = accountViewModel.user.pobGeoId
                } else {
                    girlPobText!!.setText("")
                }
            } else {
                if (accountViewModel.user.displayName.any { !it.isWhitespace() }) {
                    boyNameEdit?.setText(accountViewModel.user.displayName)
                }
                if (accountViewModel.user.dob != 0L) {
                    boyDobText!!.setText(
                        Utils.formatDateWithPattern(
                            accountViewModel.user.dob,
                            DateFormatterEnum.DATE_PURCHASE_DEAL.value
                        )
                    )
                }
                if (accountViewModel.user.tob!!.contains("-") || accountViewModel.user.tob
                        .equals("0", ignoreCase = true)
                ) {
                    boyTobText!!.setText("")
                } else {
                    boyTobText!!.setText(Utils.formatTo24h(accountViewModel.user.tob!!))
                }

                if (accountViewModel.user.pob != null &&
                    accountViewModel.user.pob?.any { !it.isWhitespace() } == true
                ) {
                    boyPobText!!.setText(accountViewModel.user.pob)
                }

                // Same rule as the girl branch: a geo id of 0 blanks the boy's place text.
                if (accountViewModel.user.pobGeoId != 0) {
                    boyGeoId = accountViewModel.user.pobGeoId
                } else {
                    boyPobText!!.setText("")
                }
                if (accountViewModel.user.email.any { !it.isWhitespace() }) {
                    emailEdit?.setText(accountViewModel.user.email)
                }
            }
        }
        // Logs the notification-click event only when handleIntent found both backstack=true and
        // NOTI_CLICKED_SCREEN_NAME.
        if (isClickedNotification) TarotUtils.logCustomEvent(
            thisActivity,
            "TLA_LOCAL_NOTI_LOVE_COMP"
        )
        // Reads the country code again at the end. submitPaymentRecord overwrites it from prefs
        // before recording.
        countryCode = SharedPrefUtil.getCountryCode(thisActivity)
        reportMultilangText?.visibility = View.VISIBLE
    }

    /**
     * Runs the full setup again for the new intent. The deep-link part still reads this.intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Sets the Get Report button text in three cases. The weekly-unlimited flag hides payment.
     * With a network, plan prices are used when plans exist, or stored price strings otherwise.
     * With no network, a fixed price text is shown. Also runs from both product-price callbacks.
     */
    private fun updatePriceDisplay() {
        val basePrice =
            sharedPrefUtil!!.getString("PRICE_LOVE_COMAPTIBILITY")
        val offerPrice =
            sharedPrefUtil!!.getString("PRICE_REPORT_OFFER_LOVE_COMPTIBILITY")
        astroUnlimitedWeekly =
            sharedPrefUtil!!.getBoolean("IS_ASTRO_UNLIMITED_WEEKLY")
        if (astroUnlimitedWeekly) {
            binding?.selectPaymentBinding?.selectPaymentLay?.visibility = View.GONE
            getReportButton!!.text = getString(R.string.str_get_your_report_now)
        } else if (TarotUtils.isNetworkAvailable(thisActivity)) {
            // When plans exist, selectPlanAndPay sets reportPrice, grossPrice and currencyCode
            // before the text is built, and it also starts the gateway that paymentType selects.
            if (!(transCodePlans.isNullOrEmpty())) {
                selectPlanAndPay()

                if (is_coming_from_offers) {
                    discountCheckbox?.visibility = View.VISIBLE
                    // The offer text is an HTML format string filled with the offer price, the
                    // gross price and the currency, and the HTML is rendered on the button.
                    val formattedMessage = String.format(getString(R.string.str_get_report_spin_offer), reportPrice, grossPrice, currencyCode)
                    val htmlContent = Html.fromHtml(formattedMessage)
                    getReportButton!!.text = htmlContent
                } else {
                    getReportButton!!.text = getString(R.string.str_get_report) + " " + currencyCode + " " + reportPrice
                }
            } else {
                // With no plans, the currency comes from prefs. The offer text is used only when
                // an offer price string is stored, and the base price text otherwise.
                currencyCode = sharedPrefUtil!!.getString("CURRENCY_CODE")

                if (is_coming_from_offers) {
                    discountCheckbox?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(offerPrice)) {
                        val formattedMessage = String.format(getString(R.string.str_get_report_spin_offer), basePrice, offerPrice, currencyCode)
                        val htmlContent = Html.fromHtml(formattedMessage)
                        getReportButton!!.text = htmlContent
                    } else {
                        getReportButton!!.text = getString(R.string.str_get_report) + " " + currencyCode + " " + basePrice
                    }
                } else {
                    getReportButton!!.text = getString(R.string.str_get_report) + " " + currencyCode + " " + basePrice
                }
            }
        } else {
            discountCheckbox?.visibility = View.GONE
            // With no network, the checkbox is hidden and the price is a fixed text, not taken
            // from any plan or pref.
            getReportButton!!.text = getString(R.string.str_get_report) + " \$ 19.99"
        }
    }

    /**
     * Picks the plan that matches the offer flag, then starts the gateway chosen by paymentType
     * and closes the payment panel. With paymentType still 0, only the plan fields change.
     */
    fun selectPlanAndPay() {
        // When several plans match, the last one wins. Example: plans [A normal 9.99, B offer 4.99
        // gross 9.99] with the offer flag on give reportPrice 4.99, grossPrice 9.99 and B's plan
        // code. If no plan matches, the previous values stay, which is 0.0 at first.
        for (i in 0 until transCodePlans!!.size) {
            val plan = transCodePlans!![i] as TransCodePlan
            // The currency is taken from every plan, matched or not, so it ends as the last plan's
            // currency.
            currencyCode = plan.currency

            if (is_coming_from_offers) {
                if (plan.isOfferPlan) {
                    reportPrice = plan.planValue
                    planId = plan.id
                    grossPrice = plan.grossValue
                    productSku = plan.planCode
                }
            } else {
                if (!plan.isOfferPlan) {
                    reportPrice = plan.planValue
                    grossPrice = plan.planValue
                    planId = plan.id
                    productSku = plan.planCode
                }
            }
        }

        if (this.paymentType == 1) {
            // Inherited call that asks the server for a Razorpay order. The answer arrives in
            // onPayIntentCreated, which opens Checkout.
            this.razorPayCreateIntentApi(
                this,
                thisActivity,
                this.reportId,
                trackingCampaign ?: "",
                trackingMedium ?: "",
                trackingTerm,
                emailEdit!!,
                this.reportPrice,
                this.planId,
                TransCode.LoveCompatibility.`val`,
                this.screenName
            )
        } else if (paymentType == 3) {
            // Play Billing replaces the plan currency with the stored CURRENCY_CODE, then
            // connects. The SKU is chosen again in onBillingSetupFinished.
            currencyCode = sharedPrefUtil!!.getString("CURRENCY_CODE")
            startBillingConnection()
        } else if (paymentType == 2) {
            // Hands the whole payment to StripePaymentGatwayActivity and finishes this screen. The
            // boy's name is sent as the payer name. The extra keys, including "cureencyCode", must
            // match the keys the receiving screen reads.
            val checkoutIntent = Intent(this, StripePaymentGatwayActivity::class.java)
            checkoutIntent.putExtra("planValue", this.reportPrice)
            checkoutIntent.putExtra("planId", this.planId)
            checkoutIntent.putExtra("grossValue", this.grossPrice)
            checkoutIntent.putExtra("productName", this.productSku)
            checkoutIntent.putExtra("reportId", this.reportId)
            checkoutIntent.putExtra("screenName", this.screenName)
            checkoutIntent.putExtra("showReportName", reportTitle)
            checkoutIntent.putExtra("cureencyCode", this.currencyCode)
            checkoutIntent.putExtra("name", boyNameEdit!!.text.toString())
            checkoutIntent.putExtra("email", emailEdit!!.text.toString())
            checkoutIntent.putExtra("actionType", OperationType.LoveCompatibility.opType)
            checkoutIntent.putExtra("transCode", TransCode.LoveCompatibility.`val`)
            startActivity(checkoutIntent)
            finish()
        }
        hideBottomPaymentPanel()
    }

    /**
     * Sends every registered view click to its action by view id. Ids with no case here do
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()
            R.id.tv_boy_dob -> {
                // Date and time pickers ignore taps made within 1 second of the last accepted tap,
                // so one tap cannot open two dialogs.
                if (isDebounced()) return
                showDatePicker(1)
            }

            R.id.tv_girl_dob -> {
                if (isDebounced()) return
                showDatePicker(2)
            }

            R.id.tv_boy_tob -> {
                if (isDebounced()) return
                showTimePicker(1)
            }

            R.id.tv_girl_tob -> {
                if (isDebounced()) return
                showTimePicker(2)
            }

            R.id.iv_what_to_ask -> {
                val descriptionIntent = Intent(thisActivity!!, LoveCompatibilityDescription::class.java)
                descriptionIntent.putExtra("is_coming_from_main_fragment_screen", false)
                descriptionIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                startActivity(descriptionIntent)
            }
            R.id.tv_boy_pob -> openCityPicker(1)
            R.id.tv_girl_pob -> openCityPicker(2)
            R.id.ll_sample_report -> openSamplePdf()
            // Checks fields in screen order and stops at the first failure, showing its error
            // through setValidationError with scrollView. The submit runs only when every check
            // passes.
            R.id.btn_get_report -> {
                TarotUtils.hideKeyboard(this)
                if (TextUtils.isEmpty(boyNameEdit?.text.toString())) {
                    setValidationError(
                        boyNameEdit!!,
                        R.string.str_please_enter_name,
                        scrollView
                    )
                } else if (boyNameEdit!!.text.toString().trim { it <= ' ' }.length <= 0) {
                    setValidationError(
                        boyNameEdit!!,
                        R.string.str_please_enter_valid_name,
                        scrollView
                    )
                } else if (TextUtils.isEmpty(boyDobText!!.text.toString().trim { it <= ' ' })) {
                    setValidationError(
                        boyDobText!!,
                        R.string.str_please_choose_dob,
                        scrollView
                    )
                } else if (!boyTimeSwitch!!.isChecked
                    && TextUtils.isEmpty(boyTobText!!.text.toString().trim { it <= ' ' })
                ) {
                    setValidationError(
                        boyTobText!!,
                        R.string.str_please_choose_tob,
                        scrollView
                    )
                } else if (TextUtils.isEmpty(boyPobText!!.text.toString().trim { it <= ' ' })) {
                    setValidationError(
                        boyPobText!!,
                        R.string.str_please_choose_pob,
                        scrollView
                    )
                } else if (TextUtils.isEmpty(girlNameEdit?.text.toString())) {
                    setValidationError(
                        girlNameEdit!!,
                        R.string.str_please_enter_name,
                        scrollView
                    )
                } else if (girlNameEdit!!.text.toString().trim { it <= ' ' }.length <= 0) {
                    setValidationError(
                        girlNameEdit!!,
                        R.string.str_please_enter_valid_name,
                        scrollView
                    )
                } else if (TextUtils.isEmpty(girlDobText!!.text.toString().trim { it <= ' ' })) {
                    setValidationError(
                        girlDobText!!,
                        R.string.str_please_choose_dob,
                        scrollView
                    )
                } else if (!girlTimeSwitch!!.isChecked
                    && TextUtils.isEmpty(girlTobText!!.text.toString().trim { it <= ' ' })
                ) {
                    setValidationError(
                        girlTobText!!,
                        R.string.str_please_choose_tob,
                        scrollView
                    )
                } else if (TextUtils.isEmpty(girlPobText!!.text.toString().trim { it <= ' ' })) {
                    setValidationError(
                        girlPobText!!,
                        R.string.str_please_choose_pob,
                        scrollView
                    )
                } else if (TextUtils.isEmpty(emailEdit?.text.toString())) {
                    setValidationError(
                        emailEdit!!,
                        R.string.str_enter_emial,
                        scrollView
                    )
                } else if (!TarotUtils.isValidEmail(
                        emailEdit?.text.toString()
                    )
                ) {
                    setValidationError(
                        emailEdit!!,
                        R.string.str_enter_valid_email,
                        scrollView
                    )
                } else {
                    submitReportRequest()
                }
            }
            R.id.ivCancelPayment -> hideBottomPaymentPanel()
            // Repeats whichever network action last failed, using the pdfRequested flag.
            R.id.retry_net -> {
                if (pdfRequested) {
                    openSamplePdf()
                } else {
                    submitReportRequest()
                }
            }
            // Tapping the background clears errors and focus on the time fields and the email
            // field only.
            R.id.ll_main -> {
                boyTobText!!.error = null
                girlTobText!!.error = null
                boyTobText!!.clearFocus()
                girlTobText!!.clearFocus()
                emailEdit!!.error = null
                emailEdit!!.clearFocus()
            }
            // Clears the boy's side. Only the hour is reset, but an hour of 0 already makes
            // onCheckedChanged treat the time as unpicked.
            R.id.iv_boy_clear_text -> {
                boyNameEdit!!.setText("")
                boyDobText!!.text = ""
                boyTobText!!.text = ""
                boyHour = 0
                boyTimeSwitch!!.isChecked = false
                boyPobText!!.text = ""
            }

            // Clears the girl's side, and the shared email field as well.
            R.id.iv_girl_clear_text -> {
                girlNameEdit!!.setText("")
                girlDobText!!.text = ""
                girlTobText!!.text = ""
                girlHour = 0
                girlTimeSwitch!!.isChecked = false
                girlPobText!!.text = ""
                emailEdit!!.setText("")
            }

            // Hides the retry panel and builds a new billing client. startBillingConnection itself
            // never shows the panel again.
            R.id.paymnt_btn_retry -> {
                if (paymentBottomLayout!!.visibility == View.VISIBLE) {
                    paymentBottomLayout!!.visibility = View.GONE
                }
                startBillingConnection()
            }

            R.id.paymnt_btn_cancle -> {
                if (paymentBottomLayout!!.visibility == View.VISIBLE) {
                    paymentBottomLayout!!.visibility = View.GONE
                }
                onBackPressed()
            }
        }
    }

    /**
     * Returns true, and leaves the timestamp unchanged, for a tap within 1000 ms of the last
     * accepted tap. Example: accepted at 10000 ms, next tap at 10600 ms gives 600 < 1000, so it is
     * ignored; a tap at 11200 ms is accepted and becomes the new reference.
     */
    private fun isDebounced(): Boolean {
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return true
        lastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Opens the city picker with request code 101 for the boy or 102 for the girl.
     * onActivityResult uses that code to decide which side receives the city, coordinates and geo
     * id.
     */
    private fun openCityPicker(source: Int) {
        val intent = Intent(
            thisActivity!!,
            SelectCityActivity::class.java
        )
        intent.putExtra(
            "Title",
            getString(R.string.pob)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        if (source == 1) {
            startActivityForResult(
                intent,
                101
            )
        } else {
            startActivityForResult(
                intent,
                102
            )
        }
        overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.stay
        )
    }

    /**
     * Opens the sample report URL with ACTION_VIEW as a PDF, leaving no history entry. Without a
     * network it shows the retry layout, and pdfRequested makes retry call this method again.
     */
    private fun openSamplePdf() {
        pdfRequested = true
        if (TarotUtils.isNetworkAvailable(thisActivity)) {
            if (netLayout!!.visibility == View.VISIBLE) {
                netLayout!!.visibility = View.GONE
            }
            try {
                val pdfIntent = Intent(Intent.ACTION_VIEW)
                pdfIntent.setDataAndType(
                    Uri.parse(AstrologyReportPDF.friendsLoversUrl),
                    "application/pdf"
                )
                pdfIntent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                startActivity(pdfIntent)
            } catch (e: Exception) {
                // startActivity throws when no installed app handles the PDF intent, and the
                // exception message is then shown as a toast.
                Toast.makeText(thisActivity, e.message, Toast.LENGTH_SHORT).show()
            }
        } else {
            netLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Switch on: the time is unknown, so the text becomes "00:00" and is disabled. Switch off:
     * re-enables the text and restores the last picked time, unless the picked hour is 0; in that
     * case the text is blanked, so a picked 00:45 is not restored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.switchBtn_boy -> if (boyTimeSwitch!!.isChecked) {
                boyTobText!!.text = "00:00"
                boyTobText!!.isEnabled = false
                boyTobText!!.setTextColor(resources.getColor(R.color.black))
            } else {
                boyTobText!!.isEnabled = true
                if (boyHour != 0) {
                    boyTobText!!.setTextColor(resources.getColor(R.color.black))
                    boyTobText!!.text =
                        TarotUtils.padNumber(boyHour) + ":" + TarotUtils.padNumber(boyMinute)
                } else {
                    boyTobText!!.text = ""
                }
            }

            R.id.switchBtn_girl -> if (girlTimeSwitch!!.isChecked) {
                girlTobText!!.text = "00:00"
                girlTobText!!.isEnabled = false
                girlTobText!!.setTextColor(resources.getColor(R.color.black))
            } else {
                girlTobText!!.isEnabled = true
                if (girlHour != 0) {
                    girlTobText!!.setTextColor(resources.getColor(R.color.black))
                    girlTobText!!.text =
                        TarotUtils.padNumber(girlHour) + ":" + TarotUtils.padNumber(girlMinute)
                } else {
                    girlTobText!!.text = ""
                }
            }
        }
    }

    /**
     * Sends the report request, or starts login first when the user is not logged in. The 3 second
     * guard shares lastClickTime with isDebounced, so this returns silently if any accepted tap
     * happened within the last 3 seconds.
     */
    private fun submitReportRequest() {
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) return
        lastClickTime = SystemClock.elapsedRealtime()
        pdfRequested = false
        if (TarotUtils.isNetworkAvailable(thisActivity)) {
            if (netLayout!!.visibility == View.VISIBLE) {
                netLayout!!.visibility = View.GONE
            }
            // A logged-out user goes to login (request code 103). The request is sent again from
            // onActivityResult or onResume.
            if (sharedPrefUtil!!.isUserLoggedIn()) {
                val boyName = boyNameEdit!!.text.toString()
                val boyDob = boyDobText!!.text.toString()
                val boyTob = boyTobText!!.text.toString()
                val boyPob = boyPobText!!.text.toString()
                val girlName = girlNameEdit!!.text.toString()
                val girlDob = girlDobText!!.text.toString()
                val girlTob = girlTobText!!.text.toString()
                val girlPob = girlPobText!!.text.toString()
                val userEmail = emailEdit!!.text.toString().trim { it <= ' ' }
                TarotUtils.showProgressDialog(thisActivity, getString(R.string.please_wait))
                // Converts "HH:mm" into decimal hours. Example: "14:30" gives 14 + 30/60 = 14.5,
                // and the switch-on text "00:00" gives 0.0.
                var boyTime = 0.0
                val boyTimeArray = boyTob.split(":").toTypedArray()
                var boyHours: String? = null
                var boyMinutes: String? = null
                if (boyTimeArray.size > 0) {
                    boyHours = boyTimeArray[0]
                    boyMinutes = boyTimeArray[1]
                }
                if (boyHours != null) {
                    boyTime = boyTime + boyHours.toDouble()
                }
                if (boyMinutes != null) {
                    boyTime = boyTime + boyMinutes.toDouble() / 60.0
                }
                var boyYear = 0
                var boyMonth = 0
                var boyDay = 0
                // Splits the "dd-MM-yyyy" text from the date picker. Example: "05-03-1990" gives
                // day 5, month 3, year 1990, with the month one-based here.
                val boyDobArray = boyDob.split("-").toTypedArray()
                if (boyDobArray.size > 0) {
                    boyDay = boyDobArray[0].toInt()
                    boyMonth = boyDobArray[1].toInt()
                    boyYear = boyDobArray[2].toInt()
                }
                // The constructor takes month, year, geo id, time, day and name in that order, not
                // in date order.
                val maleBirthDetails =
                    MaleBirthDetails(boyMonth, boyYear, boyGeoId, boyTime, boyDay, boyName)
                var girlTime = 0.0
                val girlDobArray = girlTob.split(":").toTypedArray()
                var girlHour: String? = null
                var girlMinute: String? = null
                if (girlDobArray.size > 0) {
                    girlHour = girlDobArray[0]
                    girlMinute = girlDobArray[1]
                }
                if (girlHour != null) {
                    girlTime = girlTime + girlHour.toDouble()
                }
                if (girlMinute != null) {
                    girlTime = girlTime + girlMinute.toDouble() / 60.0
                }
                var girlYear = 0
                var girlMonth = 0
                var girlDay = 0
                val girlDobArray1 = girlDob.split("-").toTypedArray()
                if (boyDobArray.size > 0) {
                    girlDay = girlDobArray1[0].toInt()
                    girlMonth = girlDobArray1[1].toInt()
                    girlYear = girlDobArray1[2].toInt()
                }
                val femaleBirthDetails =
                    FemaleBirthDetails(girlMonth, girlYear, girlGeoId, girlTime, girlDay, girlName)

                // Weekly-unlimited path: saves both people's details for later prefill, then sends
                // a free request with its own transaction record and handles the reply with
                // ActivityResponseObserver (code 1).
                if (astroUnlimitedWeekly) {
                    val dobBoy = boyDobText!!.text.toString().trim { it <= ' ' }
                    val tobBoy = boyTobText!!.text.toString().trim { it <= ' ' }
                    val tobBoyFlag = boyTimeSwitch!!.isChecked
                    val pobBoy = boyPobText!!.text.toString().trim { it <= ' ' }
                    val emailId = emailEdit!!.text.toString().trim { it <= ' ' }
                    // The boy's details are saved through sharedPrefUtil, and the girl's through
                    // saveLastLoggedDetails in a separate preferences file.
                    sharedPrefUtil!!.saveLastLoggedUser(
                        thisActivity,
                        boyName,
                        dobBoy,
                        tobBoy,
                        tobBoyFlag,
                        pobBoy,
                        emailId,
                        boyLatitude,
                        boyLongitude,
                        boyGeoId
                    )

                    saveLastLoggedDetails(
                        girlNameEdit!!.text.toString().trim { it <= ' ' },
                        girlDobText!!.text.toString().trim { it <= ' ' },
                        girlTobText!!.text.toString().trim { it <= ' ' },
                        girlTimeSwitch!!.isChecked,
                        girlPobText!!.text.toString().trim { it <= ' ' },
                        emailEdit!!.text.toString().trim { it <= ' ' }, girlGeoId, girlLatitude, girlLongitude
                    )

                    val request = Request(
                        userEmail,
                        femaleBirthDetails,
                        maleBirthDetails,
                        boyName,
                        1
                    )

                    // Blank UTM values fall back to fixed defaults. The content value falls back
                    // to the medium value chosen just above, not to a fixed value.
                    val trackingMediumVal = if (TarotUtils.isNullOrBlank(referInfoAndTracking.getUtmMedium())) "TAR4322_TAR4225_TAR2093" else referInfoAndTracking.getUtmMedium()
                    val trackingCampaignVal = if (TarotUtils.isNullOrBlank(referInfoAndTracking.getUtmCampaign())) "tarot_life_andr" else referInfoAndTracking.getUtmCampaign()
                    val trackingContentVal = if (TarotUtils.isNullOrBlank(referInfoAndTracking.getUtmContent())) trackingMediumVal else referInfoAndTracking.getUtmContent()

                    // Reads the device IP again from prefs. It can still be null if
                    // runOnWorkerThread has not stored one.
                    deviceIp = SharedPrefUtil.getIpAddress(thisActivity)
                    // The free request carries a transaction marked "processed", with the email,
                    // country, IP, screen name, device id and tracking values filled in from the
                    // current state.
                    val transaction = Transaction(
                        "13.42",
                        0,
                        0,
                        countryCode,
                        "",
                        userEmail,
                        0,
                        10,
                        0.0,
                        0,
                        deviceIp,
                        "Free_Love_compatibility",
                        0,
                        "",
                        trackingMediumVal,
                        "",
                        screenName,
                        0L,
                        "processed",
                        getAndroidDeviceID,
                        trackingMediumVal,
                        trackingContentVal,
                        trackingCampaignVal)

                    val freeLoveCompatibilityReportModel = FreeLoveModel(
                        request, transaction, false, "YOUR_APP_ID", "YOUR_APP_SECRET")

                    reportViewModel5!!.getLoveCompatibilityReportFree(
                        freeLoveCompatibilityReportModel).observe(
                        this,
                        ActivityResponseObserver(
                            this, 1
                        ))
                } else {
                    // Paid path: sends the request with the birth details, email and boy's name,
                    // and handles the reply with ReqResponseObserver.
                    val loveCompatibilityReportRequest = LoveCompatibilityRequest(
                        maleBirthDetails,
                        userEmail,
                        1,
                        femaleBirthDetails,
                        boyName
                    )

                    reportViewModel5!!.getLoveCompatibilityReport(loveCompatibilityReportRequest).observe(
                        this,
                        ReqResponseObserver(
                            this,
                            boyName, 0
                        )
                    )
                }

            } else {
                // Sets the global flag before starting login. onActivityResult (code 103) or
                // onResume then calls this method again and resets the flag to 0.
                Constant.returnToPurchaseClick = OperationType.LoveCompatibility.opType
                startActivityForResult(
                    TarotUtils.getLoginIntent(thisActivity),
                    103
                )
            }
        } else {
            // Without a network the request is not sent. The retry layout is shown, and its button
            // calls this method again because pdfRequested was set to false above.
            netLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * Opens a spinner date dialog for person 1 (boy) or 2 (girl). It starts on the date already
     * shown, or on today when the text is empty, and writes the chosen date back as day-month-year
     * text.
     */
    private fun showDatePicker(source: Int) {
        if (source == 1) {
            val dob = boyDobText!!.text.toString()
            if (!TextUtils.isEmpty(dob)) {
                val dobArray = dob.split("-").toTypedArray()
                if (dobArray.size > 0) {
                    val day = dobArray[0]
                    val month = dobArray[1]
                    val year = dobArray[2]
                    pickedDay = day.toInt()
                    pickedMonth = month.toInt() - 1
                    pickedYear = year.toInt()
                }
            } else {
                val c = Calendar.getInstance()
                pickedDay = c[Calendar.DAY_OF_MONTH]
                pickedMonth = c[Calendar.MONTH]
                pickedYear = c[Calendar.YEAR]
            }
        } else {
            val dob = girlDobText!!.text.toString()
            if (!TextUtils.isEmpty(dob)) {
                val dobArray = dob.split("-").toTypedArray()
                if (dobArray.size > 0) {
                    val day = dobArray[0]
                    val month = dobArray[1]
                    val year = dobArray[2]
                    pickedDay = day.toInt()
                    pickedMonth = month.toInt() - 1
                    pickedYear = year.toInt()
                }
            } else {
                val c = Calendar.getInstance()
                pickedDay = c[Calendar.DAY_OF_MONTH]
                pickedMonth = c[Calendar.MONTH]
                pickedYear = c[Calendar.YEAR]
            }
        }
        // The earliest allowed date is 1 January 1900. Only year, month and day are set, so the
        // current time of day is kept.
        val minimumCalender = Calendar.getInstance()
        minimumCalender[Calendar.YEAR] = 1900
        minimumCalender[Calendar.MONTH] = 0
        minimumCalender[Calendar.DAY_OF_MONTH] = 1
        val datePickerDialog =
            DatePickerDialog(
                this,
                AlertDialog.THEME_HOLO_LIGHT,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    val date = TarotUtils.padNumber(dayOfMonth) + "-" + TarotUtils.padNumber(month + 1) + "-" + year
                    if (source == 1) {
                        boyDobText!!.text = date
                        boyDobText!!.error = null
                    } else {
                        girlDobText!!.text = date
                        girlDobText!!.error = null
                    }
                },
                pickedYear,
                pickedMonth,
                pickedDay
            )
        datePickerDialog.datePicker.minDate = minimumCalender.timeInMillis
        // The latest allowed date is one year after today.
        val maxCalender = Calendar.getInstance()
        maxCalender[Calendar.YEAR] = maxCalender[Calendar.YEAR] + 1
        maxCalender[Calendar.MONTH] = maxCalender[Calendar.MONTH]
        maxCalender[Calendar.DAY_OF_MONTH] = maxCalender[Calendar.DAY_OF_MONTH]
        datePickerDialog.datePicker.maxDate = maxCalender.timeInMillis
        datePickerDialog.datePicker.calendarViewShown = false
        datePickerDialog.datePicker.spinnersShown = true
        datePickerDialog.show()
    }

    /**
     * Writes the chosen time as padded "hour:minute" into the boy's (1) or girl's (any other
     * value) time text, then clears its error and focus.
     */
    fun setTimeText(
        hour: Int,
        minutes: Int,
        selectedTimePickerType: Int
    ) {
        if (selectedTimePickerType == 1) {
            boyTobText!!.text = TarotUtils.padNumber(hour) + ":" + TarotUtils.padNumber(minutes)
            boyTobText?.setError(null)
            boyTobText!!.clearFocus()
        } else {
            girlTobText!!.text = TarotUtils.padNumber(hour) + ":" + TarotUtils.padNumber(minutes)
            girlTobText?.setError(null)
            girlTobText!!.clearFocus()
        }
    }

    /**
     * Opens a time dialog at the current time in 12-hour mode (the last argument, is24HourView, is
     * false). The chosen hour and minute are stored before the text is written, so
     * onCheckedChanged can restore them later.
     */
    private fun showTimePicker(source: Int) {
        val calendar = Calendar.getInstance()
        val timePickerDialog: TimePickerDialog

        timePickerDialog = TimePickerDialog(
            thisActivity!!,
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                if (source == 1) {
                    boyHour = hourOfDay
                    boyMinute = minute
                } else {
                    girlHour = hourOfDay
                    girlMinute = minute
                }
                setTimeText(hourOfDay, minute, source)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        )

        timePickerDialog.show()
    }

    /**
     * A price load, successful or failed, hides the progress dialog and redraws the button price
     * from the current plans or prefs.
     */
    override fun onProductPriceLoaded() {
        TarotUtils.hideProgressDialog()
        updatePriceDisplay()
    }

    override fun onProductPriceFailed() {
        TarotUtils.hideProgressDialog()
        updatePriceDisplay()
    }

    override fun onPaymentSuccess2() {
        TarotUtils.hideProgressDialog()
    }

    /**
     * The transaction record call reports back here, and the user moves on to the thank-you
     * screen.
     */
    override fun onTransactionUpdated() {
        openThankYouScreen()
    }

    /**
     * Records a completed payment with the server. Callers pass the order number as gtp, the
     * report code as thankyouRequest, and the purchase token as thankyouTm (empty for Razorpay).
     * The result comes back through onTransactionUpdated or onTransactionFailed.
     */
    private fun submitPaymentRecord(
        timeStampFirst: Long,
        gtp: String?,
        thankyouRequest: String?,
        thankyouTm: String?,
        showThanksScreen: Boolean
    ) {
        // Email, country and IP are read again from prefs right before the call, replacing any
        // values set earlier.
        this.savedEmail = SharedPrefUtil.getLastLoggedEmail(thisActivity)
        this.countryCode = SharedPrefUtil.getCountryCode(thisActivity)
        this.deviceIp = SharedPrefUtil.getIpAddress(thisActivity)
        // productPrice is parsed with commas turned into dots. emptyValue fills one text slot, and
        // this activity is passed as the UpdateTransectionReport callback.
        updateTransactionOrderIdApiReport(
            reportId, gtp ?: "", thankyouRequest ?: "",
            productPrice.replace(",", ".").toDouble(),
            paymentStatus,
            savedEmail ?: "",
            trackingMedium ?: "",
            trackingTerm ?: "",
            trackingCampaign ?: "",
            trackingContent ?: "",
            screenName ?: "",
            currencyCode,
            0, thankyouTm ?: "", emptyValue,
            timeStampFirst, deviceIp ?: "", getAndroidDeviceID ?: "", sharedPrefUtil, this, showThanksScreen)
    }

    /**
     * Only code 200 is handled. It copies the plan price into productPrice, uses the Razorpay
     * order id as the order number, and records with showThanksScreen set to true. Any other code
     * is ignored.
     */
    override fun onPaymentError2(errorCode: Int) {
        if (errorCode == 200) {
            paymentStatus = "processed"
            productPrice = reportPrice.toString()
            orderNumber = gatewayOrderId
            reportCode = TransCode.LoveCompatibility.name
            thankYouReport =
                getString(R.string.str_thank_you_report)
            gladToServeText =
                getString(R.string.str_glad_to_serve)
            thankYouMessage =
                getString(R.string.astro_thank_you_msg)
            successToolbarText =
                getString(R.string.str_toolbar_payment_success)
            submitPaymentRecord(
                timeStampFirst,
                orderNumber,
                reportCode,
                emptyValue,
                true
            )
        }
    }

    /**
     * Builds a new billing client on every call, with pending purchases enabled and
     * purchasesUpdatedListener attached. An earlier client is not ended here. Queries run only
     * once setup reports OK.
     */
    fun startBillingConnection() {
        billingClient7 = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(purchasesUpdatedListener)
            .build()
        billingClient7!!.startConnection(
            object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val skuList: MutableList<String> = ArrayList()
                        // The SKU depends only on the offer flag, and it replaces whatever
                        // selectPlanAndPay set as productSku.
                        if (is_coming_from_offers) {
                            skuList.add("love_comp_offer")
                            productSku = "love_comp_offer"
                        } else {
                            skuList.add("tarot_love_compatibility")
                            productSku = "tarot_love_compatibility"
                        }

                        val params = SkuDetailsParams.newBuilder()
                        params.setSkusList(skuList)
                        params.setType(BillingClient.SkuType.INAPP)
                        params.build()
                        // Queries purchase history with LoveCompatibilityPurchaseListener and
                        // product details with BillingSkuDetailsListener (code 2). The SKU list
                        // goes only into the details query.
                        billingClient7!!.queryPurchaseHistoryAsync(
                            BillingClient.SkuType.INAPP,
                            LoveCompatibilityPurchaseListener(
                                this@LoveCompatibilityReportActivity
                            )
                        )
                        billingClient7!!.querySkuDetailsAsync(
                            params.build(),
                            BillingSkuDetailsListener(
                                this, 2, this@LoveCompatibilityReportActivity
                            )
                        )
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
    }

    /**
     * Handles the results of the city picker (101 boy, 102 girl) and login (103). A result other
     * than RESULT_OK changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            101 -> if (resultCode == RESULT_OK) {
                // Each extra is checked on its own. A result without coordinates or a geo id keeps
                // the previous values for that side.
                if (data != null && data.hasExtra("selected_city")) {
                    val city = data.getStringExtra("selected_city")
                    boyPobText!!.text = city
                    boyPobText?.setError(null)
                }
                if (data != null && data.hasExtra("selected_city_latitude")) {
                    boyLatitude = data.getDoubleExtra("selected_city_latitude", 0.0)
                }
                if (data != null && data.hasExtra("selected_city_longitude")) {
                    boyLongitude = data.getDoubleExtra("selected_city_longitude", 0.0)
                }
                if (data != null && data.hasExtra("selected_city_geo_id")) {
                    boyGeoId = data.getIntExtra(
                        "selected_city_geo_id",
                        0
                    )
                }
            }

            102 -> if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("selected_city")) {
                    val city = data.getStringExtra("selected_city")
                    girlPobText!!.text = city
                    girlPobText?.setError(null)
                }
                if (data != null && data.hasExtra("selected_city_latitude")) {
                    girlLatitude = data.getDoubleExtra("selected_city_latitude", 0.0)
                }
                if (data != null && data.hasExtra("selected_city_longitude")) {
                    girlLongitude = data.getDoubleExtra("selected_city_longitude", 0.0)
                }
                if (data != null && data.hasExtra("selected_city_geo_id")) {
                    girlGeoId = data.getIntExtra(
                        "selected_city_geo_id",
                        0
                    )
                }
            }

            // onActivityResult runs before onResume, so resetting the flag here stops onResume
            // from submitting a second time after a successful login.
            103 -> if (resultCode == RESULT_OK) {
                submitReportRequest()
                Constant.returnToPurchaseClick = 0
            }
        }
    }

    /**
     * Back first hides the retry layout if it is shown. Otherwise it leaves in one of three ways:
     * restart MainActivity for deep links and back-stack launches, show the winner dialog for
     * logged-out offer visits, or exit normally.
     */
    override fun onBackPressed() {
        if (netLayout!!.visibility == View.VISIBLE) {
            netLayout!!.visibility = View.GONE
        } else {
            if (isFromDeepLink || from_backstack) {
                val intent = Intent(thisActivity!!, MainActivity::class.java)
                // NEW_TASK plus finishAffinity replaces this task with a fresh MainActivity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finishAffinity()
            } else {

                if (is_coming_from_offers && !(AppPref.getBoolean(
                        thisActivity, "is_logged_in"))
                ) {
                    // The full-screen, non-cancelable dialog is shown only when this activity is
                    // not the task root. At the root it exits straight away.
                    if (!isTaskRoot) {
                        winnerDialog = Dialog(thisActivity!!)

                        winnerDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        if (winnerDialog!!.window != null) {
                            winnerDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        winnerDialog!!.setContentView(R.layout.spin_winner_dialog)
                        winnerDialog!!.setCancelable(false)
                        winnerDialog!!.setCanceledOnTouchOutside(false)
                        winnerDialog!!.window!!.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT
                        )
                        winnerDialog!!.window!!
                            .setGravity(Gravity.CENTER)
                        // The cancel and exit buttons both dismiss the dialog and go home. The
                        // login button opens login and finishes this screen.
                        winnerDialog!!.findViewById<View>(R.id.win_dialog_iv_cancel)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    if (winnerDialog != null) {
                                        winnerDialog!!.dismiss()
                                    }
                                    exitToHome(thisActivity)
                                }
                            })
                        winnerDialog!!.findViewById<View>(R.id.btn_exits)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    if (winnerDialog != null) {
                                        winnerDialog!!.dismiss()
                                    }
                                    exitToHome(thisActivity)
                                }
                            })
                        winnerDialog!!.findViewById<View>(R.id.btn_login_winner_dialog)
                            .setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    if (winnerDialog != null) {
                                        winnerDialog!!.dismiss()
                                    }
                                    startActivity(TarotUtils.getLoginIntent(thisActivity))
                                    finish()
                                }
                            })
                        winnerDialog!!.show()
                        // Returns so that back does not exit while the dialog is shown.
                        return
                    }
                    exitToHome(thisActivity)
                } else {
                    // comeFrom "Login" starts MainActivity in a new task and finishes. Any other
                    // value uses exitToHome.
                    if (comeFrom.equals("Login", ignoreCase = true)) {
                        val intent = Intent(thisActivity!!, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        exitToHome(thisActivity)
                    }
                }
            }
        }
    }

    /**
     * Dismisses the winner dialog before the window goes away, which avoids a leaked-window error,
     * and ends a ready billing connection.
     */
    override fun onDestroy() {
        if (winnerDialog != null && winnerDialog!!.isShowing) {
            winnerDialog!!.dismiss()
        }

        if (billingClient7 != null
            && billingClient7!!.isReady
        ) {
            billingClient7!!.endConnection()
        }
        super.onDestroy()
    }

    /**
     * Razorpay failure callback. It hides progress, shows the error code with a fixed cancel
     * message, saves the debug and payment logs, and tracks the failure using the error
     * description from the response JSON.
     */
    override fun onPaymentError(code: Int, response: String?) {
        TarotUtils.hideProgressDialog()
        val message = " RAZORPAY onPaymentError:$response"
        TarotUtils.validateInputs("LoveCompatibilityReportActivity", message)
        paymentErrorMessage = resources.getString(R.string.payment_canceled_chat)
        Toast.makeText(
            this,
            "Error Code : $code" + "  Error : " + paymentErrorMessage,
            Toast.LENGTH_SHORT
        ).show()
        AppController.paymentLogs
            .append("\n" + "onPaymentError of RazorPay Payment Gateway---> " + paymentErrorMessage)
        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.debugLogs)
        SharedPrefUtil.getInstance(this).saveLogs(this, AppController.paymentLogs)
        // If the response is not JSON with error.description, the exception is printed and no
        // tracking event is sent.
        try {
            trackPaymentEvent(
                "Razorpay",
                JSONObject(response.toString()).getJSONObject("error").getString("description")
            )
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Sends a payment-failed event with the report id, gross price, currency and amountInPaise.
     * amountInPaise is 0 unless a Razorpay order was created.
     */
    private fun trackPaymentEvent(paymentMode: String, paymentRemark: String) {
        CleverTapCustomEvents.getInstance(this).trackAstroReportPaymentFailed(
            reportId, "Love Compatibility",
            grossPrice, currencyCode ?: "", amountInPaise.toDouble(),
            paymentMode, paymentRemark, trackingCampaign ?: "", trackingTerm ?: "", trackingMedium ?: ""
        )
    }

    /**
     * Razorpay success does not record the transaction here. It stores the payment id for
     * openThankYouScreen and shows the pending-status dialog with the order id, key and secret.
     */
    override fun onPaymentSuccess(razorpayPaymentId: String?) {
        TarotUtils.validateInputs(
            "LoveCompatibilityReportActivity",
            " RAZORPAY onPaymentSuccess"
        )
        paymentID = razorpayPaymentId
        TarotUtils.hideProgressDialog()
        showPendingStatusDialog(thisActivity, gatewayOrderId ?: "", paymentUserId ?: "", paymentSecret ?: "", this)
    }

    /**
     * Picks up a report request left pending by login when onActivityResult has not already
     * handled it, then resets the global flag.
     */
    override fun onResume() {
        if (Constant.returnToPurchaseClick == OperationType.LoveCompatibility.opType) {
            submitReportRequest()
            Constant.returnToPurchaseClick = 0
        }
        super.onResume()
    }

    /**
     * Slides the payment panel down and restores the main layout's opacity, but only when the
     * panel is visible.
     */
    fun hideBottomPaymentPanel() {
        if (binding?.selectPaymentBinding?.selectPaymentLay?.visibility == View.VISIBLE) {
            val animation = AnimationUtils.loadAnimation(thisActivity, R.anim.card_slide_down)
            selectCardLayout!!.animation = animation
            binding?.selectPaymentBinding?.selectPaymentLay?.visibility = View.GONE
            mainLayout?.alpha = 1f
        }
    }

    /**
     * Failure also opens the thank-you screen. paymentStatus and the other extras are passed the
     * same way as on success.
     */
    override fun onTransactionFailed() {
        openThankYouScreen()
    }

    /**
     * Saves the girl's details in the private "last_logged_details" preferences file so a later
     * visit can prefill them.
     */
    fun saveLastLoggedDetails(
        girlName: String,
        girlDob: String,
        girlTob: String,
        isDontKnowBirthTime: Boolean,
        girlPob: String,
        userEmail: String,
        girlGeoId: Int,
        girlLatitude: Double,
        girlLongitude: Double
    ) {
        val sharedPreferences: SharedPreferences =
            thisActivity!!.getSharedPreferences("last_logged_details", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("last_logged_email", userEmail)
        editor.putString("last_logged_dob_girl", girlDob)
        editor.putString("last_logged_tob_girl", girlTob)
        editor.putBoolean("last_logged_dont_know_birth_time_status_girl", isDontKnowBirthTime)
        editor.putString("last_logged_pob_girl", girlPob)
        editor.putString("last_logged_name_girl", girlName)
        // SharedPreferences has no putDouble, so the coordinates are stored as raw long bits.
        // Readers must convert them back with Double.longBitsToDouble.
        editor.putLong("last_logged_latitude_girl", java.lang.Double.doubleToRawLongBits(girlLatitude))
        editor.putLong("last_logged_longitude_girl", java.lang.Double.doubleToRawLongBits(girlLongitude))
        editor.putInt("last_logged_geo_id_girl", girlGeoId)
        // apply writes the preferences in the background without blocking the UI thread.
        editor.apply()
    }

    /**
     * Starts ThankYouScreen with the order, price, report and tracking state gathered during
     * payment, then finishes this activity.
     */
    private fun openThankYouScreen() {
        val thankYouIntent = Intent(thisActivity!!, ThankYouScreen::class.java)
        // Razorpay (paymentType 1) sends its payment id as order_id. Every other path sends
        // orderNumber.
        if (paymentType == 1) {
            thankYouIntent.putExtra("order_id", paymentID)
        } else {
            thankYouIntent.putExtra("order_id", orderNumber)
        }
        thankYouIntent.putExtra("order_status", thankYouMessage)
        thankYouIntent.putExtra("thankyou_screen_from", 2)
        thankYouIntent.putExtra("order_thankyou_request", thankYouReport)
        thankYouIntent.putExtra("order_payment_status", gladToServeText)
        thankYouIntent.putExtra("order_toolbar_text", successToolbarText)
        thankYouIntent.putExtra("payment_status", paymentStatus)
        thankYouIntent.putExtra("report_id", reportId)
        thankYouIntent.putExtra("report_type", reportCode)
        thankYouIntent.putExtra("ip", deviceIp)
        thankYouIntent.putExtra("sku", reportCode)
        thankYouIntent.putExtra("product_price", productPrice)
        thankYouIntent.putExtra("product_country", currencyCode)
        thankYouIntent.putExtra("post_order_screen_from", screenName)
        thankYouIntent.putExtra("SERVER_SPIN_OFFERS_ID", spinOfferId)
        thankYouIntent.putExtra("IS_OFFER_EXITES_INTENT", offerExists)
        thankYouIntent.putExtra("product_purches_token", purchaseToken)
        thankYouIntent.putExtra("paymentType", paymentType)
        startActivity(thankYouIntent)
        finish()
    }

    /**
     * Called with the server's Razorpay order. It saves the order id, key, secret and amount, then
     * opens Checkout. The result arrives in onPaymentSuccess or onPaymentError.
     */
    override fun onPayIntentCreated(response: CreatePayIntentForReportResult) {
        gatewayOrderId = response.user!!.orderid
        paymentUserId = response.user!!.gatewaykeys!!.key
        paymentSecret = response.user!!.gatewaykeys!!.secret
        amountInPaise = response.user!!.amount

        // These locals hide the fields of the same name. The amount is sent as a Long, in the
        // smallest currency unit, as the field name shows.
        val amountInPaise = response.user!!.amount.toLong()
        val userId = response.user!!.gatewaykeys!!.key
        val currencyCode = response.user!!.currency
        val userEmail = response.user!!.email
        TarotUtils.validateInputs("LoveCompatibilityReportActivity", "razorPaySetData")
        val co = Checkout()
        co.setKeyID(userId)
        co.setImage(R.drawable.new_sp_logo)
        val payment = JSONObject()
        try {
            payment.put("name", getString(R.string.app_name))
            payment.put("description", screenName)
            payment.put("theme.color", "#110228")
            payment.put("currency", currencyCode)
            payment.put("amount", amountInPaise)
            // The contact is prefilled only when a mobile number is stored, joined to the stored
            // dial code.
            if (SharedPrefUtil.getMobileNumber(thisActivity) != null
                && !SharedPrefUtil.getMobileNumber(thisActivity).equals("", ignoreCase = true)
            ) {
                payment.put("prefill.contact",
                    sharedPrefUtil!!.getCountryDialCode(thisActivity)
                            + SharedPrefUtil.getMobileNumber(thisActivity))
            }
            // The email is prefilled from the stored user email if one exists, and from the order
            // response otherwise.
            if (SharedPrefUtil.getUserEmail(thisActivity) != null
                && !SharedPrefUtil.getUserEmail(thisActivity).equals("", ignoreCase = true)
            ) {
                payment.put("prefill.email",
                    SharedPrefUtil.getUserEmail(thisActivity))
            } else {
                payment.put("prefill.email", userEmail)
            }
            // order_id links this checkout to the order created on the server.
            payment.put("order_id", gatewayOrderId)
            co.open(this, payment)
        } catch (e: Exception) {
            // If building the options or opening Checkout throws, progress is hidden and the
            // exception is printed, with no message shown to the user.
            TarotUtils.hideProgressDialog()
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Consume callback after an acknowledged purchase (AcknowledgeResultListener): the same
     * once-only recording as the consume step of the purchase listener.
     */
    class ConsumeListener(
        val activity: LoveCompatibilityReportActivity,
        val purchase: Purchase
    ) : ConsumeResponseListener {
        /**
         * Records the purchase whatever the consume response code is. Only the consumeHandled
         * flag, shared with the inline consume lambda, decides whether it runs.
         */
        override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
            if (!activity.consumeHandled) {
                activity.consumeHandled = true
                // Same rule as the inline path: a "GPA" order id is recorded, and anything else
                // shows the retry and cancel panel.
                if (purchase.orderId.trim().startsWith("GPA")) {
                    activity.orderNumber = purchase.orderId
                    activity.reportCode = purchase.skus[0]
                    activity.purchaseToken = purchase.purchaseToken
                    activity.timeStampFirst = purchase.purchaseTime
                    activity.submitPaymentRecord(
                        activity.timeStampFirst, activity.orderNumber, activity.reportCode,
                        activity.purchaseToken, false
                    )
                } else {
                    activity.paymentBottomLayout?.visibility = View.VISIBLE
                }
                TarotUtils.validateInputs(
                    "ACKNOWLEDGE Status For Consume",
                    "TarotGuide Success : "
                )
            }
        }
    }
}
