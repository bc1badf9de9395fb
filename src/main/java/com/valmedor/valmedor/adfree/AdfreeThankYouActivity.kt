/*
 * Shows the payment-success screen after a subscription purchase, then reports that purchase to
 * the server and to analytics. onCreate reads the purchase details from the launching intent and
 * from shared preferences, picks either the weekly astro wording or the ad-free wording, and then
 * calls submitSubscriptionUpdate. That method saves the order locally, sends an
 * UpdateMobileSubscriptionRequest through RetroService with SubscriptionUpdateCallback objects
 * built around this activity, and logs purchase events. applyRenewalResult and
 * applyWeeklyRenewalResult write a server result into preference flags. Both depend on
 * sharedPrefUtil, so they need onCreate to have run first.
 */
package com.valmedor.valmedor.adfree

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.models.BaseResponse
import com.valmedor.valmedor.models.SubscriptionOffers
import com.valmedor.valmedor.models.UpdateMobileSubscriptionRequest
import com.valmedor.valmedor.pojo.mobailadfree.UpdateMobileSubscriptionResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.webretroservice.ApiClient
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import adfree.ui.SubscriptionUpdateCallback
import retrofit2.Call
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class AdfreeThankYouActivity : ParentAdActivity() {

    companion object {
        /**
         * Used as the default for the subscription type, free question and free chat session
         * extras when they are read.
         */
        const val ZERO_VALUE: Int = 0

    }

    /**
     * Stores an ad-free server result: the auto-renew flag comes from the result, the hold and
     * sub-account-call flags are cleared, ad-free is switched on, the renewal order id is blanked
     * and the server expiry millis are kept. saveGenericLong takes the value first and the key
     * second, the reverse of saveGenericBoolean.
     */
    fun applyRenewalResult(result: UpdateMobileSubscriptionResult) {

        sharedPrefUtil!!.saveGenericBoolean("ACCOUNT_RENEW", result.getAutoRenewing())
        sharedPrefUtil!!.saveGenericBoolean("ACCOUNT_HOLD", false)
        sharedPrefUtil!!.saveGenericBoolean("is_ad_free", true)
        sharedPrefUtil!!.saveGenericBoolean("SUB_ACCOUNT_CALL", false)
        sharedPrefUtil!!.saveGenericString("ADS_FREE_ORDER_ID_RENEW", "")

        sharedPrefUtil!!.saveGenericLong(result.getExpiryTimeMillis(), "ADS_FREE_EXPIRY_TIME_SERVER")
        logMessageType("resultReceived Server Expiry TIME : ")

    }

    /**
     * Does the same for the weekly astro subscription under its own keys. It never touches the
     * ad-free flag, so the two subscriptions are recorded separately.
     */
    fun applyWeeklyRenewalResult(result: UpdateMobileSubscriptionResult) {

        sharedPrefUtil!!.saveGenericBoolean(
            "WEEKLY_ASTRO_RENEWAL",
            result.getAutoRenewing()
        )

        sharedPrefUtil!!.saveGenericBoolean("ASTRO_WEEKLY_HOLD", false)
        sharedPrefUtil!!.saveGenericBoolean("IS_ASTRO_UNLIMITED_WEEKLY", true)
        sharedPrefUtil!!.saveGenericLong(
            result.getExpiryTimeMillis(),
            "SERVER_WEEKLY_ASTRO_EXPIRY_TIME"
        )
    }

    /**
     * Self reference assigned in onCreate and used as the Context for preferences, resources and
     * logging helpers.
     */
    lateinit var activity: AdfreeThankYouActivity
    var ipAddress: String? = null
    /**
     * Starts as an empty string rather than null, so the request carries an empty email unless
     * submitSubscriptionUpdate finds a logged-in user with a stored email.
     */
    var email: String? = ""
    /**
     * Despite its name this holds the country code from SharedPrefUtil.getCountryCode, falling
     * back to currencyCode. It is sent as the country argument of the request.
     */
    var storedCurrency: String? = null
    var freeQuestions: Int = 0
    var freeChatSession: Int = 0
    var sourceName: String? = null
    var appVersion: String? = null
    var subscriptionType: Int = 0

    var orderId: String? = null
    var productSku: String? = null

    /**
     * Screen name sent with the order. When no extra supplies it, it defaults to the astro or
     * ad-free screen name depending on fromAstroWeekly.
     */
    var postOrderScreen2: String? = null
    var productPrice: String? = null
    var paymentStatus: String? = null
    var spinOffersId: Int = 0
    var fromAstroWeekly: Boolean = false
    lateinit var orderIdView: TextView
    lateinit var restartMsgView: TextView
    lateinit var continueButton: Button
    lateinit var titleView: TextView
    lateinit var backButton: RelativeLayout
    lateinit var progressLayout: RelativeLayout
    lateinit var mailTextView: TextView
    lateinit var orderStatusView: TextView
    var trackingCampaign: String? = null
    var trackingContent: String? = null
    var trackingSource: String? = null
    var trackingMedium: String? = null
    var currencyCode: String? = null

    /**
     * Purchase token, renewal order id, times and cancel reason come from billing extras and go
     * straight into the request. Each stays null or 0 when its extra is absent.
     */
    var purchaseToken: String? = null
    var renewalOrderId: String? = null
    var purchaseStartTime:Long = 0
    var purchaseEndTime:Long = 0
    var purchaseCancelTime:Long = 0
    var purchaseCancelReason:Int= 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_adfree_thankyou)

        activity = this

        // sharedPrefUtil is inherited. Assigning it here is what makes every later
        // sharedPrefUtil!! in this class, including the two apply methods, work.
        sharedPrefUtil = SharedPrefUtil(this)

        orderIdView = findViewById<View>(R.id.tv_order_id) as TextView
        restartMsgView = findViewById<View>(R.id.tvAdFreeRestartMsg) as TextView
        continueButton = findViewById<View>(R.id.btn_continue) as Button
        titleView = findViewById<View>(R.id.title_center_tv) as TextView
        backButton = findViewById<View>(R.id.back_button) as RelativeLayout
        progressLayout = findViewById<View>(R.id.progress_lay) as RelativeLayout

        mailTextView = findViewById<View>(R.id.tv_mail) as TextView
        orderStatusView = findViewById<View>(R.id.tv_order_status) as TextView
        val productBuyText = findViewById<View>(R.id.txtProductBuy) as TextView



        titleView.setText(getString(R.string.str_toolbar_payment_success))

        // Each extra is read only when present, so a missing extra leaves the field at its
        // declared default. The same pattern repeats below.
        if (intent != null && intent.hasExtra("order_id")) {
            orderId = intent.getStringExtra("order_id")
        }

        if (intent != null && intent.hasExtra("SERVER_SPIN_OFFERS_ID")) {
            spinOffersId = intent.getIntExtra("SERVER_SPIN_OFFERS_ID", 0)
        }

        if (intent != null && intent.hasExtra("post_order_screen_from")) {
            postOrderScreen2 =
                intent.getStringExtra("post_order_screen_from")
        }

        if (intent != null && intent.hasExtra("sku")) {
            productSku = intent.getStringExtra("sku")
        }

        if (intent != null && intent.hasExtra("product_price")) {
            productPrice = intent.getStringExtra("product_price")
            productPrice = TarotUtils.normalizeDecimal(productPrice!!)
        }

        if (intent != null && intent.hasExtra("ip")) {
            ipAddress = intent.getStringExtra("ip")
        }
        if (intent != null && intent.hasExtra("payment_status")) {
            paymentStatus = intent.getStringExtra("payment_status")
        }

        // currencyCode is resolved first because the storedCurrency choice below falls back to it.
        if (!TextUtils.isEmpty(sharedPrefUtil!!.getGenericString("CURRENCY_CODE"))) {
            currencyCode = sharedPrefUtil!!.getGenericString("CURRENCY_CODE")
        } else {
            currencyCode = storedCurrency
        }

        // Uses the country code only when it is non-empty. For example, a stored country code of
        // "" makes storedCurrency take currencyCode instead.
        if (SharedPrefUtil.getCountryCode(activity) != null) {
            storedCurrency =
                if (!TextUtils.isEmpty(SharedPrefUtil.getCountryCode(activity)))
                    SharedPrefUtil.getCountryCode(activity)
                else
                    currencyCode
        } else {
            storedCurrency = currencyCode
        }

        // Each UTM value falls back to a fixed default when it is null or blank. For example, a
        // blank content value becomes "default".
        val referrerSourceInfo = referInfoAndTracking.getUtmSource()
        if (TarotUtils.isNullOrBlank(referrerSourceInfo)) {
            trackingSource = "TAR4322_TAR4225_TAR2093"
        } else {
            trackingSource = referInfoAndTracking.getUtmSource()
        }

        val referrerMediumInfo = referInfoAndTracking.getUtmMedium()
        if (TarotUtils.isNullOrBlank(referrerMediumInfo)) {
            trackingMedium = "tarot_life_andr"
        } else {
            trackingMedium = referInfoAndTracking.getUtmMedium()
        }

        val referrerCampaignInfo = referInfoAndTracking.getUtmCampaign()
        if (TarotUtils.isNullOrBlank(referrerCampaignInfo)) {
            trackingCampaign = "tarot_life_andr"
        } else {
            trackingCampaign = referInfoAndTracking.getUtmCampaign()
        }

        val referrerContentInfo = referInfoAndTracking.getUtmContent()
        if (TarotUtils.isNullOrBlank(referrerContentInfo)) {
            trackingContent = "default"
        } else {
            trackingContent = referInfoAndTracking.getUtmContent()
        }
        // The extra keys are spelled exactly as the sending side writes them, so they must not be
        // corrected here alone.
        if (intent != null && intent.hasExtra("product_purches_token")) {
            purchaseToken = intent.getStringExtra("product_purches_token")
        }

        if (intent != null && intent.hasExtra("product__purches_renewal_orderid")) {
            renewalOrderId = intent.getStringExtra("product__purches_renewal_orderid")
        }

        if (intent != null && intent.hasExtra("product_purches_starttime")) {
            purchaseStartTime = intent.getLongExtra("product_purches_starttime", 0)
        }

        if (intent != null && intent.hasExtra("product_purches_endtime")) {
            purchaseEndTime = intent.getLongExtra("product_purches_endtime", 0)
        }

        if (intent != null && intent.hasExtra("product_purches_canceltime")) {
            purchaseCancelTime = intent.getLongExtra("product_purches_canceltime", 0)
        }

        if (intent != null && intent.hasExtra("product_purches_cancelreason")) {
            purchaseCancelReason = intent.getIntExtra("product_purches_cancelreason", 0)
        }

        if (intent != null && intent.hasExtra("IS_COMING_FROM_ADFREE_THANKYOU")) {
            intent.getBooleanExtra("IS_COMING_FROM_ADFREE_THANKYOU", false)
        }

        // This flag decides which success text is shown and which default screen name is used.
        if (intent != null && intent.hasExtra("IS_COMING_FROM_ASTRO_WEEKLY_THANKYOU")) {
            fromAstroWeekly = intent.getBooleanExtra("IS_COMING_FROM_ASTRO_WEEKLY_THANKYOU", false)
        }

        // Subscription type, free questions and free chat sessions are later packed together into
        // SubscriptionOffers.
        if (intent != null && intent.hasExtra("SUBSCRIPTION_TYPE")) {
            subscriptionType = intent.getIntExtra("SUBSCRIPTION_TYPE", ZERO_VALUE)
        }

        if (intent != null && intent.hasExtra("FREE_QUESTIONS")) {
            freeQuestions = intent.getIntExtra("FREE_QUESTIONS", ZERO_VALUE)
        }
        if (intent != null && intent.hasExtra("FREE_CHAT_SESSION")) {
            freeChatSession = intent.getIntExtra("FREE_CHAT_SESSION", ZERO_VALUE)
        }

        // The id is trimmed before the prefix test, so an id with leading spaces still counts as
        // starting with GPA.
        if (orderId!!.trim().startsWith("GPA")) {
            if (TarotUtils.isNullOrBlank(referInfoAndTracking.getUtmCampaign())) {
                sourceName = "tarot_life_andr"
            } else {
                sourceName = referInfoAndTracking.getUtmCampaign()
            }

            appVersion = "13.42"

            // Order details; the map is built but not sent anywhere
            val param: MutableMap<String?, Any?> = HashMap<String?, Any?>()
            val currentTime = System.currentTimeMillis()
            // The order date uses a day-month-year pattern in the device's default locale.
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val formattedDate = sdf.format(Date(currentTime))

            param.put("Order Date", formattedDate)
            param.put("App Version", appVersion)
            param.put("Order Id", orderId)
            param.put("Product Name", productSku)
            param.put("Source Name", sourceName)
            param.put("Country", currencyCode)
            param.put("Order Status", paymentStatus)
            param.put("Revenue", productPrice)
            param.put("IP Address", ipAddress)
            param.put("Email", email)
            param.put("Test Order", false)
            param.put("Event Name","TLA_TY_$productSku")

        }
        if (fromAstroWeekly) {
            if (postOrderScreen2 == null) {
                postOrderScreen2 = "Astro_Unlimited_Screen"
            }
            // The weekly path hides the restart message, while the ad-free path below shows it.
            restartMsgView.visibility = View.GONE
            orderStatusView.setText(activity.getString(R.string.str_order_weekly_astro_successfull_desc))
            orderStatusView.text = String.format(getString(R.string.str_order_weekly_successfull_desc_1),getString(R.string.monthly))
            continueButton.setText(activity.getString(R.string.restart_now))

        } else {
            if (postOrderScreen2 == null) {
                postOrderScreen2 = "Ad_Free_Screen"
            }
            restartMsgView.visibility = View.VISIBLE
            orderStatusView.setText(activity.getString(R.string.str_order_adfree_successfull_desc))
            // Only these three SKUs add a period word (monthly, quarterly or yearly) to the text.
            // They are matched ignoring case. Any other SKU keeps the generic ad-free description
            // set just above.
            if (productSku != null && !productSku!!.isEmpty()) {
                if (productSku == "ad_free_1_month_02062924" || productSku.equals(
                        "ad_free_1_month_02062924",
                        ignoreCase = true
                    )
                ) {
                    orderStatusView.text = String.format(
                        getString(R.string.str_order_adfree_successfull_desc_1),
                        getString(R.string.monthly)
                    )
                } else if (productSku == "ad_free_3_month_02062024" || productSku.equals("ad_free_3_month_02062024", ignoreCase = true)) {
                    orderStatusView.text = String.format(
                        getString(R.string.str_order_adfree_successfull_desc_1),
                        getString(R.string.quarterly)
                    )
                } else if (productSku == "ad_free_1_year_02062024" || productSku.equals("ad_free_1_year_02062024", ignoreCase = true)) {
                    orderStatusView.text = String.format(
                        getString(R.string.str_order_adfree_successfull_desc_1),
                        getString(R.string.yearly)
                    )
                }
            }
            continueButton.setText(activity.getString(R.string.restart_now))
        }

        // The order id label is filled only when an id arrived, so a null id never shows as text.
        if (orderId != null) {
            orderIdView.text = StringBuilder().append(getString(R.string.str_order_id)).append(" ")
                .append(orderId).toString()
        }

        // Both the toolbar back button and continue go through the inherited moveFirstOnStack.
        backButton.setOnClickListener(View.OnClickListener { moveFirstOnStack() })

        continueButton.setOnClickListener(View.OnClickListener { moveFirstOnStack() })

        mailTextView.setOnClickListener(View.OnClickListener {
            TarotUtils.openMailBox(
                activity,
                getString(R.string.mail_id)
            )
        })

        // Any exception thrown while building or sending the update is printed rather than
        // crashing the screen. Examples are a price that does not parse, or a !! on an extra that
        // never arrived.
        try {
            submitSubscriptionUpdate()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Runs whether or not the subscription update threw.
        subscribeFirebaseTokenThankYou()
    }


    fun submitSubscriptionUpdate() {
        // The email is replaced only when the user is logged in and a stored email exists.
        // Otherwise the earlier value stays.
        if (AppPref.getBooleanPref(activity, "is_logged_in") && SharedPrefUtil.getUserEmail(activity) != null) {
            email = SharedPrefUtil.getUserEmail(activity)
        }
        progressLayout.visibility = View.VISIBLE

        appVersion = "13.42"

        // This flag is written through the SharedPrefUtil singleton, while the lines below use the
        // activity's own sharedPrefUtil.
        SharedPrefUtil.getInstance(activity)
            .saveGenericBoolean("UpdateMobileSubCallAD", true)
        // The SKU, order id and expiry are saved before the network call, so they are on record
        // whatever the server replies. String concatenation turns a null order id or expiry into
        // the literal text.
        sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", productSku)
        sharedPrefUtil!!.saveGenericString("AD_FREE_ORDER_ID", "" + orderId)
        sharedPrefUtil!!.saveGenericString(
            "ADS_FREE_EXPIRY_TIME",
            "" + purchaseEndTime
        )
        // Records total purchases and per-plan revenue, with the price parsed as a double.
        logForAllPlanWithValue(productPrice!!.toDouble(), currencyCode, "Sub", productSku, "tla_total_purchases")
        logForPlanWithValue(productSku, productPrice!!.replace(",", ".").toDouble(), currencyCode, "Sub")

        val service = ApiClient.createService(activity)
        // The arguments are positional and must match the request constructor's order. The price
        // is parsed after swapping comma for dot.
        val request = UpdateMobileSubscriptionRequest(
            appVersion,
            AppPref.getIntPref(activity, "user_id"),
            0,
            orderId,
            paymentStatus, storedCurrency,
            10,
            ipAddress,
            email,
            getAndroidDeviceID!!,
            trackingSource, trackingMedium,
            trackingCampaign, trackingContent, currencyCode, productSku, postOrderScreen2,
            productPrice!!.replace(",", ".").toDouble(),spinOffersId,renewalOrderId,purchaseToken,
            purchaseCancelReason,purchaseStartTime,purchaseEndTime,purchaseCancelTime,
            SubscriptionOffers(freeQuestions, freeChatSession, subscriptionType))

        // The call may be null, as its declared type allows. It is handed on as is.
        val call: Call<BaseResponse<UpdateMobileSubscriptionResult>>? = service.updateMobileSubscription(request)

        // enqueueWithApiError sends the request asynchronously. Two separate
        // SubscriptionUpdateCallback instances wrap this activity for its two callback roles, so
        // the result comes back after this method has returned.
        RetroService.enqueueWithApiError(
            activity, call, SubscriptionUpdateCallback(this),
            SubscriptionUpdateCallback(this)
        )
        // A null currency or SKU is passed to logAppsFlyerPurchase as an empty string.
        TarotUtils.logAppsFlyerPurchase(
            activity,  productPrice!!.toDouble(),
            currencyCode ?: "",
            productSku ?: ""
        )
        // This bundle feeds the standard purchase event, tagged as an in-subscription purchase,
        // with the parsed price used both as the value to sum and as the event value.
        val fbparams = Bundle()
        fbparams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        fbparams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "In-Sub")
        fbparams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productSku);
        fbparams.putDouble(
            AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM,productPrice!!.replace(",", ".").toDouble()
        )
        val logger = AppEventsLogger.newLogger(activity)
        logger.logEvent("fb_mobile_purchase", productPrice!!.replace(",", ".").toDouble(),fbparams)

        val event = "currency"
        val rev = "price"
        val type = "item_brand"
        // One bundle holds currency, price, gateway, brand and value, and is logged under two
        // custom event names.
        val param: Bundle = Bundle()
        param.putString(event, currencyCode)
        param.putDouble(rev, productPrice!!.replace(",", ".").toDouble())
        param.putString("gateway", "In-App")
        param.putString(type, productSku)
        param.putDouble("value", productPrice!!.replace(",", ".").toDouble())
        param.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "In-App")
        param.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productSku);
        param.putDouble(
            AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM,productPrice!!.replace(",", ".").toDouble()
        )
        param.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        AppEventsLogger.newLogger(activity).logEvent("tla_total_purchases",param)
        // The event name is built from the SKU. For example, ad_free_3_month_02062024 logs as
        // tla_ad_free_3_month_02062024_rev.
        AppEventsLogger.newLogger(activity).logEvent("tla_" + productSku + "_rev",param)
    }

    // Restarts the app from its launcher activity
    override fun onBackPressed() {
        // finishAffinity closes this task's activities before the launcher intent is started in a
        // new task.
        finishAffinity()
        val intent: Intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)!!
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        // Ending the process right after the start request means no in-memory state from this run
        // carries over. The launcher activity comes up in a fresh process.
        System.exit(0)
    }
}
