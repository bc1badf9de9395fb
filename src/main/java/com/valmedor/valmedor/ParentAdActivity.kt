package com.valmedor.valmedor

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.clevertap.android.sdk.CallbackManager
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.InAppNotificationButtonListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.activities.SplashActivityKtNew
import com.valmedor.activities.WizardLaunchActivity
import com.valmedor.activities.newdesign.NotificationPermissionActivity
import com.valmedor.activities.newdesign.NotificationSettingsActivity
import com.valmedor.activities.newdesign.ProfileActivityNew
import com.valmedor.horoscope.activity.HoroscopeDetailActivity
import com.valmedor.horoscope.activity.HoroscopeLayoutActivity
import com.valmedor.horoscope.myapplication.MyApplication
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.DeviceLoginOtp
import com.valmedor.model.request.VerifyLoginOtpRequest
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.adfree.AdfreeActivity
import com.valmedor.valmedor.adfree.AstroUnlimitedActivity
import com.valmedor.valmedor.adfree.SubManageActivity
import com.valmedor.valmedor.askquestion.NewChatActivity
import com.valmedor.valmedor.astrology.AstrologyFragment
import com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.PersonalizedPredActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.PredictionsTimelineActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.viewmodel.GetReportViewModel
import com.valmedor.valmedor.callbacks.GetInAppProductPrice
import com.valmedor.valmedor.callbacks.IEmailVerifyCallback
import com.valmedor.valmedor.callbacks.RazorPayGatewayResponse
import com.valmedor.valmedor.callbacks.UpdateTransectionReport
import com.valmedor.valmedor.enums.CurrencyId
import com.valmedor.valmedor.enums.OperationType
import com.valmedor.valmedor.enums.PaymentType
import com.valmedor.valmedor.freereadings.CardoftheDayActivity
import com.valmedor.valmedor.freereadings.FreeReadingFragment
import com.valmedor.valmedor.freereadings.mtarot.BirthCalculatorActivity
import com.valmedor.valmedor.freereadings.mtarot.TarotActivity
import com.valmedor.valmedor.freereadings.resolution.ResolutionHomes
import com.valmedor.valmedor.freereadings.resolution.ResolutionPlanPurchesh
import com.valmedor.valmedor.freereadings.spread_tarot.TrueLoveSuccessCareer
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoActivity
import com.valmedor.valmedor.models.AskQuestionIntentPay.CreatePayIntentForReport
import com.valmedor.valmedor.models.ExternalLoginRequest
import com.valmedor.valmedor.models.GetExternalUserLogin
import com.valmedor.valmedor.models.SubscriptionOffers
import com.valmedor.valmedor.models.UpdateMobileSubscriptionRequest
import com.valmedor.valmedor.models.UpdateTransactionOrderIdRequest
import com.valmedor.valmedor.paymentdata.GetAllPlansReport
import com.valmedor.valmedor.pojo.GetMobileSubModel
import com.valmedor.valmedor.pojo.subscriptionsetting.SubscriptionSettingModel
import com.valmedor.valmedor.pojo.subsdata.GetMobileSubscriptionResult
import com.valmedor.valmedor.tarot_single.TarotCardDescMainPage
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.tarotutil.FirebaseCustomEvent
import com.valmedor.valmedor.tarotutil.OfferParamUtils
import com.valmedor.valmedor.tarotutil.PaymentGateWay
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.webretroservice.ApiClient
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.valmedor.yeartarot.MyReportsActivity
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showMessageDialog
import com.valmedor.viewmodel.LoginViewModel

import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.concurrent.Executor
import java.util.concurrent.Executors

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

/**
 * The class is open so screens extend it, and it receives CleverTap in-app button taps;
 * onInAppButtonClick and onRequestPermissionsResult are final, so every subclass keeps this
 * routing and permission handling unchanged.
 */
open class ParentAdActivity : Hilt_ParentAdActivity(), InAppNotificationButtonListener {
    /**
     * Status views inside the pending-payment dialog, looked up again each time
     * showPendingStatusDialog builds it; they stay null until then, so readers must null-check
     * them.
     */
    var warningView: TextView? = null
    var loaderView: LottieAnimationView? = null
    var successView: LottieAnimationView? = null
    /**
     * Filled by injection before use; razorPayCreateIntentApi reads it to build the offer
     * parameters, and reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var offerParamUtils: OfferParamUtils
    /**
     * Tag for the screen an in-app tap opened, set per destination in onInAppButtonClick and
     * forwarded as the "post_order_screen_from" extra by some branches; a branch that sets none
     * leaves the previous tag in place.
     */
    var postOrderScreen: String? = null
    /**
     * Taken from the "category" and "question" extras of a tap, but only overwritten when that key
     * is present, so a later sid 16 tap without them forwards the values left by an earlier tap.
     */
    var psychicCategory: String? = null
    var psychicQuestion: String? = null
    /**
     * Main-thread handler created in onCreate; onStop removes every callback and message queued on
     * it, so nothing posted here runs after the screen stops.
     */
    var handler: Handler? = null
    /**
     * Full display size in pixels, read once in onCreate; both are zero before that.
     */
    var screenHeight = 0
    var screenWidth = 0
    /**
     * Created by getSubscriptionPrice and replaced on every call; acknowledgePurchase dereferences
     * it with !!, so getSubscriptionPrice has to run first.
     */
    var billingClient: BillingClient? = null
    /**
     * True when the last in-app tap carried an "offer" key, whatever its value. It is mirrored
     * into Constant.isFromOffer and forwarded as the backfromthankyou, backstackOffer or
     * resolution_offer extra.
     */
    var fromOffer: Boolean = false
    /**
     * Query string built by externalLoginApiCall and sent with the login request. Example:
     * referrer query "a=1" with locale params "locale_code=en&locale_changed=false" gives
     * "?a=1&locale_code=en&locale_changed=false". An empty referrer gives
     * "?&locale_code=en&locale_changed=false", because "?" does not end in "&".
     */
    var urlQuery: String? = null
    /**
     * Set in onCreate. trackCustomEvent checks that it is initialized, and externalLoginApiCall
     * sends the login request through it.
     */
    lateinit var apiViewModel: ApiViewModel
    var billingClientAlt: BillingClient? = null
    var fallbackValue: String? = null
    /**
     * Provider name of the latest externalLoginApiCall, stored before its request is built.
     */
    var loginProvider: String? = null
    var firebaseAuth: FirebaseAuth? = null
    /**
     * Stored by updateTransactionOrderIdApiReport; handleAcknowledgeResult dereferences it with
     * !!, so it throws if no callback was stored.
     */
    var transactionReportCallback: UpdateTransectionReport? = null

    /**
     * Plan tier sent in SubscriptionOffers by updateMobileSubscriptionApiCall: 1, 2 or 3 for the
     * silver, gold and diamond products, or 0 for astro unlimited. For the three tiers, offerValue
     * and offerCount are copied from subscriptionSettings[planIndex - 1]; any other product leaves
     * all three fields as they were.
     */
    var planIndex: Int = 0
    var offerValue: Int = 0
    var offerCount: Int = 0
    /**
     * Empty list from onCreate, replaced by the JSON list stored under
     * "SUBSCRIPTION_SETTING_DATA"; the premium tiers index into it, so it must hold at least
     * planIndex entries.
     */
    var subscriptionSettings: ArrayList<SubscriptionSettingModel>? = null
    /**
     * The most recent pending-payment dialog; its dismiss listener cancels that dialog's
     * countdown.
     */
    var pendingDialog: Dialog? = null
    /**
     * Countdown text in "mm:ss" form and the message line of the pending-payment dialog.
     */
    var timerView: TextView? = null
    var messageView: TextView? = null

    /**
     * Request code that onRequestPermissionsResult reacts to; results for any other code only
     * reach super.
     */
    val notificationRequestCode = 1
    /**
     * Created lazily on first access through the viewModels delegate and scoped to this activity.
     */
    val reportViewModel: GetReportViewModel by viewModels()

