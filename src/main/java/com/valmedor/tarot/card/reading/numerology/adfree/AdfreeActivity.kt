/*
 * Shows the ad-free subscription screen. onCreate styles the terms text and builds a three-row
 * plan list from stored prices, or shows a blocking alert if any price is missing. It then
 * forwards to SubManageActivity when the ad-free flag is already set. The static onPurchaseResult
 * either opens AdfreeThankYouActivity with the order details and closes billing, or reveals
 * overlayLayout, whose buttons onClick handles. Sale and subscription fields hold state that
 * trackPaymentFailed reads later, so they must be filled before it runs.
 */
package com.valmedor.tarot.card.reading.numerology.adfree

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import tracking.AnalyticsTracker

import com.android.billingclient.api.Purchase
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.screen.AdfreeThankYouActivity
import com.valmedor.tarot.card.reading.numerology.screen.MainActivity
import com.valmedor.tarot.card.reading.numerology.screen.ParentAdActivity
import com.valmedor.tarot.card.reading.numerology.screen.SubManageActivity
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil
import com.valmedor.tarot.card.reading.numerology.util.LinkClickSpan
import com.valmedor.tarot.card.reading.numerology.util.DialogHolder

import plans.PriceItem
import plans.PlanAdapter
import plans.DialogButtonListener
import plans.PriceListener

import task.DelayedTask

import handler.BackPressHandler

import databinding.ActivityAdfreeBinding

import kotlin.jvm.internal.w_2

import alerts.AlertButtonListener

import billing.BillingManager

import callback.ScreenCallback

import x4.q_2

