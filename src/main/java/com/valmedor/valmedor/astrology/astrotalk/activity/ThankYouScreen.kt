/*
 * Shows the confirmation screen after an order or request. It reads the order details from the
 * launching intent's extras and derives a gateway name, a transaction code and a transaction id.
 * It also stores purchase flags in shared preferences, sends purchase analytics events and fills
 * in the confirmation texts. All of this happens in one pass in onCreate; onClick later forwards
 * transactionId, transCode and orderId to the login screen, and onActivityResult re-checks the
 * login flag when that screen returns. Back navigation goes either to MainActivity or home,
 * depending on where the order came from, and onDestroy detaches the listeners in the map and
 * stops the slide-up animation.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.database.ValueEventListener
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ActivityThankYouBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.tarotutil.ShareClass
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.TopPsychicHelper

/**
 * Implements View.OnClickListener so that the single onClick below serves every view that onCreate
 * registers with this.
 */
class ThankYouScreen : ParentAdActivity(), View.OnClickListener {
    private var backIcon: ImageView? = null
    private var menuIcon: ImageView? = null
    private var bottomLayout: RelativeLayout? = null
    private var loginBottomLayout: RelativeLayout? = null
    /**
     * questionId and reportId stay 0 unless their extras are present; one of them is copied into
     * transactionId, depending on thankYouScreenFrom.
     */
    private var questionId = 0
    private var reportId = 0
    /**
     * Chooses the path in onCreate: 1 takes the question path and 2 the report path. Values 3 and
     * 4 suppress the login prompt; any other value leaves transactionId and transCode at 0.
     */
    private var thankYouScreenFrom = 0
    private var guestLoginMode = 0
    /**
     * transactionId and transCode are only sent onward, as the TRANSACTION_ID and TRANS_CODE
     * extras of the login intent built in onClick.
     */
    private var transactionId = 0
    private var transCode = 0

    private var orderId: String? = null
    private var orderPaymentStatus: String? = null
    private var reportType: String? = null
    private var productSku: String? = null
    private var userId: String? = null
    private var postOrderScreenFrom: String? = null
    /**
     * Starts at 0.0 rather than null, so the productPrice!! calls in the analytics code still
     * succeed when no product_price extra was sent.
     */
    private var productPrice: Double? = 0.0
    private var productCountry: String? = null
    /**
     * Stays null when the paymentType extra is absent, and the purchase check in onCreate tests
     * exactly that null.
     */
    private var paymentType: Int? = null
    private var paymentGateway: String? = null
    /**
     * Set to this at the start of onCreate and used as the Context for preferences, analytics and
     * intents; it is null before onCreate runs.
     */
    private var thisActivity: ThankYouScreen? = null
    private var loginButton: Button? = null
    private var cancelIcon: ImageView? = null
    private var binding: ActivityThankYouBinding? = null
    private var registerLayout: LinearLayout? = null
    private var isFreeQuestionAvailable = false
    private var titleView: TextView? = null
    private var loginDescView: TextView? = null
    private var loginTitleView: TextView? = null
    /**
     * Keyed by expert id; onDestroy removes each listener from the "tl-experts/<id>" child of the
     * app's database root.
     */
    private val listeners = HashMap<Int, ValueEventListener>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The data-binding layout must be inflated first, because every findViewById below and
        // every binding access later looks up views in it.
        binding = DataBindingUtil.setContentView<ActivityThankYouBinding>(this, R.layout.activity_thank_you)
        thisActivity = this
        ParentAdActivity.randomInt(0, 1)
        sharedPrefUtil = SharedPrefUtil.getInstance(thisActivity)
        backIcon = findViewById<ImageView>(R.id.iv_back)
        menuIcon = findViewById<ImageView>(R.id.menu)
        titleView = findViewById<TextView>(R.id.title)
        bottomLayout = findViewById<RelativeLayout>(R.id.bottom_lay)
        loginBottomLayout = findViewById<RelativeLayout>(R.id.login_bottom_lay)
        cancelIcon = findViewById<ImageView>(R.id.iv_cancel)
        loginButton = findViewById<Button>(R.id.btn_login)
        loginDescView = findViewById<TextView>(R.id.tv_login_desc)
        loginTitleView = findViewById<TextView>(R.id.tv_login_title)
        registerLayout = findViewById<LinearLayout>(R.id.ll_register)
        if (backIcon != null) backIcon!!.visibility = View.VISIBLE
        if (menuIcon != null) menuIcon!!.visibility = View.GONE
        // Uses the current account email when the is_logged_in flag is set, otherwise the last
        // logged-in email. The question path overwrites it, and showLoginPrompt displays it
        // masked.
        userId =
            if (AppPref.getBooleanPref(
                    thisActivity,
                    "is_logged_in"
                )
            ) SharedPrefUtil.getUserEmail(thisActivity) else SharedPrefUtil.getLastLoggedEmail(thisActivity)
        if (sharedPrefUtil!!.getGenericString("SOURCE") != null && !sharedPrefUtil!!.getGenericString(
                "SOURCE"
            ).equals("", ignoreCase = true) && sharedPrefUtil!!.getGenericString("SOURCE") != ""
        ) {
            val sofrom: String =
                sharedPrefUtil!!.getGenericString("SOURCE")
        }