    /**
     * BillingClient.Builder needs a purchases listener before build(); this one drops every
     * purchase update it receives, and acknowledgeListener likewise drops each acknowledgement
     * result.
     */
    val purchasesListener = PurchasesUpdatedListener { _, _ -> }
    val acknowledgeListener = AcknowledgePurchaseResponseListener { }
    /**
     * Reacts to profile-update results. AppController.pendingCount is read here, not the emitted
     * value, so it must be set before the value is posted.
     */
    val updateProfileObserver = object : Observer<Int> {
        // Any status other than Unauthorized dismisses dialog first; a status outside the four
        // handled cases dismisses it and shows no message.
        override fun onChanged(value: Int) {
            if (AppController.pendingCount != StatusCode.Unauthorized.value) {
                dialog.dismiss()
                when (AppController.pendingCount) {
                    StatusCode.BAD_REQUEST.value, StatusCode.CONFLICT.value -> {
                        showMessageDialog(this@ParentAdActivity, getString(R.string.same_name_update_warning))
                    }
                    StatusCode.NO_INTERNET.value -> {
                        showMessageDialog(this@ParentAdActivity, getString(R.string.poor_network))
                    }
                    StatusCode.FORBIDDEN.value -> {
                        showMessageDialog(this@ParentAdActivity, getString(R.string.you_cant_update_primary_info))
                    }
                    // Success also clears the global TarotUtils progress and sets the profile flag
                    // that SharedPrefUtil.isProfileIn reads, which the sid 7 action 5 route in
                    // onInAppButtonClick checks.
                    StatusCode.OK.value -> {
                        TarotUtils.dismissProgress()
                        SharedPrefUtil.setProfileIn(this@ParentAdActivity, true)
                        showMessageDialog(this@ParentAdActivity, getString(R.string.profile_update_success))
                    }
                }
            } else {
                // Unauthorized only starts a token refresh. Both callbacks are empty, so nothing
                // is resent from here and dialog stays open.
                AccessTokenStatus(this@ParentAdActivity).refreshToken(object : AccessTokenStatus.Proceed {
                    override fun expired() {}
                    override fun onCall() {}
                })
            }
        }
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which a field
     * initializer guarantees. A granted result clears the global progress; a refusal does nothing.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                TarotUtils.dismissProgress()
            }
        }

    val lifecycleCallback = Runnable { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        // Uses mContext, so it must already be set once super.onCreate returns; the display lookup
        // below also forces it with !!.
        sharedPrefUtil = SharedPrefUtil.getInstance(mContext)
        subscriptionSettings = ArrayList<SubscriptionSettingModel>()
        // Reset on every creation, so each new screen starts with this flag false.
        Constant.screenCreatedFlag = false
        val displayMetrics = DisplayMetrics()
        val display = (mContext!!.getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
        // getMetrics fills displayMetrics in place; if no display is returned, both sizes stay
        // zero.
        display?.getMetrics(displayMetrics)
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        // The view model is scoped to this activity and given the activity itself as its context.
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        try {
            // Read inside the try so a failure here only logs. In that case getAndroidDeviceID
            // stays unset, and updateMobileSubscriptionApiCall later dereferences it with !!.
            getAndroidDeviceID = Settings.Secure.getString(
                applicationContext.contentResolver, Settings.Secure.ANDROID_ID
            )
            // Hides the soft keyboard when a view already holds focus; with no focused view
            // nothing happens.
            val context: Context = mContext!!
            val focusedView = currentFocus
            if (focusedView != null) {
                (context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The sign-in client lives in AppController, so it is built once per process and shared by
        // every screen; it requests an ID token for the default_web_client_id resource plus the
        // user's email.
        if (AppController.googleSignInClient == null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            AppController.googleSignInClient = GoogleSignIn.getClient(this, gso)
        }
        // The instance is null-checked. When present, paused in-app messages resume and their
        // button taps are delivered to onInAppButtonClick.
        val cleverTap = CleverTapAPI.getDefaultInstance(this)
        if (cleverTap != null) {
            cleverTap.resumeInAppNotifications()
            cleverTap.setInAppNotificationButtonListener(this)
        }

        // The token is pushed at most once while the flag stays set. The flag is saved only when
        // PUSHTOKEN is non-blank, and it is saved before the push, even when no CleverTap instance
        // comes back, so that case is not tried again.
        if (!SharedPrefUtil.getInstance(this)!!.getGenericBoolean("is_fcm_token_sent")) {
            val context = CleverTapCustomEvents.getInstance(this).appContext
            val token = SharedPrefUtil.getInstance(context)!!.getString("PUSHTOKEN")
            if (token != null && !token.isBlank()) {
                SharedPrefUtil.getInstance(context)!!.saveGenericBoolean("is_fcm_token_sent", true)
                val cleverTapForToken = CleverTapAPI.getDefaultInstance(context)
                if (cleverTapForToken != null) {
                    cleverTapForToken.pushFcmRegistrationId(token, true)
                }
            }
        }
        // The splash screen skips the plans report. initPaymentGateways builds one as well, so a
        // non-splash screen that also picks gateways constructs it twice.
        if (this !is SplashActivityKtNew) {
            val loginViewModel: LoginViewModel by viewModels()
            GetAllPlansReport(this, loginViewModel)
        }
        // The gateway is picked once per process; if parsing the "PG" preference fails it stays
        // null, and the next screen creation tries again.
        if (AppController.paymentGateway == null) {
            initPaymentGateways()
        }
    }

    /**
     * Null or empty extras start nothing. Otherwise "sid" picks the screen family and "action" the
     * screen within it, and the chosen intent is started once after the routing, with the main
     * screen as the default.
     */
    final override fun onInAppButtonClick(customExtras: HashMap<String, String?>?) {
        if (customExtras != null && !customExtras.isEmpty()) {
            Gson().toJson(customExtras)
            val screenId = customExtras["sid"]
            val action = customExtras["action"]
            var link: String? = null
            // app_url is used only by sid 17, which opens it as a view intent.
            if (customExtras["app_url"] != null) {
                link = customExtras["app_url"]
            }
            if (customExtras.containsKey("category")) {
                psychicCategory = customExtras["category"]
            }
            if (customExtras.containsKey("question")) {
                psychicQuestion = customExtras["question"]
            }
            // Only the presence of "offer" counts. Both flags are written on every tap, so a tap
            // without the key clears an earlier offer.
            if (customExtras.containsKey("offer")) {
                fromOffer = true
                Constant.isFromOffer = true
            } else {
                Constant.isFromOffer = false
                fromOffer = false
            }
            // Starts as the main screen, and any branch that assigns nothing keeps it. Examples:
            // sid 10 when logged out, sid 11 with an action other than 1, sid 14 with a non-zero
            // action, sid 17 with a blank link, and sid 18.
            var intent: Intent = launchAppDefault()
            // A non-numeric sid or action makes toInt throw NumberFormatException. The catch only
            // logs it, and the intent set so far is still started, so sid "x" opens the main
            // screen.
            try {
                if (screenId != null) {
                    // sid 1 covers the tarot readings, with the action picking the reading.
                    when (screenId.toInt()) {
                        1 -> {
                            if (action != null && !action.isBlank()) {
                                // Actions 1, 4, 7, 9, 12, 13 and 14 open TarotActivity, and 2, 8,
                                // 10 and 11 open TrueLoveSuccessCareer, each with a JSON name in
                                // DATA_KEY and its array name in ARRAY_KEY. Actions 3 and 5 open
                                // the birth and yes/no screens; 6 opens the chat, which also gets
                                // the offer flag. Example: action "9" opens TarotActivity with
                                // "finance.json" and "Finance".
                                when (action.toInt()) {
                                    1 -> {
                                        postOrderScreen = "NOTIFICATION_LOVE_TAROT"
                                        intent = Intent(
                                            applicationContext,
                                            TarotActivity::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "love.json")
                                        intent.putExtra("ARRAY_KEY", "Love")
                                        intent.putExtra("backstack", true)
                                    }
                                    2 -> {
                                        postOrderScreen = "NOTIFICATION_TRUE_LOVE_SPREAD"
                                        intent = Intent(
                                            applicationContext,
                                            TrueLoveSuccessCareer::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "love.json")
                                        intent.putExtra("ARRAY_KEY", "Love")
                                        intent.putExtra("backstack", true)
                                    }
                                    3 -> {
                                        postOrderScreen = "NOTIFICATION_BIRTH_TAROT"
                                        intent = Intent(
                                            applicationContext,
                                            BirthCalculatorActivity::class.java
                                        )
                                        intent.putExtra("backstack", true)
                                    }
                                    4 -> {
                                        postOrderScreen = "NOTIFICATION_DAILY_TAROT"
                                        intent = Intent(
                                            applicationContext,
                                            TarotActivity::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "daily.json")
                                        intent.putExtra("ARRAY_KEY", "Daily")
                                        intent.putExtra("backstack", true)
                                    }
                                    5 -> {
                                        postOrderScreen = "NOTIFICATION_YES_NO"
                                        intent = Intent(
                                            applicationContext,
                                            YesNoActivity::class.java
                                        )
                                        intent.putExtra("backstack", true)
                                    }
                                    6 -> {
                                        postOrderScreen = "NOTIFICATION_ASK_QUESTION"
                                        intent = Intent(
                                            applicationContext,
                                            NewChatActivity::class.java
                                        )
                                        intent.putExtra("post_order_screen_from", postOrderScreen)
                                        intent.putExtra("backstack", true)
                                        intent.putExtra("backfromthankyou", fromOffer)
                                    }
                                    7 -> {
                                        postOrderScreen = "NOTIFICATION_CAREER_TAROT"
                                        intent = Intent(
                                            applicationContext,
                                            TarotActivity::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "career.json")
                                        intent.putExtra("ARRAY_KEY", "Career")
                                        intent.putExtra("backstack", true)
                                    }
                                    8 -> {
                                        postOrderScreen = "NOTIFICATION_CAREER_SPREAD"
                                        intent = Intent(
                                            applicationContext,
                                            TrueLoveSuccessCareer::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "career.json")
                                        intent.putExtra("ARRAY_KEY", "Career")
                                        intent.putExtra("backstack", true)
                                    }
                                    9 -> {
                                        postOrderScreen = "NOTIFICATION_FINANCE_TAROT"
                                        intent = Intent(
                                            applicationContext,
                                            TarotActivity::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "finance.json")
                                        intent.putExtra("ARRAY_KEY", "Finance")
                                        intent.putExtra("backstack", true)
                                    }
                                    10 -> {
                                        postOrderScreen = "NOTIFICATION_FINANCE_SPREAD"
                                        intent = Intent(
                                            applicationContext,
                                            TrueLoveSuccessCareer::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "finance.json")
                                        intent.putExtra("ARRAY_KEY", "Finance")
                                        intent.putExtra("backstack", true)
                                    }
                                    11 -> {
                                        postOrderScreen = "NOTIFICATION_BIRTHDAY_SPREAD"
                                        intent = Intent(
                                            applicationContext,
                                            TrueLoveSuccessCareer::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "birthday")
                                        intent.putExtra("ARRAY_KEY", "Birthday")
                                        intent.putExtra("backstack", true)
                                    }
                                    12 -> {
                                        postOrderScreen = "NOTIFICATION_THINK_FEEL_DO"
                                        intent = Intent(
                                            applicationContext,
                                            TarotActivity::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "abc.json")
                                        intent.putExtra("ARRAY_KEY", "ABC")
                                        intent.putExtra("backstack", true)
                                    }
                                    13 -> {
                                        postOrderScreen = "NOTIFICATION_SITUACTION_ACTION"
                                        intent = Intent(
                                            applicationContext,
                                            TarotActivity::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "sao.json")
                                        intent.putExtra("ARRAY_KEY", "SAO")
                                        intent.putExtra("backstack", true)
                                    }
                                    14 -> {
                                        postOrderScreen = "NOTIFICATION_YOU_YOUR_PATH"
                                        intent = Intent(
                                            applicationContext,
                                            TarotActivity::class.java
                                        )
                                        intent.putExtra("DATA_KEY", "yyy.json")
                                        intent.putExtra("ARRAY_KEY", "YYY")
                                        intent.putExtra("backstack", true)
                                    }
                                    else -> {
                                        // Actions outside 1 to 14 fall back to the main screen
                                        // with backstack set and the other back-stack flags
                                        // cleared.
                                        postOrderScreen = "NOTIFICATION_TAROT_SELECION"
                                        intent = Intent(
                                            applicationContext,
                                            MainActivity::class.java
                                        )
                                        intent.putExtra("backstack", true)
                                        intent.putExtra("backStackFromNumero", false)
                                        intent.putExtra("backstackfromAstro", false)
                                        intent.putExtra("defaultBackStack", false)
                                    }
                                }
                            } else {
                                // A null or blank action gets the same main-screen intent as an
                                // unknown action.
                                postOrderScreen = "NOTIFICATION_TAROT_SELECION"
                                intent = Intent(
                                    applicationContext,
                                    MainActivity::class.java
                                )
                                intent.putExtra("backstack", true)
                                intent.putExtra("backStackFromNumero", false)
                                intent.putExtra("backstackfromAstro", false)
                                intent.putExtra("defaultBackStack", false)
                            }
                        }
                        2 -> {
                            //for numerology
                            postOrderScreen = "NOTIFICATION_NUMEROLOGY"
                            // sid 2 opens the main screen with CLEAR_TOP and NEW_TASK, dropping
                            // whatever sits above an existing main screen. It sets
                            // backstackfromAstro and isComingFromAstro instead of backstack.
                            intent = Intent(applicationContext, MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.putExtra("backStackFromNumero", false)
                            intent.putExtra("backstack", false)
                            intent.putExtra("backstackfromAstro", true)
                            intent.putExtra("isComingFromAstro", true)
                            intent.putExtra("defaultBackStack", false)
                        }
                        3 -> {
                            postOrderScreen = "NOTIFICATION_TAROT_CARD_DESCRIPTION"
                            intent = Intent(applicationContext, TarotCardDescMainPage::class.java)
                            intent.putExtra("backstack", true)
                        }
                        4 -> {
                            postOrderScreen = "NOTIFICATION_CARD_OF_THE_DAY"
                            intent = Intent(applicationContext, CardoftheDayActivity::class.java)
                            intent.putExtra("backstack", true)
                        }
                        5 -> {
                            postOrderScreen = "NOTIFICATION_YES_NO"
                            intent = Intent(applicationContext, YesNoActivity::class.java)
                            intent.putExtra("backstack", true)
                        }
                        6 -> {
                            // sid 6 opens the same chat as tarot action 6 but needs no action.
                            postOrderScreen = "NOTIFICATION_ASK_QUESTION"
                            intent = Intent(applicationContext, NewChatActivity::class.java)
                            intent.putExtra("post_order_screen_from", postOrderScreen)
                            intent.putExtra("backstack", true)
                            intent.putExtra("backfromthankyou", fromOffer)
                        }
                        7 -> {
                            // sid 7 covers the astrology reports; a null or blank action keeps the
                            // main-screen default.
                            if (action != null && !action.isBlank()) {
                                when (action.toInt()) {
                                    1 -> {
                                        postOrderScreen = "NOTIFICATION_BIRTH_CHART"
                                        intent = Intent(applicationContext, AstroTalkReportActivity::class.java)
                                        intent.putExtra("post_order_screen_from", postOrderScreen)
                                        intent.putExtra("backstack", true)
                                        intent.putExtra("backstackOffer", fromOffer)
                                        // The birth chart and life report clear the stack above an
                                        // existing instance; the other report screens do not.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }
                                    2 -> {
                                        postOrderScreen = "NOTIFICATION_LOVE_COMPATIBILITY"
                                        intent = Intent(applicationContext, LoveCompatibilityReportActivity::class.java)
                                        intent.putExtra("post_order_screen_from", postOrderScreen)
                                        intent.putExtra("backstack", true)
                                        intent.putExtra("backstackOffer", fromOffer)
                                    }
                                    // Action 3 sets nothing, so the default main screen opens.
                                    3 -> {
                                    }
                                    4 -> {
                                        postOrderScreen = "NOTIFICATION_LIFE_REPORT"
                                        intent = Intent(applicationContext, LifeReportActivity::class.java)
                                        intent.putExtra("post_order_screen_from", postOrderScreen)
                                        intent.putExtra("backstack", true)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        intent.putExtra("backstackOffer", fromOffer)
                                    }
                                    5 -> {
                                        // Action 5 needs both a login and a saved profile. Without
                                        // a login the user gets the login intent, and without a
                                        // profile the profile screen; both carry ENUMVALUE 11.
                                        postOrderScreen = "NOTIFICATION_DP"
                                        if (AppPref.getBooleanPref(applicationContext, "is_logged_in")) {
                                            if (SharedPrefUtil.isProfileIn(applicationContext)) {
                                                intent = Intent(applicationContext, PersonalizedPredActivity::class.java)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                intent.putExtra("backStackFromNumero", false)
                                                intent.putExtra("backstack", false)
                                                intent.putExtra("backstackfromAstro", true)
                                                intent.putExtra("defaultBackStack", true)
                                            } else {
                                                intent = Intent(applicationContext, ProfileActivityNew::class.java)
                                                intent.putExtra("ENUMVALUE", 11)
                                            }
                                        } else {
                                            intent = TarotUtils.getLoginIntent(this@ParentAdActivity)
                                            intent.putExtra("ENUMVALUE", 11)
                                        }
                                    }
                                    6 -> {
                                        // This branch starts its horoscope screen itself and
                                        // leaves intent at the default, which the startActivity
                                        // after the routing then starts as well.
                                        postOrderScreen = "NOTIFICATION_HOROSCOPE"
                                        val dob = AppPref.getLongPref(
                                            applicationContext,
                                            "DOB"
                                        )
                                        // A stored date of birth above zero selects the detail
                                        // screen, after MyApplication.count is set to the zodiac
                                        // index derived from that date; otherwise the horoscope
                                        // layout opens with go_sub 0.
                                        if (dob > 0L){
                                            MyApplication.count = Utils.getZodiacIndexFromDob(applicationContext)
                                            startActivity(
                                                Intent(
                                                    applicationContext, HoroscopeDetailActivity::class.java
                                                ).putExtra(Constants.isFromNotificationKey, true)
                                            )
                                        } else {
                                            startActivity(
                                                Intent(
                                                    applicationContext, HoroscopeLayoutActivity::class.java
                                                ).putExtra("go_sub", 0)
                                            )
                                        }
                                    }
                                    7 -> {
                                        postOrderScreen = "NOTIFICATION_PREDICTION_TIMELINE"
                                        intent = Intent(applicationContext, PredictionsTimelineActivity::class.java)
                                        intent.putExtra("post_order_screen_from", postOrderScreen)
                                        intent.putExtra("backstack", true)
                                        intent.putExtra("backstackOffer", fromOffer)
                                    }
                                    else -> {
                                        launchAppDefault()

                                    }
                                }
                            }
                        }
                        8 -> {
                            // sid 8: action 1 opens the resolution home screen, and action 2 the
                            // plan purchase screen with RESOLUTION_TYPE 2 and the offer flag; any
                            // other action keeps the default.
                            if (action != null && !action.isBlank()) {
                                when (action.toInt()) {
                                    1 ->{
                                        postOrderScreen = "NOTIFICATION_RESOLUTION_HOME_SCREEN"
                                        intent = Intent(applicationContext, ResolutionHomes::class.java)
                                        intent.putExtra("post_order_screen_from", postOrderScreen)
                                        intent.putExtra("backstack", true)
                                        intent.putExtra("fb_notification", true)
                                    }
                                    2 ->{
                                        postOrderScreen = "NOTIFICATION_RESOLUTION_PLANS_SCREEN"
                                        intent = Intent(applicationContext, ResolutionPlanPurchesh::class.java)
                                        intent.putExtra("post_order_screen_from", postOrderScreen)
                                        intent.putExtra("RESOLUTION_TYPE", 2)
                                        intent.putExtra("backstack", true)
                                        intent.putExtra("fb_notification", true)
                                        intent.putExtra("resolution_offer", fromOffer)
                                    }

                                    else -> {
                                        launchAppDefault()
                                    }
                                }
                            }

                        }
                        10 -> {
                            // sid 10 opens the reports only for a logged-in user with a network.
                            // When offline it shows a snackbar and the main screen still opens; a
                            // logged-out user also gets the main screen.
                            if (SharedPrefUtil.getInstance(applicationContext)!!.isLoggedIn()) {
                                if (TarotUtils.isNetworkAvailable(applicationContext)) {
                                    intent = Intent(applicationContext, MyReportsActivity::class.java)
                                } else {
                                    TarotUtils.showSnackbarOnActivity(
                                        this@ParentAdActivity,
                                        getString(R.string.noConnectionError)
                                    )
                                }
                            }
                        }
                        11 -> {
                            postOrderScreen = "ADS_FREE_PURCHES_SCREEN"
                            // TextUtils.isEmpty is true for null, so action!! only runs on
                            // non-empty text; any action other than "1" keeps the default.
                            if (!TextUtils.isEmpty(action) && action!!.toInt() == 1) {
                                // A recorded ad-free purchase leads to subscription management;
                                // otherwise the user goes to the purchase screen. Either path
                                // needs a login, and without one the login intent carries
                                // ENUMVALUE 2.
                                if (SharedPrefUtil.getInstance(applicationContext)!!.getGenericBoolean("is_ad_free")) {
                                    if (SharedPrefUtil.getInstance(applicationContext)!!.isLoggedIn()) {
                                        intent = Intent(applicationContext, SubManageActivity::class.java)
                                        intent.putExtra("click_sub", 0)
                                    } else {
                                        intent = TarotUtils.getLoginIntent(this@ParentAdActivity)
                                        intent.putExtra("ENUMVALUE", 2)
                                    }
                                } else {
                                    if (SharedPrefUtil.getInstance(applicationContext)!!.isLoggedIn()) {
                                        intent = Intent(applicationContext, AdfreeActivity::class.java)
                                    } else {
                                        intent = TarotUtils.getLoginIntent(this@ParentAdActivity)
                                        intent.putExtra("ENUMVALUE", 2)
                                        intent.putExtra("fb_notification", true)
                                    }
                                }
                            }
                        }

                        12 -> {
                            // sid 12 opens the main screen with rate_us set.
                            intent = Intent(applicationContext, MainActivity::class.java)
                            intent.putExtra("rate_us", true)
                        }

                        13 -> {
                            intent = Intent(applicationContext, AstroUnlimitedActivity::class.java)
                            intent.putExtra("backstack", true)
                            intent.putExtra("fb_notification", true)
                        }

                        14 -> {
                            // sid 14: a missing, blank or "0" action opens the chat on the main
                            // screen; any other number keeps the plain default.
                            if (action == null || action.isBlank() || action.toInt() == 0) {
                                intent = Intent(applicationContext, MainActivity::class.java)
                                intent.putExtra("isComingFromChat", true)
                                intent.putExtra("backstack", true)
                                intent.putExtra("fb_notification", true)
                            }
                        }

                        16 -> {
                            // sid 16 passes the action as the psychic id, together with the
                            // category and question kept from this tap or an earlier one.
                            postOrderScreen = "NOTIFICATION_ASK_MARLOWE"
                            intent = Intent(applicationContext, MainActivity::class.java)
                            intent.putExtra("PSYCHIC_ID", action)
                            intent.putExtra("PSYCHIC_CATEGORY_ID", psychicCategory)
                            intent.putExtra("QUESTION_FOR_PSYCHIC", psychicQuestion)
                        }
                        17 ->{
                            // sid 17 opens app_url with whichever app handles ACTION_VIEW for that
                            // link.
                            if (link != null && !link.isBlank()){
                                intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                            }
                        }

                        18->{

                        }

                        else -> launchAppDefault()
                    }
                } else {
                    intent = launchAppDefault()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The intent is started from this activity, even though most targets were built on
            // applicationContext.
            startActivity(intent)
        }
    }

    override fun onPause() {
        super.onPause()
        // debugEnabled is true only between onResume and onPause, and onStop clears it again.
        AppController.debugEnabled = false
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the notification request code is handled. A grant clears the global progress. A
        // refusal clears it only while the rationale can still be shown, so after a permanent
        // refusal the progress stays up.
        if (requestCode == notificationRequestCode) {
            val isGranted = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            if (isGranted) {
                TarotUtils.dismissProgress()
            } else {
                val shouldShow = ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                if (shouldShow) {
                    TarotUtils.dismissProgress()
                }
            }
        }
    }

    /**
     * Prompts for notifications at most once per 24 hours. Whole hours come from integer division:
     * a prompt 23 h 59 min ago counts as 23 and goes home, while 30 hours counts as 30 and prompts
     * again; a stored 0 always prompts.
     */
    fun checkNotificationPermission(){
        val lastPromptTime = sharedPrefUtil?.getGenericLong("PERMISSION_NOTIFICATION_TIMESTAMP") ?: 0L
        val shouldPrompt = lastPromptTime == 0L ||
                (lastPromptTime > 0L && (System.currentTimeMillis() - lastPromptTime) / (60 * 60 * 1000) >= 24)
        if (shouldPrompt){
            // If the permission is already granted, the screen goes home without saving a
            // timestamp.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // A true rationale follows an earlier refusal, so the user is sent to the settings
                // screen; otherwise the user goes to the permission request screen. Both paths
                // finish this screen and save the prompt time.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    startActivity(Intent(this, NotificationSettingsActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, NotificationPermissionActivity::class.java))
                    finish()
                }
                sharedPrefUtil.saveGenericLong(System.currentTimeMillis(), "PERMISSION_NOTIFICATION_TIMESTAMP")
            } else {
                navigateToHome()
            }
        } else{
            navigateToHome()
        }
    }

    override fun onRestart() {
        super.onRestart()
        logMessageType("")
    }

    override fun onResume() {
        super.onResume()
        AppController.debugEnabled = true
        logMessageType("")
    }

    override fun onStop() {
        // Clearing this handler does not reach the separate Handlers created in
        // handlePaymentResponse, whose delayed posts still run after the screen stops.
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }

        // The Firebase listener on config/upd/plan/v is detached whenever AppController holds one,
        // but AppController.valueEventListener keeps its reference afterwards.
        if (AppController.valueEventListener != null) {
            AppController.getInstance().rootReference.child("config").child("upd").child("plan").child("v").removeEventListener(AppController.valueEventListener!!)
        }
        AppController.debugEnabled = false
        super.onStop()
    }

    fun navigateToHome() {
        // The wizard screen is chosen only for a logged-in user whose previous offer was the free
        // wizard AI offer, or the expert-with-wizard offer while no state is queued; every other
        // case goes to the main screen.
        val intent =
            if (
                Constants.previousOfferType == OfferType.FreeWizardAIOffer.value ||
                (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value &&
                        !UtilsKotlin.isMaintainStateInQueue(mActivity))
            ) {
                if (getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean("is_logged_in", false)) {
                    Intent(this@ParentAdActivity, WizardLaunchActivity::class.java)
                } else {
                    Intent(this@ParentAdActivity, MainActivity::class.java)
                }
            } else {
                Intent(this@ParentAdActivity, MainActivity::class.java)
            }

        // With userInfo set, the target starts with CLEAR_TOP and this screen stays; without it,
        // the target starts plainly and this screen finishes.
        if (userInfo != null) {
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        } else {
            startActivity(intent)
            finish()
        }
    }

    fun openAdFreeScreen(activity: ParentAdActivity) {
        // Login state is read from the given activity's preferences, but the screen is started
        // from this activity; without a login the login intent carries ENUMVALUE 2.
        if (activity.getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getBoolean("is_logged_in", false)) {
            startActivity(Intent(activity, AdfreeActivity::class.java))
        } else {
            startActivity(TarotUtils.getLoginIntent(activity).putExtra("ENUMVALUE", 2))
        }
    }

    fun slideInFromRight() {
        // Set custom transition for slide in from right
        overridePendingTransition(
            R.anim.slide_from_right,
            R.anim.slide_to_left
        )
    }

    companion object {
        const val TAG: String = "ParentAdActivity"
        @JvmStatic
        fun handleAcknowledgeResult(activity: ParentAdActivity, success: Boolean) {
            // Needs transactionReportCallback on the given activity, stored by
            // updateTransactionOrderIdApiReport; success also logs a line through
            // TarotUtils.validateInputs.
            if (success) {
                TarotUtils.validateInputs(
                    "ACKNOWLEDGE Status",
                    "TarotGuide : Acknowledgement Successfully Done"
                )
                activity.transactionReportCallback!!.onTransactionUpdated()
            } else {
                activity.transactionReportCallback!!.onTransactionFailed()
            }
        }

        @JvmStatic
        fun randomUniqueInts(count: Int, min: Int, max: Int): ArrayList<Int> {
            // Draws from min..max inclusive, redraws duplicates and keeps the order of drawing.
            // count must not exceed max - min + 1, because the loop only ends once count distinct
            // values are found. Example: count 3, min 1, max 5 uses nextInt(5) + 1 and returns
            // three distinct values from 1 to 5.
            val result = ArrayList<Int>()
            while (result.size < count) {
                val randomNumber = Random().nextInt(max - min + 1) + min
                if (!result.contains(randomNumber)) {
                    result.add(randomNumber)
                }
            }
            return result
        }

        @JvmStatic
        fun randomInt(min: Int, max: Int): Int {
            // Returns a value in min..max inclusive: min 3, max 7 gives nextInt(5) + 3. min equal
            // to max fails the require with IllegalArgumentException. A span where max - min + 1
            // passes Int.MAX_VALUE wraps negative, which nextInt also rejects with
            // IllegalArgumentException.
            require(min < max) { "max must be greater than min" }
            return Random().nextInt(max - min + 1) + min
        }


        @JvmStatic
        fun formatPrice(priceMicros: Long): String {
            // Divides the micros by one million and prints at least one integer digit and exactly
            // two decimals: 4990000 gives "4.99", 0 gives "0.00", and 1234567 rounds half-even to
            // "1.23". The decimal separator follows the default locale, so some locales print
            // "4,99".
            val df = DecimalFormat("#0.00")
            return df.format(priceMicros / 1000000.0)
        }

        @JvmStatic
        fun showSnackbar(view: View?, message: String?) {
            // Both arguments are forced with !!, so a null view or message throws
            // NullPointerException.
            Snackbar.make(view!!, message!!, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun handlePaymentResponse(
        context: Context,
        statusCode: Int, payGatewayResponse: RazorPayGatewayResponse?,
    ) {
        // A 200 status dismisses dialog after 2 seconds and leaves the screen after 5, but only if
        // a gateway response was given and the screen is not finishing by then. Any other status
        // leaves after 2 seconds without that check. These posts use fresh main-thread Handlers,
        // not the handler field.
        if (statusCode == 200) {
            Handler(Looper.getMainLooper()).postDelayed({
                dialog.dismiss()
            }, 2000L)

            Handler(Looper.getMainLooper()).postDelayed({
                if (payGatewayResponse != null && !isFinishing) {
                    exitToHome(context)
                }
            }, 5000L)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                exitToHome(context)
            }, 2000L)
        }
    }

    fun saveAdFreeSubscription(data: GetMobileSubscriptionResult, purchase: Purchase?) {
        // Copies the server's ad-free fields into SharedPrefUtil before the local hold check below
        // reads them back.
        sharedPrefUtil!!.saveGenericString("ADS_FREE_TOKEN", data.purchaseToken)
        sharedPrefUtil!!.saveGenericString("AD_FREE_ORDER_ID", data.orderId)
        sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", data.productId)
        sharedPrefUtil!!.saveGenericBoolean("ACCOUNT_RENEW", data.autoRenewing)
        sharedPrefUtil!!.saveGenericLong(data.expiryTimeMillis.toLong(), "ADS_FREE_EXPIRY_TIME_SERVER")
        sharedPrefUtil!!.saveGenericBoolean("ACCOUNT_HOLD", data.isOnHold)
        try {
            // AD_START_TIME is the end of today: the gap from now to 23:59:59 (with the
            // millisecond field unchanged) is added to the current time. At 20:00:00.500 the gap
            // is 14,399,000 ms, which gives today's 23:59:59.500 in epoch milliseconds.
            val cal: Calendar = Calendar.getInstance()
            val date: Date = cal.time
            val cal2: Calendar = Calendar.getInstance()
            cal2[Calendar.HOUR_OF_DAY] = 23
            cal2[Calendar.MINUTE] = 59
            cal2[Calendar.SECOND] = 59
            val date2: Date = cal2.time
            val diff = Math.abs(date.time - date2.time)
            val startNewTime = System.currentTimeMillis()
            val serverTimeToAdd: Long = Math.abs(diff + startNewTime)
            sharedPrefUtil?.saveGenericString("AD_START_TIME", "" + serverTimeToAdd)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An auto-renewing subscription that is not on hold but arrives without a Play purchase is
        // cleared locally. Token, order and SKU are blanked, expiry becomes 0 and renew false, and
        // hold plus SUB_ACCOUNT_CALL are set; verifySubscription(null) on such an account ends
        // here.
        if (sharedPrefUtil!!.getGenericBoolean("ACCOUNT_HOLD") == false) {
            if (sharedPrefUtil!!.getGenericBoolean("ACCOUNT_RENEW") && purchase == null) {
                sharedPrefUtil!!.saveGenericLong(0L, "ADS_FREE_EXPIRY_TIME_SERVER")
                sharedPrefUtil!!.saveGenericBoolean("ACCOUNT_HOLD", true)
                sharedPrefUtil!!.saveGenericBoolean("SUB_ACCOUNT_CALL", true)
                sharedPrefUtil!!.saveGenericString("ADS_FREE_TOKEN", "")
                sharedPrefUtil!!.saveGenericString("AD_FREE_ORDER_ID", "")
                sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", "")
                sharedPrefUtil!!.saveGenericBoolean("ACCOUNT_RENEW", false)
            }
        }
    }

    fun verifySubscription(purchase: Purchase?) {
        if (mContext == null) mContext = this@ParentAdActivity
        sharedPrefUtil!!
        // Only runs for a logged-in user. A success is cast to GetMobileSubscriptionResult and
        // stored through saveAdFreeSubscription with the given purchase; errors are ignored.
        if (!AppPref.getBooleanPref(mContext, "is_logged_in")) return
        if (sharedPrefUtil == null) sharedPrefUtil = SharedPrefUtil.getInstance(mContext)

        val apiInterface = ApiClient.createService(mContext)
        val getSubscriptionRequest = GetMobileSubModel()
        val call = apiInterface.getMobileSubscription(getSubscriptionRequest)
        // If the service returns no call, nothing is sent and nothing is stored.
        if (call != null) {
            RetroService.enqueueWithApiError(
                mContext, call,
                { result -> saveAdFreeSubscription(result as GetMobileSubscriptionResult, purchase) },
                { }
            )
        }
    }

    /** The intent used when a clicked in-app message names no known screen: the main screen. */
    fun launchAppDefault(): Intent {
        return Intent(applicationContext, MainActivity::class.java)
    }

    fun trackCustomEvent(
        className: String,
        module: String,
        event: String,
        action: String,
        extraContent: String,
    ) {
        // Throws before onCreate has set apiViewModel. extraContent replaces the event's utm
        // content only when it is non-empty.
        if (!this::apiViewModel.isInitialized) {
            throw UninitializedPropertyAccessException("lateinit property apiViewModel has not been initialized")
        }
        val trackingEvent = CustomTrackingEvent(this)
        if (extraContent.isNotEmpty()) {
            trackingEvent.utmContent = extraContent
        }
        trackingEvent.trackEvent(className, module, event, action)
    }

    fun exitToHome(context: Context) {
        // Below another screen, this one just finishes with a slide-back animation. As the task's
        // root, it first starts the main screen in a new task, so finishing does not leave the
        // task empty.
        if (!isTaskRoot) {
            this.overridePendingTransition(R.anim.slide_from_leftt, R.anim.slide_to_rightt)
            finish()
        } else {
            val homeIntent = Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(homeIntent)
            finish()
        }
    }

    fun checkGAdAlready(context: Context?, listener: FreeReadingFragment, status_code: Int) {
        if (context != null) mContext = context
        // Skips when NATIVE_BANNER_SHOW is 0, the user is ad-free or there is no network; context
        // must be non-null, because the network check forces it with !!.
        val nativeAdFlag = SharedPrefUtil.getInstance(context)!!.getGenericLong("NATIVE_BANNER_SHOW")
        val NativeAdId: String
        if (nativeAdFlag == 0L) return
        if (SharedPrefUtil.getInstance(mContext)!!.getGenericBoolean("is_ad_free")) return
        if (!TarotUtils.isNetworkAvailable(context!!)) return

        try {
            var forcedAdUnitId = ""
            // status_code 1 reads the Advertiser_Native_ad_home flag, and any other code reads its
            // _retry variant. When that flag is 0 the stored Admob_Native_ad_home unit is used; a
            // blank unit falls back to the Native_Advance_Tarot resource.
            if (status_code == 1) {
                if (sharedPrefUtil != null && sharedPrefUtil!!.getGenericLong("Advertiser_Native_ad_home") == 0L) {
                    forcedAdUnitId = sharedPrefUtil!!.getString("Admob_Native_ad_home") ?: ""
                }
            } else {
                if (sharedPrefUtil != null && sharedPrefUtil!!.getGenericLong("Advertiser_Native_ad_home_retry") == 0L) {
                    forcedAdUnitId = sharedPrefUtil!!.getString("Admob_Native_ad_home") ?: ""
                }
            }
            NativeAdId = if (forcedAdUnitId.isBlank()) {
                mContext!!.resources.getString(R.string.Native_Advance_Tarot)
            } else {
                forcedAdUnitId
            }

            // Only one home ad is kept, in AppController.nativeAd. While it holds one, no load
            // starts and the fragment is simply told to show it.
            if (AppController.nativeAd == null) {
                val builder = AdLoader.Builder(this@ParentAdActivity, NativeAdId)
                // The loaded ad is cached before showHomeAd runs, so the fragment finds it in
                // AppController; load failures reach an empty listener and show nothing.
                builder.forNativeAd { nativeAd ->
                    AppController.nativeAd = nativeAd
                    listener.showHomeAd()
                }
                builder.withAdListener(object : AdListener() {})
                // Custom mute-this-ad is requested, and the AdChoices icon is placed top right.
                val adOptions = NativeAdOptions.Builder()
                    .setRequestCustomMuteThisAd(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
                builder.withNativeAdOptions(adOptions)
                val adLoader = builder.build()
                adLoader.loadAd(AdRequest.Builder().build())
            } else {
                listener.showHomeAd()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkGAdAlreadyForAstrology(context: Context?, listener: AstrologyFragment, status_code: Int) {
        if (context != null) mContext = context
        val nativeAdFlag =
            SharedPrefUtil.getInstance(context)!!.getGenericLong("NATIVE_BANNER_SHOW")
        // Same gates as the home slot, including the forced non-null context.
        if (nativeAdFlag == 0L) return
        if (SharedPrefUtil.getInstance(mContext)!!.getGenericBoolean("is_ad_free")) return
        if (!TarotUtils.isNetworkAvailable(context!!)) return

        try {
            var NativeAdId = ""
            // Same unit choice as the home slot, using the Advertiser_Native_ad_astrology flags
            // and the Admob_Native_ad_astrology unit.
            if (status_code == 1) {
                if (sharedPrefUtil != null && sharedPrefUtil!!.getGenericLong("Advertiser_Native_ad_astrology") == 0L) {
                    NativeAdId =
                        sharedPrefUtil!!.getString("Admob_Native_ad_astrology") ?: ""
                }
            } else {
                if (sharedPrefUtil != null && sharedPrefUtil!!.getGenericLong("Advertiser_Native_ad_astrology_retry") == 0L) {
                    NativeAdId =
                        sharedPrefUtil!!.getString("Admob_Native_ad_astrology") ?: ""
                }
            }
            if (NativeAdId.isBlank()) {
                NativeAdId = mContext!!.resources.getString(R.string.Native_Advance_Tarot)
            }

            // This ad is cached in AppController.nativeAdBackup, apart from the home ad, so the
            // two fragments never share one; while it is filled, no new load starts.
            if (AppController.nativeAdBackup == null) {
                val builder = AdLoader.Builder(this@ParentAdActivity, NativeAdId)
                builder.forNativeAd { nativeAd ->
                    AppController.nativeAdBackup = nativeAd
                    listener.showNativeAdIfLoaded()
                }
                builder.withAdListener(object : AdListener() {})
                val adOptions = NativeAdOptions.Builder()
                    .setRequestCustomMuteThisAd(true)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
                builder.withNativeAdOptions(adOptions)
                val adLoader = builder.build()
                val advanceRequest = AdRequest.Builder().build()
                adLoader.loadAd(advanceRequest)

            } else {
                listener.showNativeAdIfLoaded()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun externalLoginApiCall(
        getExternalUserLogin: GetExternalUserLogin,
        context: AppCompatActivity,
        provider: String,
        firstName: String,
        email: String,
        accessToken: String,
        userId: String,
        orderID: String,
        requestType: Int,
        requestSource: Int,
        flag: String,
        phoneNumber: String,
        passKeySignUp: JsonObject?,
        passKeySignIn: JsonObject?,
    ) {
        // Builds the login request from the provider's credentials, the tracking data and device
        // details, and sends it through apiViewModel.verifyLoginOtpResponse, whose observers
        // receive the result. A failure while assembling the tracking data clears the progress and
        // returns before anything is sent.
        val firebaseToken = SharedPrefUtil.getInstance(context)!!.getString("firebase_token")
        var localeParams = ""
        val fcmToken = firebaseToken ?: ""
        val request: ExternalLoginRequest
        try {
            val utmSource: String?
            val pixel: String?
            val utmCampaign: String?
            val referrerPixel: String?
            val utmTerm: String?
            val utmContent: String?
            if (sharedPrefUtil != null) {
                utmSource = referInfoAndTracking.getUtmSource()
                referrerPixel = referInfoAndTracking.getUtmMedium()
                pixel = referInfoAndTracking.getUtmMedium()
                utmContent = referInfoAndTracking.getUtmContent()
                utmCampaign = referInfoAndTracking.getUtmCampaign()
                utmTerm = referInfoAndTracking.getUtmTerm()
            } else {
                utmSource = "tldflt_an_cmp"
                pixel = "TLD5858_TLD5723_RUNT"
                referrerPixel = "TLD5858_TLD5723_RUNT"
                utmCampaign = "tldflt_an_cmp"
                utmTerm = ""
                utmContent = ""
            }
            this.loginProvider = provider
            val ipAddress = SharedPrefUtil.getInstance(context)!!.getIP(context)
            val countryCode = SharedPrefUtil.getCountryCode(context)
            request = ExternalLoginRequest(
                "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", provider, firstName, email, "", accessToken,
                userId, orderID, requestType, requestSource, utmSource, pixel, utmCampaign, referrerPixel,
                ipAddress, countryCode, "", utmTerm, utmContent, "", fcmToken, flag, phoneNumber
            )
            val referrerQuery = referInfoAndTracking.getQueryParam()
            // Records whether the referrer query was blank at login time, before that query
            // becomes part of urlQuery.
            referInfoAndTracking.setBlankReceivedAtLogin(referrerQuery.isBlank())
            urlQuery = "?" + referrerQuery
            val isLocaleChanged = sharedPrefUtil.getGenericBoolean("is_locale_changed")
            try {
                // If reading the locale fails, localeParams stays empty, so the query ends in "&"
                // with nothing after it, as in "?a=1&".
                localeParams = "locale_code=" + LocaleHelper.getPersistedLocale(context) + "&locale_changed=" + isLocaleChanged
            } catch (e: Exception) {
                e.message
            }
            try {
                val query = urlQuery
                if (query != null && query.endsWith("&")) {
                    urlQuery = urlQuery + localeParams
                } else {
                    urlQuery = urlQuery + "&" + localeParams
                }
            } catch (e: Exception) {
                e.message
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TarotUtils.dismissProgress()
            return
        }
        try {
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val deviceLoginOtp = DeviceLoginOtp(2, androidId, 1, Build.BRAND, Build.MANUFACTURER)
            // Login types: "Google" in any case gives 1, exactly "TRUECALLER" gives 4, exactly
            // "PASSKEY" gives 6, and anything else gives 5. So "GOOGLE" gives 1, but "Truecaller"
            // gives 5.
            val loginType = if (provider.equals("Google", true)) 1
            else if (provider == "TRUECALLER") 4
            else if (provider == "PASSKEY") 6
            else 5
            var dialCode = SharedPrefUtil.getInstance(this)!!.getCountryDialCode(this)
            // A stored dial code without "+" gets one, so "91" becomes "+91"; a null code stays
            // null.
            if (dialCode != null && !dialCode.contains("+")) {
                dialCode = "+" + SharedPrefUtil.getInstance(this)!!.getCountryDialCode(this)
            }
            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            val fcmDeviceToken = AppPref.getString(this, "fcm_token")
            val osVersion = Build.VERSION.RELEASE
            val savedIp = SharedPrefUtil.getInstance(this)!!.getString("IP")
            val savedCountryCode = SharedPrefUtil.getCountryCode(this)
            // The request carries the device id, FCM token, OS version and the urlQuery built
            // above, plus the email, phone, dial code, login type, provider user id and access
            // token from this call.
            val verifyRequest = VerifyLoginOtpRequest(
                "", 0, 1, deviceId, deviceLoginOtp, fcmDeviceToken, 4, "13.42", osVersion, urlQuery,
                null, null, null, email, phoneNumber, "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET", 0, dialCode, 0, 0, null,
                loginType, userId, accessToken, savedIp, savedCountryCode, null, null
            )
            // Passkey JSON is attached only when given, so one request can carry sign-up data,
            // sign-in data, both or neither.
            if (passKeySignUp != null) {
                verifyRequest.passKeySignUp = passKeySignUp
            }
            if (passKeySignIn != null) {
                verifyRequest.passKeySignIn = passKeySignIn
            }
            apiViewModel.verifyLoginOtpResponse(verifyRequest)
            lifecycleScope.launch(Dispatchers.Main) {
            }
            Gson().toJson(request)
            logMessageType("externalLoginRequest")
        } catch (e: Exception) {
            e.printStackTrace()
            TarotUtils.dismissProgress()
        }
    }

    fun logTypedMessage(typeMsg: String, valueOfMsg: String) {
        SharedPrefUtil.getInstance(mContext)!!.getGenericLong("Log_Show_Set")
    }

    fun logMessageType(typeMsg: String) {
        SharedPrefUtil.getInstance(mContext)!!.getGenericLong("Log_Show_Set")
    }

    fun populateNativeAd(customeventnativeFL: FrameLayout, context: Context?, ad: NativeAd?) {
        if (context != null) mContext = context
        // A null ad leaves the container untouched. Otherwise a fresh NativeAdView is inflated,
        // its headline, icon and advertiser are bound, and it replaces whatever the container
        // held.
        if (ad != null) {
            logTypedMessage("GAD Native Load >", "")
            val adView: NativeAdView = layoutInflater.inflate(R.layout.layout_native_ad_design_astro_reading, null) as NativeAdView
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            (adView.headlineView as TextView).text = ad.headline
            val ivAdBar: ImageView = adView.findViewById(R.id.ad_app_icon)
            val txtAd: TextView = adView.findViewById(R.id.txtAd)
            // With an icon, the image view shows it and the fallback text is hidden; without one,
            // the text shows instead. Glide loads the icon's drawable with no disk cache and shows
            // a placeholder until it is done.
            if (ad.icon != null) {
                adView.iconView = ivAdBar
                ivAdBar.visibility = View.VISIBLE
                txtAd.visibility = View.GONE
                Glide.with(applicationContext).`as`(Drawable::class.java).load(ad.icon?.drawable)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .apply(RequestOptions.centerCropTransform())
                    .placeholder(R.drawable.add_icon_new)
                    .into(ivAdBar)
            } else {
                ivAdBar.visibility = View.GONE
                txtAd.visibility = View.VISIBLE
            }
            adView.findViewById<TextView>(R.id.ad_advertiser).text = ad.advertiser
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
            // setNativeAd comes after the asset views are assigned, since the ad view registers
            // the views it holds when the ad is set.
            adView.setNativeAd(ad)
            customeventnativeFL.removeAllViews()
            customeventnativeFL.addView(adView)
        }
    }

    fun setValidationError(textView: TextView, stringResId: Int, scrollView: ScrollView?) {
        // Shows the message, marks the field with the error background and focuses it.
        Toast.makeText(mContext, stringResId, Toast.LENGTH_LONG).show()
        textView.setBackgroundResource(R.drawable.bg_form_err)
        textView.setFocusable(true)
        textView.setFocusableInTouchMode(true)
        textView.requestFocus()
        // The scroll is dispatched to the main thread, so it runs after the current work. It
        // targets textView.top, which is measured from the view's own parent, so it lines up only
        // when that parent is the ScrollView's content.
        scrollView?.let {
            CoroutineScope(Dispatchers.Main).launch {
                it.smoothScrollTo(0, textView.top)
            }
        }
    }


    fun initPaymentGateways() {
        val loginViewModel: LoginViewModel by viewModels()
        GetAllPlansReport(this,  loginViewModel)
        try {
            // "PG" is a JSON object mapping country code to gateway code, with "Def" as the
            // fallback; for {"IN": 3, "Def": 7} a country "US" yields 7. An empty or missing value
            // gives gateway 7. Invalid JSON, or a missing country with no "Def", throws
            // JSONException before the assignment, so AppController.paymentGateway stays unset.
            var payGateway = sharedPrefUtil?.getString("PG")
            if (payGateway != null && !payGateway.equals("", true)) {
                val tempMap = JSONObject(payGateway)
                val country = SharedPrefUtil.getCountryCode(mContext)
                val pgCode: Int
                pgCode = if (tempMap.has(country)) {
                    tempMap.getInt(country)
                } else {
                    tempMap.getInt("Def")
                }
                AppController.paymentGateway = PaymentGateWay(pgCode)
            } else {
                AppController.paymentGateway = PaymentGateWay(7)
            }
            // "PG_Chat" is parsed by the same country-then-"Def" rule, after the main gateway is
            // already set.
            payGateway = sharedPrefUtil?.getString("PG_Chat")
            if (payGateway != null && !payGateway.equals("", true)) {
                val tempMap = JSONObject(payGateway)
                val country = SharedPrefUtil.getCountryCode(mContext)
                val pgCode: Int
                pgCode = if (tempMap.has(country)) {
                    tempMap.getInt(country)
                } else {
                    tempMap.getInt("Def")
                }
                PaymentGateWay(pgCode)
            } else {
                PaymentGateWay(7)
            }
            TarotUtils.validateInputs(
                "PAYMENT GATEWAYS",
                sharedPrefUtil!!.getString("PG") + " PREF"
            )
            sharedPrefUtil!!.getString("PG_Chat")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }


    fun razorPayCreateIntentApi(
        paymentGatewayResponse: RazorPayGatewayResponse,
        activity: ParentAdActivity,
        referenceId: Int,
        source: String,
        pixel: String,
        plan: String?,
        et_email: EditText,
        amount: Double,
        duration: Int,
        isTest: Int,
        screenName: String?,
    ) {
        // Fills a payment-intent request for a chat purchase and hands it to collectRazorPayIntent
        // inside lifecycleScope, so the collection stops when the activity is destroyed. amount
        // becomes the plan value, duration the plan id, isTest the transcode and referenceId the
        // transaction id.
        val newScreenName = screenName ?: ""
        if (sharedPrefUtil != null) {
            sharedPrefUtil.getIP(activity)
        }
        var currencyId: Int? = null
        TarotUtils.validateInputs("" + TAG, "razorPayCreateIntentApi")
        // The currency is INR whenever sharedPrefUtil is set; otherwise no currency is sent.
        if (sharedPrefUtil != null) {
            currencyId = CurrencyId.INR.CurrencyId()
        }
        val razorPayCreateIntentRequest = CreatePayIntentForReport()
        // The user id comes from the login preferences and is 0 when absent.
        razorPayCreateIntentRequest.setUserid(
            getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
                .getInt("user_id", 0)
        )
        razorPayCreateIntentRequest.setPlatform(PaymentType.RazorPay.`val`)
        razorPayCreateIntentRequest.setIPAddress(
            if (sharedPrefUtil != null) sharedPrefUtil.getIP(
                activity
            ) else null
        )
        razorPayCreateIntentRequest.setIsLiveMode(true)
        razorPayCreateIntentRequest.setIsTestUser(false)
        razorPayCreateIntentRequest.clearBrowserName()
        razorPayCreateIntentRequest.clearOthers()
        razorPayCreateIntentRequest.setActiontype(OperationType.Chat.opType)
        razorPayCreateIntentRequest.setSource(source)
        razorPayCreateIntentRequest.setCampaign(plan)
        razorPayCreateIntentRequest.setPxl(pixel)
        razorPayCreateIntentRequest.setMedium("")
        // The offer parameters are built for the screen name, or for "" when none was given.
        razorPayCreateIntentRequest.setAllparams(offerParamUtils.buildOfferParams(newScreenName))

        // The email is added only when SharedPrefUtil has one stored.
        if (sharedPrefUtil != null) {
            if (SharedPrefUtil.getUserEmail(activity) != null) {
                razorPayCreateIntentRequest.setEmail(
                    SharedPrefUtil.getUserEmail(activity)
                )
            }
        }
        razorPayCreateIntentRequest.setName(AppPref.getString(activity, "USER_NAME_PREF"))
        razorPayCreateIntentRequest.setCountryCode(SharedPrefUtil.getCountryCode(activity))
        razorPayCreateIntentRequest.setPlanValue(amount)
        razorPayCreateIntentRequest.setPlanId(duration)
        if (currencyId != null) {
            razorPayCreateIntentRequest.setCurrencyId(currencyId)
        }
        razorPayCreateIntentRequest.setTranscode(isTest)
        razorPayCreateIntentRequest.setTransactionId(referenceId)
        razorPayCreateIntentRequest.setApiVersionToDefault()
        razorPayCreateIntentRequest.setScreenName(newScreenName)

        lifecycleScope?.launch {
            collectRazorPayIntent(
                this@ParentAdActivity, razorPayCreateIntentRequest,
                paymentGatewayResponse, activity
            )
        }
    }

    fun getSubscriptionPrice(getInAppProductPrice: GetInAppProductPrice) {
        // Each call builds a new client and replaces billingClient. Pending purchases must be
        // enabled before build(), or the library throws.
        val builder = BillingClient.newBuilder(this)
        builder.enablePendingPurchases()
        builder.setListener(purchasesListener)
        billingClient = builder.build()
        // Once connected, the listener asks for the subscription prices and stores them.
        billingClient!!.startConnection(SubscriptionPriceListener(this, getInAppProductPrice))
    }


    fun acknowledgePurchase(purchase: Purchase) {
        // Play refunds a purchase that stays unacknowledged for three days, so each unacknowledged
        // purchase is acknowledged here. Already acknowledged ones are skipped, and the result
        // goes to the empty acknowledgeListener.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeListener)
        }
    }

    fun runOnWorkerThread() {
        // Execute task on Worker Thread
        val executor: Executor = Executors.newSingleThreadExecutor()
        val mainHandler = Handler(mainLooper)
        executor.execute {
            mainHandler.post { }
        }
    }

    fun showPendingStatusDialog(
        activity: ParentAdActivity?,
        referenceId: String,
        strGetwayKay: String,
        strSecrtKey: String,
        payGatewayResponse: RazorPayGatewayResponse,
    ) {
        // Shows a non-cancellable dialog while ConfirmRazorPayOderId confirms the order with the
        // given gateway keys, with a ten-minute countdown beside it. activity must be non-null,
        // and payGatewayResponse must itself be a ParentAdActivity, since it is cast to one.
        var timer: CountDownTimer? = null
        val adDialog: Dialog = Dialog(activity!!)
        adDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = adDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
        }

        adDialog.setContentView(R.layout.dialog_fetching_payment_info)
        adDialog.setCancelable(false)
        adDialog.setCanceledOnTouchOutside(false)
        adDialog.setCancelable(false)
        timerView = adDialog.findViewById(R.id.tvTimer)
        messageView = adDialog.findViewById(R.id.tvMessage)
        warningView = adDialog.findViewById(R.id.tvWarning)
        loaderView = adDialog.findViewById(R.id.ivLoader)
        successView = adDialog.findViewById(R.id.ivSuccess)
        // The confirmation gets this activity as its parent and the response object as its
        // callback, then runs with no arguments.
        val confirmation: ConfirmRazorPayOderId = ConfirmRazorPayOderId()
        confirmation.orderId = referenceId
        confirmation.credentials = strGetwayKay
        confirmation.keySecret = strSecrtKey

        confirmation.parentActivity = this
        confirmation.gatewayCallback = payGatewayResponse as ParentAdActivity
        confirmation.execute(*arrayOfNulls<String>(0))
        // 600,000 ms in one-second ticks, printed as minutes and seconds; 125,000 ms left shows
        // "02:05". At zero the dialog dismisses itself.
        timer = object : CountDownTimer(600000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timerView?.text = String.format(
                    "%02d:%02d",
                    millisUntilFinished / 60000,
                    millisUntilFinished / 1000 % 60
                )
            }

            override fun onFinish() {
                adDialog.dismiss()
            }
        }.start()
        pendingDialog = adDialog
        // The timer starts even when the screen is finishing and the dialog is never shown;
        // dismissing a shown dialog cancels it.
        if (!isFinishing) pendingDialog?.show()
        pendingDialog?.setOnDismissListener { timer?.cancel() }
    }


    fun showToast(msg: String?) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }

    fun updateMobileSubscriptionApiCall(newProduct: Purchase?) {
        if (mContext == null) mContext =this
        // Reports a Play subscription to the server. Constant.isSubscriptionUpdating allows one
        // report at a time: it is set just before the call is queued and cleared on both success
        // and error. A null purchase or a report already in flight does nothing.
        if (newProduct != null && !Constant.isSubscriptionUpdating) {
            // Only the first SKU of the purchase is used.
            val productId = newProduct.skus[0]
            sharedPrefUtil = SharedPrefUtil(mContext)
            // Settings stored as JSON in the tarot_login preferences replace the list, which the
            // premium tiers below index.
            if (mContext.getSharedPreferences("tarot_login", MODE_PRIVATE).getString("SUBSCRIPTION_SETTING_DATA" , null) != null) {
                val oldData = mContext.getSharedPreferences("tarot_login", MODE_PRIVATE)
                    .getString("SUBSCRIPTION_SETTING_DATA" , null)
                subscriptionSettings!!.clear()
                val type = object : TypeToken<ArrayList<SubscriptionSettingModel>>() {}.type
                subscriptionSettings = Gson().fromJson(oldData, type)
            }
            val request: String
            var millis: Long
            val price: String
            // Products are matched by substring, and the first match wins. Lengths: one year is
            // 31,536,000,000 ms (365 days); three months and the fallback are 7,776,000,000 ms (90
            // days); one month, the premium tiers and astro unlimited are 2,592,000,000 ms (30
            // days); weekly is 604,800,000 ms (7 days).
            if (productId.contains("ad_free_1_year_02062024")) {
                sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", newProduct.skus[0])
                price = "PRICE_AD_FREE_ONE_YEAR"
                millis = 31536000000L
                request = "re_call_AD_Year_Order"
            } else {
                millis = 7776000000L
                if (productId.contains("ad_free_3_month_02062024")) {
                    sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", newProduct.skus[0])
                    price = "PRICE_AD_FREE_THREE_MONTH"
                    request = "re_call_Three_Month_Order"
                } else if (productId.contains("ad_free_1_month_02062924")) {
                    sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", newProduct.skus[0])
                    price = "PRICE_AD_FREE_ONE_MONTH"
                    request = "re_call_One_Month_Order"
                    millis = 2592000000L
                } else if (productId.contains("weekly_ad_free")) {
                    sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", newProduct.skus[0])
                    price = "PRICE_AD_FREE_WEEKLY"
                    millis = 604800000L
                    request = "re_call_One_Week_Order"
                } else if (productId.contains("silver.premium")) {
                    sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", newProduct.skus[0])
                    this.planIndex = 1
                    this.offerValue = subscriptionSettings!![this.planIndex - 1].chatSession
                    this.offerCount = subscriptionSettings!![this.planIndex - 1].freeQuestions
                    price = "PRICE_AD_FREE_SILVER_PLAN"
                    request = "re_call_Silver_Plan"
                    millis = 2592000000L
                } else if (productId.contains("gold.premium")) {
                    sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", newProduct.skus[0])
                    this.planIndex = 2
                    this.offerValue = subscriptionSettings!![this.planIndex - 1].chatSession
                    this.offerCount = subscriptionSettings!![this.planIndex - 1].freeQuestions
                    price = "PRICE_AD_FREE_GOLD_PLAN"
                    request = "re_call_Gold_Plan"
                    millis = 2592000000L
                } else if (productId.contains("diamond.premium")) {
                    sharedPrefUtil!!.saveGenericString("ADS_FREE_SKU", newProduct.skus[0])
                    this.planIndex = 3
                    this.offerValue = subscriptionSettings!![this.planIndex - 1].chatSession
                    this.offerCount = subscriptionSettings!![this.planIndex - 1].freeQuestions
                    price = "PRICE_AD_FREE_DIAMOND_PLAN"
                    request = "re_call_Diamond_Order"
                    millis = 2592000000L
                } else if (!productId.contains("astro_unlimited_monthly")) {
                    price = "PRICE_AD_FREE_THREE_MONTH"
                    request = "re_call_AD_three_month_Order"
                } else {
                    this.planIndex = 0
                    this.offerValue = 0
                    this.offerCount = 0
                    price = "PRICE_ASTRO_UNLIMITED_WEEKLY"
                    request = "re_call_Astro_Unlimited"
                    millis = 2592000000L
                }
            }
            // The price is read from the preference named by price and must exist, because it is
            // forced with !!. A comma decimal is turned into a dot, so "4,99" parses as 4.99.
            val priceValue = sharedPrefUtil!!.getString(price)
            // Expiry is purchase time plus the plan length: a weekly purchase at time T expires at
            // T + 604,800,000.
            val expiryTimeMillis = newProduct.purchaseTime + millis
            val apiInterface = ApiClient.createService(mContext)
            val userId = AppPref.getIntPref(mContext, "user_id")
            val orderId = newProduct.orderId
            val countryCode = SharedPrefUtil.getCountryCode(mContext)
            val ipAddress = SharedPrefUtil.getInstance(mContext)!!.getIP(mContext)
            val deviceId = this.getAndroidDeviceID!!
            val usdPrice = sharedPrefUtil!!.getString("CURRENCY_CODE")
            val skuId = newProduct.skus[0]
            val priceValueDouble = priceValue!!.replace(",", ".").toDouble()
            val call = apiInterface.updateMobileSubscription(
                UpdateMobileSubscriptionRequest(
                    "13.42",
                    userId,
                    0,
                    orderId,
                    "processed",
                    countryCode,
                    10,
                    ipAddress,
                    "",
                    deviceId,
                    referInfoAndTracking.getUtmMedium(),
                    referInfoAndTracking.getUtmCampaign(),
                    referInfoAndTracking.getUtmSource(),
                    referInfoAndTracking.getUtmContent(),
                    usdPrice,
                    skuId,
                    request,
                    priceValueDouble,
                    0,
                    "", newProduct.purchaseToken, 0,
                    newProduct.purchaseTime, expiryTimeMillis, 0L, SubscriptionOffers(offerValue, offerCount, planIndex)
                )
            )
            if (call != null && productId != null) {
                Constant.isSubscriptionUpdating = true
                RetroService.enqueueWithApiError(
                    mContext, call,
                    { Constant.isSubscriptionUpdating = false },
                    { Constant.isSubscriptionUpdating = false }
                )
            }
        }
    }

    fun verifyEmailApi(
        email: String?,
        iEmailVerifyCallback: IEmailVerifyCallback,
        isEmailVeified: Boolean,
    ) {
        // Runs the three-argument overload inside lifecycleScope, so it is cancelled along with
        // the activity.
        lifecycleScope?.launch {
            this@ParentAdActivity.verifyEmailApi(email, isEmailVeified, iEmailVerifyCallback)
        }
    }

    fun updateTransactionOrderIdApiReport(
        transactionType: Int,
        orderId: String,
        productSku: String,
        price: Double,
        paymentStatus: String,
        email: String,
        pixel: String,
        utmCam: String,
        source: String,
        utm_content: String,
        screenName: String,
        subStartDate: String?,
        rpOrderId: Int,
        purchaseToken: String,
        renewalOrderId: String,
        purchaseTime: Long,
        ip: String?,
        deviceId: String,
        sharedPrefUtil: SharedPrefUtil,
        callback: UpdateTransectionReport?,
        isTest: Boolean,
    ) {
        // Stores callback for handleAcknowledgeResult, builds the request with the user id from
        // the login preferences (0 when absent) and a fixed "IN" country, and sends it through the
        // two-argument overload in lifecycleScope.
        this.transactionReportCallback = callback
        val userId =
            getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("user_id", 0)

        val request = UpdateTransactionOrderIdRequest(
            transactionType,
            userId,
            "13.42",
            orderId,
            paymentStatus,
            subStartDate,
            10,
            ip,
            email,
            deviceId,
            pixel,
            utmCam,
            source,
            utm_content,
            "IN",
            productSku,
            screenName,
            price,
            rpOrderId,
            renewalOrderId,
            purchaseToken,
            0,
            purchaseTime,
            0L,
            0L
        )
        val gson = Gson()
        val json: String = gson.toJson(request)
        // The request JSON is saved under THANKYOU_UPDATE_TRANS_FAILED before sending, so a copy
        // exists even if the send never completes.
        SharedPrefUtil.getInstance(applicationContext)!!.saveGenericString("THANKYOU_UPDATE_TRANS_FAILED", json)
        lifecycleScope?.launch {
            this@ParentAdActivity.updateTransactionOrderIdApiReport(
                request,
                isTest
            )
        }
    }

    fun saveServerSubscription(getActiveSubscriptionResponse: GetMobileSubscriptionResult) {
        // Stores the astro subscription's renew flag, expiry and hold state; unlike
        // saveAdFreeSubscription, it clears nothing afterwards.
        sharedPrefUtil!!.saveGenericBoolean(
            "ACCOUNT_RENEW",
            getActiveSubscriptionResponse.autoRenewing
        )
        sharedPrefUtil!!.saveGenericLong(
            getActiveSubscriptionResponse.expiryTimeMillis.toLong(),
            "SERVER_WEEKLY_ASTRO_EXPIRY_TIME"
        )
        sharedPrefUtil!!.saveGenericBoolean(
            "ASTRO_WEEKLY_HOLD",
            getActiveSubscriptionResponse.isOnHold
        )
        try {
            // WEEKLY_TIME gets the end of today, computed the same way as AD_START_TIME.
            val cal: Calendar = Calendar.getInstance()
            val date: Date = cal.time
            val cal2: Calendar = Calendar.getInstance()
            cal2[Calendar.HOUR_OF_DAY] = 23
            cal2[Calendar.MINUTE] = 59
            cal2[Calendar.SECOND] = 59
            val date2: Date = cal2.time
            val diff = Math.abs(date.time - date2.time)
            val startNewTime = System.currentTimeMillis()
            val serverTimeToAdd: Long = Math.abs(diff + startNewTime)
            sharedPrefUtil?.saveGenericString("WEEKLY_TIME", "" + serverTimeToAdd)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Hides the keyboard for the focused view before the default back handling runs.
        val focusedView = currentFocus
        if (focusedView != null) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
        super.onBackPressed()
    }

    // Post-purchase helpers of the thank-you screens (AdfreeThankYouActivity, ThankYouScreen).

    /**
     * Logs a completed purchase under [eventName] with its value: [price] in [currency] for plan
     * [sku], paid through [gateway] ("Sub" for Play subscriptions).
     */
    fun logForAllPlanWithValue(price: Double, currency: String?, gateway: String?, sku: String?, eventName: String) {
        val bundle = Bundle()
        // Firebase's standard value and currency parameters carry the amount; the gateway goes in
        // a custom "gateway" parameter.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, price)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, sku)
        bundle.putString("gateway", gateway)
        FirebaseCustomEvent(this).analytics.logEvent(eventName, bundle)
    }

    /** Logs the same purchase once more under the plan's own id as the event name. */
    fun logForPlanWithValue(sku: String?, price: Double, currency: String?, gateway: String?) {
        // Firebase only accepts event names of up to 40 letters, digits and underscores that start
        // with a letter, so a plan id outside that shape is not recorded under its own name.
        if (sku.isNullOrBlank()) return
        logForAllPlanWithValue(price, currency, gateway, sku, sku)
    }

    /** Leaves the thank-you screen for the main screen, dropping the purchase screens above it. */
    fun moveFirstOnStack() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP finishes the screens above an existing main screen; if none exists, a new main
        // screen is created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /** Asks for the push token after a purchase; FirebaseTopicCompleteListener receives it. */
    fun subscribeFirebaseTokenThankYou() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FirebaseTopicCompleteListener())
    }
}