class AdfreeActivity : ParentAdActivity(), View.OnClickListener, BackPressHandler,
    PriceListener {

    /**
     * Hidden by the proceed and continue buttons in onClick; made visible by onPurchaseResult when
     * the first purchase's a() value does not start with "GPA".
     */
    lateinit var overlayLayout: RelativeLayout
    lateinit var continueButton: Button
    lateinit var backButton: Button
    lateinit var closeButton: ImageView
    lateinit var titleText: TextView
    /**
     * Set to this in onCreate; onBackPressed depends on it, so it must not run before onCreate.
     */
    lateinit var activity: AdfreeActivity
    /**
     * Read by trackPaymentFailed with a non-null assertion, so it must be set before that call.
     */
    var subscriptionId: String? = null
    var subscriptionName: String? = null
    var currencyCode: String? = null
    var price: String? = null
    /**
     * Read by onPurchaseResult and forwarded unchanged as the product_price extra.
     */
    var productPrice: String? = null
    var saleSource: String? = null
    var saleMedium: String? = null
    var saleTerm: String? = null
    /**
     * Also asserted non-null in trackPaymentFailed; a null here throws before any event is built.
     */
    var failedReason: String? = null
    var saleCampaign: String? = null
    var lastClickTime: Long = 0
    var isAppUpdate = false
    lateinit var binding: ActivityAdfreeBinding

    var planList = ArrayList<PriceItem>()
    var isProcessing:Boolean = false
    val syncLock = ScreenCallback(8)
    lateinit var dialog : Dialog

    lateinit var prefs: SharedPrefUtil
    val delayedTask = DelayedTask(this, 20)

    /**
     * Handles the one-shot IS_APP_UPDATE case first. The flag is cleared before MainActivity
     * starts, so only the first back press after an update takes this route.
     */
    override fun onBackPressed() {

        if (SharedPrefUtil.getInstance(activity).getBoolean("IS_APP_UPDATE")) {
            SharedPrefUtil.getInstance(activity).setBoolean("IS_APP_UPDATE", false)
            val intent = Intent(activity, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        } else {
            // Every back press without the update flag goes here.
            checkActivityPresentInBack(activity)
        }


    }

    /**
     * The view ids do not match the field names: backButtonId is closeButton and proceedButtonId
     * is backButton, as bound in onCreate. A null view throws at the !! assertion.
     */
    override fun onClick(view: View?) {

        when (view!!.id) {
            R.id.backButtonId -> {
                onBackPressed()
            }

            // Hides the overlay, then leaves through the same path as the back button.
            R.id.proceedButtonId -> {
                if(overlayLayout.visibility == View.VISIBLE){
                    overlayLayout.visibility = View.GONE
                }
                onBackPressed()
            }

            // Only hides the overlay and keeps the user on this screen.
            R.id.continueButtonId -> {
                if(overlayLayout.visibility == View.VISIBLE){
                    overlayLayout.visibility = View.GONE
                }
            }
        }
    }


    lateinit var billingManager: BillingManager

    /**
     * Taken from the launching intent and forwarded to the thank-you screen, so the post-order
     * flow knows where the purchase began.
     */
    var postOrderScreenFrom: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding must come first: the findViewById calls below and binding.termsText need the
        // inflated layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_adfree)
        overlayLayout = findViewById(R.id.overlayLayout)
        continueButton = findViewById(R.id.continueButtonId)
        backButton = findViewById(R.id.proceedButtonId)
        closeButton = findViewById(R.id.backButtonId)
        titleText = findViewById(R.id.titleTextId)

        closeButton.setImageResource(R.drawable.ic_back_new)
        titleText.setText(R.string.remove_ads)

        activity = this@AdfreeActivity
        prefs = SharedPrefUtil(activity)
        planList = ArrayList()


        currencyCode = SharedPrefUtil.instance.getString("CURRENCY_CODE")

        // Track Events
        saleSource = referInfoAndTracking.getSaleSource()
        saleMedium = referInfoAndTracking.getSaleMedium()
        saleCampaign = referInfoAndTracking.getSaleCampaign()

        // Underline the privacy policy and terms parts of the text and make them clickable
        val termsView = binding.termsText
        // Precondition: this string must contain both the privacy_policy and terms_of_use strings.
        // Otherwise indexOf returns -1 and setSpan throws for the negative start.
        val inputString = getString(R.string.ad_free_terms_conditions)
        val clickRef = w_2()
        val spannable = SpannableString(inputString)
        val privacyText = activity.resources.getString(R.string.privacy_policy)
        val privacyStart = inputString.indexOf(privacyText)
        val privacyEnd = activity.resources.getString(R.string.privacy_policy).length + privacyStart
        Log.e("Util.class", "setPrivacyPolicyAndTermsNew: $inputString")
        Log.e("Util.class", "setPrivacyPolicyAndTermsNew: " + activity.resources.getString(R.string.privacy_policy))
        Log.e("Util.class", "setPrivacyPolicyAndTermsNew: indexStartPrivacy = $privacyStart")
        Log.e("Util.class", "setPrivacyPolicyAndTermsNew: indexStartPrivacy = $privacyEnd")
        spannable.setSpan(UnderlineSpan(), privacyStart, privacyEnd, Spanned.SPAN_INTERMEDIATE)
        // Underline plus click span make the privacy phrase act as a link. LinkMovementMethod, set
        // below, is what makes these spans receive taps.
        spannable.setSpan(LinkClickSpan(clickRef, activity, 3), privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val termsText = activity.resources.getString(R.string.terms_of_use)
        val termsStart = inputString.indexOf(termsText)
        val termsEnd = activity.resources.getString(R.string.terms_of_use).length + termsStart
        spannable.setSpan(LinkClickSpan(clickRef, activity, 4), termsStart, termsEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), termsStart, termsEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // One grey span runs from the privacy start to the terms end. It colours everything
        // between them only if privacy comes before terms in the text; in the other order, start
        // is past end and setSpan throws.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#A2A2A2")), privacyStart, termsEnd, Spanned.SPAN_INTERMEDIATE)
        termsView.text = spannable
        termsView.movementMethod = LinkMovementMethod.getInstance()


        // The event is logged whenever the extra is present, whatever its boolean value.
        if (intent != null && intent.hasExtra("fb_notification")) {

            val isComingFromDirectAdFree =
                intent.getBooleanExtra("fb_notification", false)

            DialogHolder.logEvent(activity, "TLA_fb_AD_Free")
        }

        if (intent != null && intent.hasExtra("post_order_screen_from"))
            postOrderScreenFrom = intent.getStringExtra("post_order_screen_from")

        Log.e("AdfreeActivity", "screenName > $postOrderScreenFrom")

        continueButton.setOnClickListener(this)
        backButton.setOnClickListener(this)
        closeButton.setOnClickListener(this)


        val priceOneMonth = prefs.getString("PRICE_AD_FREE_ONE_MONTH")
        val priceThreeMonth = prefs.getString("PRICE_AD_FREE_THREE_MONTH")
        val priceOneYear = prefs.getString("PRICE_AD_FREE_ONE_YEAR")




        // All three prices must be stored. If any is null, no list is shown and a non-cancelable
        // alert appears instead, whose only button goes to AlertButtonListener.
        if (priceOneMonth!=null && priceThreeMonth!=null && priceOneYear!=null){
            // The price is read from prefs again, not from the local above, so each row shows
            // whatever the key holds at this moment.
            planList.add(PriceItem(
                prefs.getString("PRICE_AD_FREE_ONE_MONTH"),
                getString(R.string.label_amount_oneMonth),
                getString(R.string.label_per_month)
            ))
            planList.add(PriceItem(
                prefs.getString("PRICE_AD_FREE_THREE_MONTH"),
                getString(R.string.label_amount_threeMonth),
                getString(R.string.label_per_month_three)
            ))
            planList.add(PriceItem(
                prefs.getString("PRICE_AD_FREE_ONE_YEAR"),
                getString(R.string.label_amount_oneYear),
                getString(R.string.label_per_month_oneYear)
            ))

            val linearLayoutManager = LinearLayoutManager(activity)
            binding.plansRecyclerView.layoutManager = linearLayoutManager
            // This activity is passed as the PriceListener, so the adapter's price callbacks land
            // in onGetPriceSuccsss and onGetPriceFailed.
            val planAdapter = PlanAdapter(activity, planList,this)
            binding.plansRecyclerView.adapter = planAdapter
        }else{
            val alertDialog = AlertDialog.Builder(activity)
                .setTitle(R.string.alert)
                .setMessage(R.string.something_went_wrong)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, AlertButtonListener(this, 2))
        alertDialog.create().show()
        }


        // Runs after the UI is built, so an already ad-free user briefly creates this screen and
        // is then sent to SubManageActivity.
        if (activity.prefs.getBoolean("is_ad_free")) {

            val intent = Intent(this@AdfreeActivity, SubManageActivity::class.java)
            startActivity(intent)
            finish()
        }



    }

    /**
     * Builds a full-screen dialog with a transparent window background. It can't be cancelled by
     * back or outside touch, so only its three buttons, routed to DialogButtonListener with
     * indices 0 to 2, act on it.
     */
    fun showSubscriptionDialog() {
         dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setContentView(R.layout.dialog_exit_offer)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.findViewById<View>(R.id.tvSkip).setOnClickListener(DialogButtonListener(this, 0))
        dialog.findViewById<View>(R.id.acceptOffer).setOnClickListener(DialogButtonListener(this, 1))
        dialog.findViewById<View>(R.id.closeDialog).setOnClickListener(DialogButtonListener(this, 2))
        dialog.show()
    }




    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun onPurchaseResult(mActivity: AdfreeActivity, purchases: List<Purchase>){
            // A first value starting with "GPA" takes the success path; any other value just shows
            // the overlay.
            if (purchases.get(0).a().trim().startsWith("GPA")) {
                // Subscription length in milliseconds, chosen by product id
                var duration = 0L
                val endTime: Long
                if (purchases.get(0).f().contains("ad_free_1_month_02062924")) {
                    // 2,592,000,000 ms is 30 days (30 × 86,400,000).
                    duration = 2592000000L
                } else if (purchases.get(0).f().contains("ad_free_3_month_02062024")) {
                    // 7,776,000,000 ms is 90 days.
                    duration = 7776000000L
                } else {
                    purchases.get(0).f().contains("ad_free_1_year_02062024")
                    // Any product not matched above gets 31,536,000,000 ms, which is 365 days.
                    duration = 31536000000L
                }


                // End time is the start value plus the duration. For example, a start of 1,000
                // with the one-month plan gives 2,592,001,000.
                endTime = purchases.get(0).c() + duration
                val price = mActivity.productPrice
                val productId = purchases[0].f().get(0)

                val returnToActivity = Intent(
                    mActivity.applicationContext,
                    AdfreeThankYouActivity::class.java
                )
                returnToActivity.putExtra("order_id", purchases[0].a())
                returnToActivity.putExtra("product_purches_token", purchases[0].d())
                returnToActivity.putExtra("product_purches_starttime", purchases[0].c())
                returnToActivity.putExtra("product_purches_endtime", endTime)
                returnToActivity.putExtra("ip", null as String?)
                returnToActivity.putExtra("sku", productId)
                returnToActivity.putExtra("product_price", price)
                returnToActivity.putExtra("payment_status", "processed")
                returnToActivity.putExtra("IS_COMING_FROM_ADFREE_THANKYOU", true)
                returnToActivity.putExtra(
                    "post_order_screen_from",
                    mActivity.postOrderScreenFrom
                )
                returnToActivity.putExtra("pp_order_screen_from", false)




                // The thank-you screen is started before billing is closed and this activity
                // finishes, so a billing error can't stop navigation.
                mActivity.startActivity(returnToActivity)
                try {
                    // Reading billingManager before it was assigned throws inside this try, so the
                    // catch also covers that case and finish still runs.
                    val billingClient = mActivity.billingManager
                    if (billingClient.isReady()) {
                        billingClient.endConnection()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }



                mActivity.finish()
            } else {
                mActivity.overlayLayout.setVisibility(View.VISIBLE)
            }
        }

        @JvmStatic
        fun trackPaymentFailed(activity: AdfreeActivity) {

            val mp: AnalyticsTracker =
                AnalyticsTracker.getInstance(activity)
            val subId = activity.subscriptionId!!
            val subName = activity.subscriptionName
            val subPrice = activity.price!!.toDouble()
            val currencycode = activity.currencyCode
            // The same price fills both Subscription price and Amount Charged.
            val amountCharged = activity.price!!.toDouble()
            val gateway = "In-app"
            val failedReason = activity.failedReason

            val saleSource = activity.saleSource
            val saleCampaign = activity.saleCampaign
            val saleMedium = activity.saleMedium

            val eventProperties = HashMap<String, Any>()
            eventProperties.put("Subscription ID", subId)
            eventProperties.put("Subscription Name", subName!!)
            eventProperties.put("Subscription price", subPrice)
            // Currency Rate and Coupon Code are always sent as empty strings.
            eventProperties.put("Currency Rate", "")
            eventProperties.put("Currency Code", currencycode!!)
            eventProperties.put("Amount Charged", amountCharged)
            eventProperties.put("Gateway", gateway)
            eventProperties.put("Coupon Code", "")
            eventProperties.put("Failed Reason", failedReason!!)
            eventProperties.put("Sale Source", saleSource!!)
            eventProperties.put("Sale Campaign", saleCampaign!!)
            eventProperties.put("Sale Medium", saleMedium!!)
            val eventName: String = "Premium Subscription Payment Failed"
            val client = q_2.f(mp.context, null)
            // If q_2.f returns null, the event is dropped without any error.
            client?.m(eventName, eventProperties)
        }
    }

    /**
     * Success and failure both only dismiss the progress dialog; neither changes the plan list.
     */
    override fun onGetPriceSuccsss(){

        DialogHolder.dismissProgressDialog()
    }

    override fun onGetPriceFailed(){

        DialogHolder.dismissProgressDialog()
    }

}
