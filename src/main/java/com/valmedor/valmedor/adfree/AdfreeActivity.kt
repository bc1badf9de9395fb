/*
 * Sells an ad-free subscription through Play Billing. onCreate builds a three-plan list from
 * cached price strings. selectPlan(planPrice) records the chosen plan in fields, opens a fresh
 * BillingClient and queries that product. Purchase results arrive in purchasesUpdatedListener,
 * which acknowledges purchased items, saves the ad-free flag, token and duration in shared
 * preferences, and passes the list to launchThankYou. Failures show a toast and send an analytics
 * event through sendPaymentFailedEvent, which reads the plan fields set by selectPlan, so
 * selectPlan must run before any result is handled.
 */
package com.valmedor.valmedor.adfree

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.clevertap.android.sdk.CleverTapAPI
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ContentAdfreeBinding
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.adfree.AdFreePriceItemModel
import com.valmedor.tarot.card.reading.numerology.adfree.AdFreeSelectPlanAdapter
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.callbacks.GetInAppProductPrice
import com.valmedor.valmedor.enums.SubscriptionValueEnum
import com.valmedor.valmedor.inappbilling.InAppErrorCodes
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import java.util.concurrent.TimeUnit

class AdfreeActivity : ParentAdActivity(), View.OnClickListener, GetInAppProductPrice {

    /**
     * Both price callbacks only dismiss the progress dialog, whether prices loaded or failed.
     */
    override fun onProductPriceLoaded() {
        TarotUtils.hideProgressDialog()
    }

    override fun onProductPriceFailed() {
        TarotUtils.hideProgressDialog()
    }

    /**
     * Set once the thank-you screen has been launched, so a list with several purchased items, or
     * a repeated callback, starts it only once per activity instance.
     */
    var purchaseHandled = false
    /**
     * Makes the failure branches hide the progress dialog only once. It is reset to false each
     * time billing setup succeeds in selectPlan.
     */
    var cancelNoticeShown = false
    /**
     * Price string of the chosen plan. selectPlan matches it against the cached prices, and
     * sendPaymentFailedEvent parses it as a number.
     */
    var price: String? = null
    var productPrice: String? = null
    var currencyCode: String? = null
    var postOrderScreenFrom: String? = null
    var subscriptionId: String? = null
    var subscriptionName: String? = null
    var failedReason: String? = null
    lateinit var priceItems: ArrayList<AdFreePriceItemModel>
    lateinit var backIcon: ImageView
    lateinit var titleTextView: TextView
    var duration: String? = null
    var saleSource: String? = null
    var saleMedium: String? = null
    var saleCampaign: String? = null
    lateinit var activityRef: AdfreeActivity

    lateinit var binding: ContentAdfreeBinding
    @JvmField var activeNotFoundDialog: Dialog? = null
    lateinit var context: AdfreeActivity
    /**
     * Elapsed-realtime timestamp of the last selectPlan call that passed the 3000 ms guard. It
     * starts at 0, so the first tap always passes.
     */
    var lastClickTime: Long = 0
    lateinit var paymentBottomLay: RelativeLayout
    lateinit var billingClient2: BillingClient

    /** The billing setup listener of a purchase: SkuDetailsDispatcher kind 0 starts the flow on its activity. */
    abstract inner class BillingSetupListener : BillingClientStateListener {
        @JvmField val activity = this@AdfreeActivity
    }
    lateinit var retryButton: Button
    lateinit var cancelButton: Button