        // Each extra is read only when present, so missing extras leave the field defaults (null,
        // 0 or false) in place.
        if (intent != null && intent.hasExtra("post_order_screen_from")) {
            postOrderScreenFrom =
                intent.getStringExtra("post_order_screen_from")
        }

        if (intent != null && intent.hasExtra("order_id")) {
            orderId = intent.getStringExtra("order_id")
        }

        if (intent != null && intent.hasExtra("order_status")) {
            val orderStatus = intent.getStringExtra("order_status")
        }

        if (intent != null && intent.hasExtra("is_free_question_available")) {
            isFreeQuestionAvailable =
                intent.getBooleanExtra("is_free_question_available", false)
        }

        if (intent != null && intent.hasExtra("isAccountCreate")) {
            val isAccountCreate =
                intent.getBooleanExtra("isAccountCreate", false)
        }

        if (intent != null && intent.hasExtra("order_thankyou_request")) {
            val orderThankyouRequest =
                intent.getStringExtra("order_thankyou_request")
        }

        if (intent != null && intent.hasExtra("order_payment_status")) {
            orderPaymentStatus =
                intent.getStringExtra("order_payment_status")
        }

        if (intent != null && intent.hasExtra("report_id")) {
            reportId = intent.getIntExtra("report_id", 0)
        }

        if (intent != null && intent.hasExtra("question_id")) {
            questionId = intent.getIntExtra("question_id", 0)
        }

        if (intent != null && intent.hasExtra("GUEST_LOGIN_MODE")) {
            guestLoginMode = intent.getIntExtra("GUEST_LOGIN_MODE", 0)
        }

        if (intent != null && intent.hasExtra("thankyou_screen_from")) {
            thankYouScreenFrom = intent.getIntExtra("thankyou_screen_from", 0)
        }

        if (intent != null && intent.hasExtra("report_type")) {
            reportType = intent.getStringExtra("report_type")
        }

        // When both are sent, the sku extra overrides report_type, so the report switch further
        // down matches on the SKU.
        if (intent != null && intent.hasExtra("sku")) {
            productSku = intent.getStringExtra("sku")
            reportType = productSku
        }
        if (intent != null && intent.hasExtra("product_country")) {
            productCountry = intent.getStringExtra("product_country")
        }
        if (intent != null && intent.hasExtra("product_price")) {
            // The price arrives as a string extra; it is passed through
            // TarotUtils.normalizeDecimal and the result is parsed as a Double.
            productPrice =
                TarotUtils.normalizeDecimal(intent.getStringExtra("product_price")!!)!!.toDouble()
        }
        // Maps paymentType 1, 2 and 3 to gateway names. Any other number, for example 5, leaves
        // paymentGateway null while paymentType is set, so the purchase check below then depends
        // only on the order id prefix.
        if (intent != null && intent.hasExtra("paymentType")) {
            paymentType = intent.getIntExtra("paymentType", 0)
            if (paymentType!!.toInt() == 1) {
                paymentGateway = "RazorPay"
            } else if (paymentType!!.toInt() == 2) {
                paymentGateway = "Stripe"
            } else if (paymentType!!.toInt() == 3) {
                paymentGateway = "In-App"
            }
        }
        if (SharedPrefUtil.getIpAddress(thisActivity) != null) {
            val ipAddress = SharedPrefUtil.getIpAddress(
                thisActivity
            )
        }
        // Kotlin's nullable equals returns false here when productSku is null, so without a sku
        // extra none of the four matches and no purchase is logged.
        if (productSku.equals(
                "tarot_ask_question",
                ignoreCase = true
            ) || productSku.equals("ask_a_ques_offer", ignoreCase = true) || productSku.equals(
                "resolution_plan",
                ignoreCase = true
            ) || productSku.equals("resolution_plan_offer", ignoreCase = true)
        ) {
            logMessageType("gatewayName Products ")
            TarotUtils.logAppsFlyerPurchase(
                thisActivity,
                productPrice!!,
                productCountry!!,
                productSku!!
            )
        }
        // These four views are dereferenced with !! and must exist in the layout, while
        // btn_continue uses a safe call and may be absent.
        cancelIcon!!.setOnClickListener(this)
        loginButton!!.setOnClickListener(this)
        registerLayout!!.setOnClickListener(this)
        backIcon!!.setOnClickListener(this)
        findViewById<View>(R.id.btn_continue)?.setOnClickListener(this)
        when (thankYouScreenFrom) {
            1 -> {
                val userEmail: String
                // In guest mode 1 the guest email stored in SharedPrefUtil is used instead of the
                // account email.
                userEmail = if (guestLoginMode == 1) {
                    sharedPrefUtil!!.guestEmail
                } else {
                    SharedPrefUtil.getUserEmail(thisActivity)
                }
                userId = userEmail
                transactionId = questionId
                transCode = 11
            }
            2 -> {
                // Maps the product type to transCode. Love compatibility and life reports give 1,
                // timelines of 1, 3 and 6 months give 10, 12-month ones give 15, birth reports
                // give 0, and unknown types keep 0. For example, postOrderScreenFrom "REPORT" with
                // "tarot_timeline_3_month" becomes "REPORT_3_Month" with transCode 10.
                val type = reportType!!
                logTypedMessage("Report Type", type)
                when (type) {
                    "tarot_love_compatibility", "Free_Love_compatibility", "love_comp_offer" -> transCode =
                        1
                    "tarot_timeline_1_month" -> {
                        transCode = 10
                        postOrderScreenFrom += "_1_Month"
                    }
                    "tarot_timeline_3_month" -> {
                        transCode = 10
                        postOrderScreenFrom += "_3_Month"
                    }
                    "tarot_timeline_6_month" -> {
                        transCode = 10
                        postOrderScreenFrom += "_6_Month"
                    }
                    "Free_1_Month_TimeLine" -> {
                        transCode = 10
                        postOrderScreenFrom += "_1_Month"
                    }
                    "Free_3_Month_TimeLine" -> {
                        transCode = 10
                        postOrderScreenFrom += "_3_Month"
                    }
                    "Free_6_Month_TimeLine" -> {
                        transCode = 10
                        postOrderScreenFrom += "_6_Month"
                    }
                    "Free_12_Month_TimeLine", "prediction_full_year_offer" -> {
                        transCode = 15
                        postOrderScreenFrom += "_12_Month"
                    }
                    "prediction_full_year" -> {
                        transCode = 15
                        postOrderScreenFrom += "_12_Month"
                    }
                    "tarot_life_report", "life_report_offer", "Free_Life_Report" -> transCode =
                        1
                    "tarot_birth_report", "Free_Birth_Chart_Report", "report_offer_plan" -> transCode =
                        0
                }
                // Exactly one of three flags is written to the "preference_key" file. Any
                // reportType other than the two exact strings tested here sets the timeline flag.
                if (reportType == "birth_chart") {
                    val editor = thisActivity!!.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("is_birth_chart_report_purchased", true)
                    editor.apply()
                } else if (reportType == "love_compatibility") {
                    val editor = thisActivity!!.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("is_love_compatibility_report_purchased", true)
                    editor.apply()
                } else {
                    val editor = thisActivity!!.getSharedPreferences("preference_key", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("is_timeline_report_purchased", true)
                    editor.apply()
                }
                // On the report path the report id, not the question id, becomes the transaction
                // id forwarded to login.
                transactionId = reportId
            }
        }
        // An exception anywhere in this block skips the rest of its text setup, but the activity
        // keeps running. Because || short-circuits, orderId is only dereferenced when paymentType
        // is not 1, 2 or 3; paymentType 3, for example, is true before orderId is read.
        try {
            // A payment through a known gateway or a Google Play order counts as a purchase
            if (paymentType != null && paymentType == 1 || paymentType != null && paymentType == 2 || paymentType != null && paymentType == 3 || orderId!!.startsWith(
                    "GPA.",
                    false
                )
            ) {
                // Marks in the "tarot_login" preferences file that a purchase has happened.
                val editor =
                    SharedPrefUtil.instance.context.getSharedPreferences("tarot_login", 0).edit()
                editor.putBoolean("FIRST_PURCHASE_COUNT", true)
                editor.apply()
                titleView!!.text = getString(R.string.str_toolbar_payment_success)
                binding!!.tvOrderId.text =
                    thisActivity?.let { it.getString(R.string.str_order_id) } + orderId
                // Sends the total-purchases event with price, country, gateway and SKU, and then
                // the per-plan event only when a SKU is known.
                logForAllPlanWithValue(
                    productPrice!!,
                    productCountry,
                    paymentGateway,
                    productSku,
                    "tla_total_purchases"
                )
                if (productSku != null) {
                    logForPlanWithValue(
                        productSku!!,
                        productPrice!!,
                        productCountry,
                        paymentGateway
                    )
                }
                logPurchase()
            } else {
                // Requests that are not purchases get a request title and a reference-id label in
                // place of the payment-success texts.
                titleView!!.text = getString(R.string.request_successful)
                binding!!.tvOrderId.text = getString(R.string.reference_id_report) + orderId
            }
            binding!!.tvOrderStatus.text = getString(R.string.your_report_on_the_way) + " "
            binding!!.tvMail.text = getString(R.string.thank_you_page_email_text)
            // When a free question is available, the payment status line is hidden; otherwise it
            // shows the order_payment_status extra as it was passed in.
            if (isFreeQuestionAvailable) {
                binding!!.tvPaymentStatus.visibility = View.GONE
            } else {
                binding!!.tvPaymentStatus.text =
                    orderPaymentStatus
            }
        } catch (e: Exception) {
            e.stackTrace
        }
        // Logged-out users see the login prompt unless the screen was opened with source 3 or 4.
        try {
            if (!AppPref.getBooleanPref(
                    thisActivity,
                    "is_logged_in"
                )
            ) {
                if (!(thankYouScreenFrom == 4 || thankYouScreenFrom == 3)) {
                    showLoginPrompt()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The experts section is made visible and filled only when BaseActivity already holds a
        // top experts response; nothing is fetched here.
        if (BaseActivity.topExpertsResponse != null) {
            binding?.layoutTopExperts?.containerLayout?.setVisibility(View.VISIBLE)
            val topExpertsResponse = BaseActivity.topExpertsResponse
            binding?.layoutTopExperts?.let {
                TopPsychicHelper.handleResponse(
                    this,
                    topExpertsResponse, it
                )
            }
        }
    }

    /**
     * Logs through AppEventsLogger three times: fb_mobile_purchase with the price as the value to
     * sum, then tla_total_purchases and a per-SKU revenue event with the same bundle. The SKU
     * "resolution_plan", for example, produces "tla_resolution_plan_rev". The country value goes
     * into the currency fields.
     */
    fun logPurchase() {
        val parameters = Bundle()
        parameters.putString("fb_currency", productCountry)
        parameters.putString("fb_content_type", paymentGateway)
        parameters.putString("fb_content_id", productSku)
        parameters.putDouble("_valueToSum", productPrice!!)
        val logger = AppEventsLogger.newLogger(
            thisActivity!!
        )
        logger.logEvent(
            "fb_mobile_purchase",
            productPrice!!,
            parameters
        )
        val params = Bundle()
        params.putString("currency", productCountry)
        params.putDouble("price", productPrice!!)
        params.putString("gateway", paymentGateway)
        params.putString("item_brand", productSku)
        params.putDouble("value", productPrice!!)
        params.putString("fb_content_type", paymentGateway)
        params.putString("fb_content_id", productSku)
        params.putDouble("_valueToSum", productPrice!!)
        params.putString("fb_currency", productCountry)
        AppEventsLogger.newLogger(thisActivity!!).logEvent("tla_total_purchases", params)
        AppEventsLogger.newLogger(thisActivity!!).logEvent("tla_" + productSku + "_rev", params)
    }

    /**
     * Shows the bottom prompt. Sources 1 and 2 set a chat-specific or report-specific title and a
     * description with the masked email, while other sources keep the layout's texts. The inner
     * layout then slides up.
     */
    private fun showLoginPrompt() {
        bottomLayout!!.visibility = View.VISIBLE
        when (thankYouScreenFrom) {
            1 -> {
                loginDescView!!.text = getString(R.string.str_thnku_chat_login_txt) + " " +
                        TarotUtils.maskEmail(
                            userId!!
                        )
                loginTitleView!!.text = getString(R.string.str_view_your_chat)
            }
            2 -> {
                loginDescView!!.text = getString(R.string.str_thnku_login_txt) + " " +
                        TarotUtils.maskEmail(
                            userId!!
                        )
                loginTitleView!!.text = getString(R.string.str_view_your_report)
            }
        }
        val anim =
            AnimationUtils.loadAnimation(this@ThankYouScreen, R.anim.card_slide_up)
        loginBottomLayout!!.startAnimation(anim)
    }

    /**
     * Request code 101 matches the login launch in onClick. On return, the prompt is hidden if the
     * login flag is now set and stays visible otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101) {
            if (AppPref.getBooleanPref(
                    thisActivity,
                    "is_logged_in"
                )
            ) {
                bottomLayout!!.visibility = View.GONE
            } else {
                bottomLayout!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The match on "NOTIFICATION" is case-sensitive. Such orders start MainActivity with
     * FLAG_ACTIVITY_NEW_TASK and finish this screen; all other orders go through exitToHome.
     */
    override fun onBackPressed() {
        if (postOrderScreenFrom != null && postOrderScreenFrom!!.contains(
                "NOTIFICATION",
                ignoreCase = false
            )
        ) {
            val intent = Intent(thisActivity, MainActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            exitToHome(this)
        }
    }

    /**
     * The back icon and continue button share the back logic. Login and register open the login
     * screen for result 101 with the order and transaction extras, the cancel icon only hides the
     * prompt, and the mail id runs ShareClass's sendEmail.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back, R.id.btn_continue -> onBackPressed()
            R.id.btn_login, R.id.ll_register -> {
                val intent = TarotUtils.getLoginIntent(this)
                intent.putExtra("order_id", orderId)
                intent.putExtra("TRANSACTION_ID", transactionId)
                intent.putExtra("TRANS_CODE", transCode)
                intent.putExtra("IS_COMING_FROM_THANKYOU", true)
                intent.putExtra("ENUMVALUE", 12)
                startActivityForResult(intent, 101)
            }
            R.id.iv_cancel -> bottomLayout!!.visibility = View.GONE
            R.id.tvMail -> ShareClass(
                thisActivity
            ).sendEmail()
        }
    }

    /**
     * Removes each stored listener from the database and stops the prompt animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        for ((eventId, event) in listeners.entries) {
            AppController.getInstance().rootReference.child("tl-experts").child(eventId.toString())
                .removeEventListener(event)
        }
        if (loginBottomLayout != null) {
            loginBottomLayout!!.clearAnimation()
        }
    }
}