    override fun onBackPressed() {
        // IS_APP_UPDATE is a one-shot flag. It is cleared before MainActivity opens in a new task,
        // so only the first back press after it was set takes this route.
        if (SharedPrefUtil.getInstance(context).getGenericBoolean("IS_APP_UPDATE")) {
            SharedPrefUtil.getInstance(context).saveGenericBoolean("IS_APP_UPDATE", false)
            startActivity(Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        } else {
            exitToHome(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.content_adfree)
        activityRef = this

        paymentBottomLay = findViewById(R.id.payment_bottom_lay)
        retryButton = findViewById(R.id.paymnt_btn_retry)
        cancelButton = findViewById(R.id.paymnt_btn_cancle)
        backIcon = findViewById(R.id.iv_back)
        titleTextView = findViewById(R.id.title_center_tv)

        backIcon.setImageResource(R.drawable.ic_icon_cross_new)
        titleTextView.setText(R.string.ad_free_subscription)

        // context and activityRef are set here and both point to this activity. Every later use of
        // context, including onBackPressed, depends on this assignment.
        context = this
        // Assigned before the cached price reads below, which use sharedPrefUtil.
        sharedPrefUtil = SharedPrefUtil(this)

        priceItems = ArrayList()
        currencyCode = SharedPrefUtil.instance.getGenericString("CURRENCY_CODE")
        saleSource = referInfoAndTracking.getUtmSource()
        saleMedium = referInfoAndTracking.getUtmMedium()
        saleCampaign = referInfoAndTracking.getUtmCampaign()

        TarotUtils.setPrivacyPolicyAndTermsNew(context, binding.termsPolicyText, getString(R.string.privacy_policy_and_terms_of_services))

        // The Firebase event is logged whenever the extra is present, whatever its boolean value.
        if (intent != null && intent.hasExtra("fb_notification")) {
            intent.getBooleanExtra("fb_notification", false)
            TarotUtils.logFirebaseEventWithDefaults(context, "TLA_fb_AD_Free")
        }
        // Kept so launchThankYou can forward it to the thank-you screen as post_order_screen_from.
        if (intent != null && intent.hasExtra("post_order_screen_from")) {
            postOrderScreenFrom = intent.getStringExtra("post_order_screen_from")
        }

        retryButton.setOnClickListener(this)
        cancelButton.setOnClickListener(this)
        backIcon.setOnClickListener(this)

        val adFreeOneMonthPrice = sharedPrefUtil.getGenericString("PRICE_AD_FREE_ONE_MONTH")
        val adFreeThreeMonthPrice = sharedPrefUtil.getGenericString("PRICE_AD_FREE_THREE_MONTH")
        val adFreeOneYearPrice = sharedPrefUtil.getGenericString("PRICE_AD_FREE_ONE_YEAR")

        // The plan list is built only when all three cached prices exist. If any one is null, no
        // plans are shown, and the dialog's OK button only closes the dialog.
        if (adFreeOneMonthPrice != null && adFreeThreeMonthPrice != null && adFreeOneYearPrice != null) {
            // Each row reads its price from preferences again, so the adapter shows the same
            // strings that selectPlan later compares against.
            priceItems.add(AdFreePriceItemModel(sharedPrefUtil.getGenericString("PRICE_AD_FREE_ONE_MONTH"),
                getString(R.string.monthly1),
                getString(R.string.ad_free_monthly_desc)))
            priceItems.add(AdFreePriceItemModel(sharedPrefUtil.getGenericString("PRICE_AD_FREE_THREE_MONTH"),
                getString(R.string.quarterly),
                getString(R.string.ad_free_quarterly_desc)))
            priceItems.add(AdFreePriceItemModel(sharedPrefUtil.getGenericString("PRICE_AD_FREE_ONE_YEAR"),
                getString(R.string.yearly),
                getString(R.string.ad_free_yearly_desc)))

            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.priceRecyclerView.layoutManager = layoutManager
            val adapter = AdFreeSelectPlanAdapter(context, priceItems, this, activityRef)
            binding.priceRecyclerView.adapter = adapter
        } else {
            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.information)
                .setMessage(R.string.something_wrong_please_try_again)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->

                }
            builder.create().show()
        }

        // This check runs after the layout and plan list are built. An already ad-free user still
        // sees that setup briefly, then is sent to SubManageActivity and this screen finishes.
        if (sharedPrefUtil.getGenericBoolean("is_ad_free")) {
            startActivity(Intent(context, SubManageActivity::class.java))
            finish()
        }
    }

    /**
     * The plan is chosen by comparing planPrice with the three cached price strings, ignoring
     * case, in the order monthly, quarterly, yearly. If two plans share a price string, the
     * earlier one wins. If nothing matches, the fields keep their previous values.
     */
    fun selectPlan(planPrice: String) {
        price = planPrice
        if (planPrice.equals(sharedPrefUtil.getGenericString("PRICE_AD_FREE_ONE_MONTH"), ignoreCase = true)) {
            subscriptionId = "ad_free_1_month_02062924"
            subscriptionName = SubscriptionValueEnum.AdFreeMonthly.SubscriptionValueEnum()
            duration = getString(R.string.month, 1)

        } else if (planPrice.equals(sharedPrefUtil.getGenericString("PRICE_AD_FREE_THREE_MONTH"), ignoreCase = true)) {
            subscriptionId = "ad_free_3_month_02062024"
            subscriptionName = SubscriptionValueEnum.AdFreeQuarterly.SubscriptionValueEnum()
            duration = getString(R.string.months, 3)

        } else if (planPrice.equals(sharedPrefUtil.getGenericString("PRICE_AD_FREE_ONE_YEAR"), ignoreCase = true)) {
            subscriptionId = "ad_free_1_year_02062024"
            subscriptionName = SubscriptionValueEnum.AdFreeYearly.SubscriptionValueEnum()
            duration = getString(R.string.str_one_year)
            // Prefixes the count, so a resource reading "Year" gives "1 Year". This value is later
            // stored as ADS_FREE_DURATION.
            duration = "1 $duration"
        }
        val events = CleverTapCustomEvents.getInstance(this)
        val eventProperties = HashMap<String, Any?>()
        // The !! throws if no plan has ever matched, because subscriptionId and subscriptionName
        // are still null. The CleverTap event is pushed before the click guard, so it fires even
        // for taps the guard then ignores.
        eventProperties["Subscription ID"] = subscriptionId!!
        eventProperties["Subscription Name"] = subscriptionName!!
        val cleverTapApi = CleverTapAPI.getDefaultInstance(events.appContext)
        cleverTapApi?.pushEvent("Premium Subscriptions", eventProperties)

        // MULTIPLE CLICK PREVENT
        if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        TarotUtils.showProgressDialog(context, getString(R.string.please_wait))
        // A new client is built on every accepted tap, replacing the previous one.
        // purchasesUpdatedListener and launchThankYou end its connection once a result has been
        // handled.
        billingClient2 = BillingClient.newBuilder(this)
            .enablePendingPurchases().setListener(purchasesUpdatedListener).build()
        billingClient2.startConnection(object : BillingSetupListener() {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val skuList: MutableList<String?> = ArrayList()
                    // Clears the flag so this attempt's failure handling can hide the progress
                    // dialog again.
                    cancelNoticeShown = false

                    // The query asks only for the single subscription chosen above, as type
                    // "subs". SkuDetailsDispatcher receives this listener and the value 0.
                    skuList.add(subscriptionId)
                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType("subs")

                    billingClient2.querySkuDetailsAsync(params.build(), SkuDetailsDispatcher(this, 0))
                }
            }

            // On disconnect the progress dialog is hidden; no reconnect is attempted.
            override fun onBillingServiceDisconnected() {
                TarotUtils.hideProgressDialog()
            }
        })
    }

    @SuppressLint("UseCompatLoadingForDrawables", "NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()

            // Retry only hides the payment bottom layout. It does not restart the purchase; the
            // user must pick a plan again.
            R.id.paymnt_btn_retry -> if (paymentBottomLay.visibility == View.VISIBLE) {
                paymentBottomLay.visibility = View.GONE
            }

            // Cancel hides the layout, then follows the same path as the back button, including
            // the IS_APP_UPDATE check.
            R.id.paymnt_btn_cancle -> {
                if (paymentBottomLay.visibility == View.VISIBLE) {
                    paymentBottomLay.visibility = View.GONE
                }
                onBackPressed()
            }
        }
    }

    /**
     * Builds a new full-screen dialog with a transparent background that cannot be cancelled, and
     * replaces any earlier reference. Each of its three buttons dismisses it and hides the payment
     * layout. The exit button also leaves to the home screen.
     */
    fun showNotFoundDialog() {
        activeNotFoundDialog = Dialog(context)
        activeNotFoundDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        activeNotFoundDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        activeNotFoundDialog?.setContentView(R.layout.dialog_active_not_found)
        activeNotFoundDialog?.setCancelable(false)
        activeNotFoundDialog?.setCanceledOnTouchOutside(false)
        activeNotFoundDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        activeNotFoundDialog?.window?.setGravity(Gravity.CENTER)

        activeNotFoundDialog?.findViewById<View>(R.id.win_dialog_iv_cancel)?.setOnClickListener {
            activeNotFoundDialog?.dismiss()
            paymentBottomLay.visibility = View.GONE
        }

        activeNotFoundDialog?.findViewById<View>(R.id.btn_exits)?.setOnClickListener {
            activeNotFoundDialog?.dismiss()
            paymentBottomLay.visibility = View.GONE
            exitToHome(context)
        }

        activeNotFoundDialog?.findViewById<View>(R.id.btn_login_winner_dialog)?.setOnClickListener {
            activeNotFoundDialog?.dismiss()
            paymentBottomLay.visibility = View.GONE
        }

        activeNotFoundDialog?.show()
    }

    private val purchasesUpdatedListener = PurchasesUpdatedListener { resultCode, list ->
        try {
            if (list != null && list.isNotEmpty()) {

                // Replaces the chosen plan's id with the first SKU of the first returned purchase,
                // so later events report what Play returned.
                subscriptionId = list[0].skus[0]

            }
            // The raw response code is mapped to InAppErrorCodes. Codes that match no branch fall
            // into else and only close the connection.
            when (InAppErrorCodes.forValue(resultCode.responseCode)) {
                InAppErrorCodes.BILLING_RESPONSE_RESULT_OK ->

                    if (list != null) {
                        for (purchase in list) {
                            // Items that are pending or in any other non-PURCHASED state are
                            // skipped. They are not acknowledged and do not mark the user ad-free.
                            if (purchase == null || purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                                continue
                            }
                            run {
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken)
                                        .build()
                                // acknowledgeListener2 ignores the result, so the outcome of the
                                // acknowledgement is not checked here.
                                billingClient2.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener2)
                                purchase.getOriginalJson()
                            }
                            sharedPrefUtil.saveGenericBoolean("is_ad_free", true)
                            // The token and the launch below always use list[0], not the current
                            // loop item. With one purchase in the list, these are the same.
                            sharedPrefUtil.saveGenericString(
                                "ADS_FREE_TOKEN", list[0].purchaseToken
                            )
                            sharedPrefUtil.saveGenericString(
                                "ADS_FREE_DURATION", duration
                            )
                            if (!purchaseHandled) {
                                purchaseHandled = true
                                launchThankYou(this, list)
                            }
                        }
                    } else {
                        // An OK code with a null list is reported as a user cancellation, with a
                        // failure toast and a failure event.
                        failedReason = "Cancelled by user"
                        Toast.makeText(context, context.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show()
                        sendPaymentFailedEvent(this)
                    }
                InAppErrorCodes.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED -> {
                    if (!cancelNoticeShown) {
                        TarotUtils.hideProgressDialog()
                        cancelNoticeShown = true
                    }
                    failedReason = "Payment failed"
                    Toast.makeText(context, context.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show()
                    sendPaymentFailedEvent(this)
                    // The dialog appears only when the raw code equals ITEM_ALREADY_OWNED. The
                    // same check is repeated in the generic failure group below.
                    if (resultCode.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        showNotFoundDialog()
                    }
                }

                InAppErrorCodes.BILLING_RESPONSE_RESULT_USER_CANCELED -> {
                    if (!cancelNoticeShown) {
                        TarotUtils.hideProgressDialog()
                        cancelNoticeShown = true
                    }
                    failedReason = "Cancelled by user"
                    // A user cancellation shows a toast but, unlike the other failures, sends no
                    // failure event.
                    Toast.makeText(context, context.getString(R.string.payment_canceled_chat), Toast.LENGTH_SHORT).show()
                }
                InAppErrorCodes.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                InAppErrorCodes.BILLING_RESPONSE_RESULT_FEATURE_NOT_SUPPORTED,
                InAppErrorCodes.BILLING_RESPONSE_RESULT_ITEM_SERVICE_DISCONNECTED,
                InAppErrorCodes.BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE,
                InAppErrorCodes.BILLING_RESPONSE_RESULT_DEVELOPER_ERROR,
                InAppErrorCodes.BILLING_RESPONSE_RESULT_ERROR,
                InAppErrorCodes.BILLING_RESPONSE_RESULT_SERVICE_TIMEOUT,
                InAppErrorCodes.BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED,
                InAppErrorCodes.BILLING_RESPONSE_RESULT_SERVICE_UNAVAILABLE -> {
                    if (!cancelNoticeShown) {
                        TarotUtils.hideProgressDialog()
                        cancelNoticeShown = true
                    }
                    failedReason = "Payment failed"
                    Toast.makeText(context, context.getString(R.string.str_payment_failure), Toast.LENGTH_SHORT).show()
                    sendPaymentFailedEvent(this)
                    if (resultCode.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                        showNotFoundDialog()
                    }
                }
                else -> {}
            }
            try {
                // The client is closed after every handled result, so a later selectPlan call must
                // build and connect a new one.
                if (billingClient2 != null && billingClient2.isReady) {
                    billingClient2.endConnection()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val acknowledgeListener2: AcknowledgePurchaseResponseListener =
        AcknowledgePurchaseResponseListener {
        }

    companion object {
        /**
         * Used as index 0 for the first purchase and for its first SKU.
         */
        const val DEFAULT_CODE = 0
        fun launchThankYou(adfreeActivity: AdfreeActivity, purchases: List<Purchase>) {
            // Only an order whose trimmed id starts with "GPA" opens the thank-you screen. Any
            // other id only shows the payment bottom layout, which offers Retry and Cancel.
            if (purchases[DEFAULT_CODE].orderId.trim().startsWith("GPA")) {
                val startTime = purchases[DEFAULT_CODE].purchaseTime
                // The end time adds a fixed number of days to purchaseTime. Example: purchaseTime
                // 1,000,000 ms plus 30 days (2,592,000,000 ms) gives 2,593,000,000 ms. An
                // unrecognised SKU is given 365 days.
                val endTime = when {
                    purchases[DEFAULT_CODE].skus.contains("ad_free_1_month_02062924") -> startTime + TimeUnit.DAYS.toMillis(30)
                    purchases[DEFAULT_CODE].skus.contains("ad_free_3_month_02062024") -> startTime + TimeUnit.DAYS.toMillis(90)
                    purchases[DEFAULT_CODE].skus.contains("ad_free_1_year_02062024") -> startTime + TimeUnit.DAYS.toMillis(365)
                    else -> startTime + TimeUnit.DAYS.toMillis(365)
                }
                // productPrice is forwarded as the product_price extra as it stands on the
                // activity.
                val price = adfreeActivity.productPrice
                val sku = purchases[DEFAULT_CODE].skus[DEFAULT_CODE]
                val successIntent =
                    Intent(adfreeActivity.applicationContext, AdfreeThankYouActivity::class.java)
                successIntent.putExtra("order_id", purchases[DEFAULT_CODE].orderId)
                successIntent.putExtra("product_purches_token", purchases[DEFAULT_CODE].purchaseToken)
                successIntent.putExtra("product_purches_starttime", purchases[DEFAULT_CODE].purchaseTime)
                successIntent.putExtra("product_purches_endtime", endTime)
                successIntent.putExtra("ip", null as String?)
                successIntent.putExtra("sku", sku)
                successIntent.putExtra("product_price", price)
                successIntent.putExtra("payment_status", "processed")
                successIntent.putExtra("IS_COMING_FROM_ADFREE_THANKYOU", true)
                successIntent.putExtra(
                    "post_order_screen_from",
                    adfreeActivity.postOrderScreenFrom
                )
                successIntent.putExtra("pp_order_screen_from", false)
                adfreeActivity.startActivity(successIntent)
                // The connection is closed before finishing. Any exception from it is printed, so
                // finish still runs.
                try {
                    if (adfreeActivity.billingClient2.isReady) {
                        adfreeActivity.billingClient2.endConnection()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                adfreeActivity.finish()
            } else {
                adfreeActivity.paymentBottomLay.visibility = View.VISIBLE
            }
        }


        fun sendPaymentFailedEvent(adfreeActivity: AdfreeActivity){
            val events = CleverTapCustomEvents.getInstance(adfreeActivity)
            val eventProperties = HashMap<String, Any?>()
            eventProperties["Subscription ID"] = adfreeActivity.subscriptionId!!
            eventProperties["Subscription Name"] = adfreeActivity.subscriptionName!!
            eventProperties["Subscription price"] = adfreeActivity.price!!.toDouble()
            eventProperties["Currency Rate"] = events.getCurrencyRate()
            eventProperties["Currency Code"] = adfreeActivity.currencyCode
            // The amount charged repeats the plan price, since no separate charged amount exists
            // at this point.
            eventProperties["Amount Charged"] = adfreeActivity.price!!.toDouble()
            eventProperties["Gateway"] = "In-app"
            eventProperties["Payment Mode"] = "In-app"
            eventProperties["Coupon Code"] = ""
            eventProperties["Failed Reason"] = adfreeActivity.failedReason
            eventProperties["Sale Source"] = adfreeActivity.saleSource
            eventProperties["Sale Campaign"] = adfreeActivity.saleCampaign
            eventProperties["Sale Medium"] = adfreeActivity.saleMedium
            val cleverTapApi = CleverTapAPI.getDefaultInstance(events.appContext)
            cleverTapApi?.pushEvent("Premium Subscription Payment Failed", eventProperties)
        }
    }
}
