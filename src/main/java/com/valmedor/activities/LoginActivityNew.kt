/*
 * Signs a user in by phone number. The picked dial code and the typed number are checked with
 * libphonenumber, and past a captcha gate a LoginViaOtpRequest goes to ApiViewModel, whose three
 * LiveData results are handed to LoginResponseObserver instances keyed 0 to 2. Once the code has
 * been sent, openOtpVerify carries the number and dial code on to OtpVerifyActivity. The email and
 * Google results reach handleFirebaseUser, which like checkNotificationPermission2 ends in
 * finishWithResult, which posts LoginNavigationRunnable to the main looper. Fields such as
 * countryCode, the captcha flags and contactMobile are shared between the click handlers and the
 * callback classes, so onCreate must have run before any of them.
 */
package com.valmedor.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.google.android.gms.safetynet.SafetyNet
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.hbb20.CountryCodePicker
import com.valmedor.AppController
import com.valmedor.activities.newdesign.NotificationPermissionActivity
import com.valmedor.activities.newdesign.NotificationSettingsActivity
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.ActivityLoginNewBinding
import com.valmedor.di.BackendHostInterceptor
import com.valmedor.di.EventTracking
import com.valmedor.model.request.GetTokenRequest
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.models.LoginOptionItem
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showStatusError
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

/** The country picker and the label showing its code, looked up by id. */
val ActivityLoginNewBinding.countryCodePicker: CountryCodePicker?
    get() = root.findViewById(R.id.country_code)
/**
 * Both lookups return null when the inflated layout lacks the id, which is why every caller uses
 * safe calls.
 */
val ActivityLoginNewBinding.countryCodeView: TextView?
    get() = root.findViewById(R.id.txtCountryNumber)

/**
 * Phone number login: asks the server for an OTP and opens OtpVerifyActivity, or offers the other
 * sign-in options (Google, email). After a completed login it routes to the screen chosen by
 * ENUMVALUE (LoginNavigationRunnable). Its callbacks live in LoginCallbackHandler,
 * LoginResponseObserver, LoginFailureListener, FirebaseSignInListener, TaskCompleteHandler (1) and
 * ActivityResultHandler2 (2).
 */
@AndroidEntryPoint
class LoginActivityNew : Hilt_LoginActivityNew(), View.OnClickListener {
    @Inject
    lateinit var eventTracking: EventTracking
    lateinit var binding: ActivityLoginNewBinding
    lateinit var firebaseAuth: FirebaseAuth
    // Points at the same instance as firebaseAuth once onCreate has run; null before that.
    var firebaseAuth2: FirebaseAuth? = null
    // Created in onCreate and stopped in onDestroy.
    var requestQueue: RequestQueue? = null
    val loginViewModel by viewModels<LoginViewModel>()
    private lateinit var apiViewModel: ApiViewModel
    var activityContext: Context? = null

    var loginOptions: ArrayList<LoginOptionItem>? = null
    var countryCode: String? = null
    var selectedCountryCode: String? = null
    // Taken from the OTPFAILCOUNT extra; at 3 or more the captcha row is shown when the screen
    // opens.
    var otpFailCount = 0
    // requestOtp refuses to send only when this is true and isCaptchaVerified is false.
    var isCaptchaRequired = false
    var isCaptchaVerified = false

    var enumValue = 0
    var astroId = 0
    private var orderIdExtra = ""
    /** The "order_id" extra (the companion's orderId is the log tag). */
    var orderId: String
        get() = orderIdExtra
        set(value) {
            orderIdExtra = value
        }
    var transactionId = 0
    var transCode = 0
    var notificationAction = 0
    var comingFromChat = false
    val comeFrom = "Login"
    val isUpdateCurrentChatOffer = true

    // Cleared by handleFirebaseUser and by the Google result in onActivityResult.
    var socialLoginInProgress = false
    // True from onStop until the next onStart.
    var wasStopped = false
    // Set by finishWithResult just before the navigation runnable is posted.
    var isNavigationPending = false
    var showAfterSignUpForm = false
    var loginType = 0
    var loginMethod: String? = null
    var paymentLauncher: String? = null
    var trackingQuery: String? = null
    // Stays empty until requestOtp has passed every check; openOtpVerify forwards it.
    private var contactMobile: String = ""

    // Read from the system on every access and may be null, so the request builders supply a
    // fallback.
    val androidId: String?
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first: the binding extensions and every findViewById below go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_new)
        activityContext = this
        // These three are inherited fields; defaultDialCode, requestOtp and the callbacks use
        // them, so they are set before anything else.
        dialog = LoadingDialog(this)
        sharedPrefUtil = SharedPrefUtil(this)
        cleverTapTrackingEvent = CleverTapTrackingEvent(this)
        showAfterSignUpForm = sharedPrefUtil.getGenericBoolean("show_after_sign_up_form")
        firebaseAuth = FirebaseAuth.getInstance()
        firebaseAuth2 = firebaseAuth
        // The captcha's verification request goes out through the app's placeholder-host redirect, as its API calls do.
        requestQueue = Volley.newRequestQueue(this, object : HurlStack() {
            override fun createConnection(url: URL) = BackendHostInterceptor.openConnection(url) as HttpURLConnection
        })
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        // Set before the observers and the token request below touch the view model.
        apiViewModel.context = this

        // Each extra is read only when present; otherwise the field keeps its default.
        intent?.let {
            enumValue = it.getIntExtra("ENUMVALUE", 0)
            astroId = it.getIntExtra("astro_id", 0)
            // A missing extra becomes empty, which makes addPsychicExtras leave order_id out.
            orderId = it.getStringExtra("order_id") ?: ""
            transactionId = it.getIntExtra("TRANSACTION_ID", 0)
            transCode = it.getIntExtra("TRANS_CODE", 0)
            notificationAction = it.getIntExtra("NOTIFICATION_ACTION", 0)
            comingFromChat = it.getBooleanExtra("isComingFromChat", false)
            otpFailCount = it.getIntExtra("OTPFAILCOUNT", 0)
            selectedCountryCode = it.getStringExtra("CountryCode")
        }

        val picker = binding.countryCodePicker
        // The picker starts on the user's country, which the start stores as COUNTRY_CODE.
        picker?.setCountryForNameCode(sharedPrefUtil.getGenericString("COUNTRY_CODE"))
        // For example, a picker set to India yields "+91"; with no picker in the layout the value
        // comes from defaultDialCode instead.
        countryCode = picker?.selectedCountryCodeWithPlus ?: defaultDialCode()
        // An incoming CountryCode extra wins here, while countryCode still follows the picker, so
        // the two can differ.
        if (selectedCountryCode == null) selectedCountryCode = countryCode
        binding.countryCodeView?.text = countryCode
        picker?.setOnCountryChangeListener(LoginCallbackHandler(this))
        // The captcha is asked for from the third failed OTP attempt on.
        updateCaptchaState(otpFailCount >= 3)
        // Must follow the assignment of countryCode, whose dial code decides the allowed length.
        applyPhoneLengthFilter()

        // The ids 1 and 2 mark the Google and email options; showLoginOptions dereferences this
        // list with !!, so it is filled before that call.
        loginOptions = arrayListOf(
            LoginOptionItem(1, getString(R.string.login_option_google)),
            LoginOptionItem(2, getString(R.string.login_option_email))
        )
        showLoginOptions()

        // A view missing from the layout simply gets no listener.
        binding.root.findViewById<View>(R.id.tv_get_otp)?.setOnClickListener(this)
        binding.root.findViewById<View>(R.id.tv_guest_login)?.setOnClickListener(this)
        binding.root.findViewById<View>(R.id.tv_back_to_login)?.setOnClickListener(this)
        binding.root.findViewById<View>(R.id.llRecaptcha)?.setOnClickListener(this)

        // The second argument picks the result handled: 0 the token fetch, 1 OTP verification, 2
        // the login-via-OTP call. With the activity as owner, results arrive only while it is
        // started.
        apiViewModel.tokenFetchResult.observe(this, LoginResponseObserver(this, 0))
        apiViewModel.verifyOtpResult.observe(this, LoginResponseObserver(this, 1))
        apiViewModel.loginViaOtpResult.observe(this, LoginResponseObserver(this, 2))
        // The OTP auth token lets OtpVerifyActivity use the V2 resend call.
        if (isNetworkAvailable(this)) {
            // Skipped when offline, and not retried anywhere in this class.
            apiViewModel.getTokenResponse(
                GetTokenRequest(androidId ?: "", sharedPrefUtil.getGenericString("IP") ?: "", "13.42", 1)
            )
        }
    }

    /** One row per login option in ll_login_options; a tap goes to LoginCallbackHandler. */
    private fun showLoginOptions() {
        // With no container in the layout, no rows are built.
        val container = binding.root.findViewById<LinearLayout>(R.id.ll_login_options) ?: return
        // Clearing first keeps a second call from duplicating rows.
        container.removeAllViews()
        val handler = LoginCallbackHandler(this)
        loginOptions!!.forEachIndexed { position, item ->
            val row = TextView(this)
            row.text = item.optionLabel
            row.setPadding(24, 24, 24, 24)
            // The handler receives the list position (0 Google, 1 email), not the item's id.
            row.setOnClickListener { v -> handler.onPaymentItemClick(position, v) }
            container.addView(row)
        }
    }

    // Example: a stored region "us" is upper-cased to "US", gives 1 and returns "+1". An unknown
    // region gives 0 and a thrown error is caught as 0; both fall back to "+91".
    private fun defaultDialCode(): String {
        val region = sharedPrefUtil.getGenericString("COUNTRY_CODE")
        val code = try {
            PhoneNumberUtil.getInstance().getCountryCodeForRegion(region?.uppercase())
        } catch (e: Exception) {
            0
        }
        return if (code > 0) "+$code" else "+91"
    }

    /** Shows (unchecked) or hides the captcha step. */
    fun updateCaptchaState(required: Boolean) {
        isCaptchaRequired = required
        // Any change of state drops an earlier pass, so a newly required captcha needs a fresh
        // check.
        isCaptchaVerified = false
        binding.root.findViewById<View>(R.id.llRecaptcha)?.visibility = if (required) View.VISIBLE else View.GONE
        binding.root.findViewById<ImageView>(R.id.reCaptchaImage)?.setImageResource(android.R.drawable.checkbox_off_background)
    }

    /** The captcha is required again and not yet passed. */
    fun enableCaptcha() {
        updateCaptchaState(true)
    }

    fun showCaptchaVerified() {
        // Also hides the captcha error that requestOtp may have shown.
        isCaptchaVerified = true
        binding.root.findViewById<ImageView>(R.id.reCaptchaImage)?.setImageResource(android.R.drawable.checkbox_on_background)
        binding.root.findViewById<TextView>(R.id.tv_validation_error_login)?.visibility = View.GONE
    }

    /** Limits the phone field to the length of a mobile number of the picked country. */
    fun applyPhoneLengthFilter() {
        // Example: "+44" becomes 44, region "GB", whose example mobile has 10 national digits, so
        // the field takes at most 10 characters. A non-numeric or null code throws in toInt, and
        // an unknown dial code has no example number; both give 15.
        val phoneUtil = PhoneNumberUtil.getInstance()
        val length = try {
            val dial = (countryCode ?: "").removePrefix("+").toInt()
            val region = phoneUtil.getRegionCodeForCountryCode(dial)
            phoneUtil.getExampleNumberForType(region, PhoneNumberUtil.PhoneNumberType.MOBILE)
                ?.nationalNumber?.toString()?.length ?: 15
        } catch (e: Exception) {
            15
        }
        // Replaces every filter the field had, not just an earlier length filter.
        binding.root.findViewById<EditText>(R.id.et_mobile_no)?.filters =
            arrayOf(InputFilter.LengthFilter(length))
    }

    /** Puts the extras of the expert or order this login was started for on [intent]. */
    fun addPsychicExtras(intent: Intent) {
        // Zero and empty defaults are left off so the receiver keeps its own defaults;
        // isComingFromChat is always put.
        if (astroId != 0) intent.putExtra("astro_id", astroId)
        if (orderId.isNotEmpty()) intent.putExtra("order_id", orderId)
        if (notificationAction != 0) intent.putExtra("NOTIFICATION_ACTION", notificationAction)
        intent.putExtra("isComingFromChat", comingFromChat)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_get_otp -> requestOtp()
            // The user's reCAPTCHA check; its token is verified by CallbackDispatcher (mode 2).
            R.id.llRecaptcha -> SafetyNet.getClient(this).verifyWithRecaptcha(RECAPTCHA_SITE_KEY)
                .addOnSuccessListener(this) { CallbackDispatcher(this, 2)(it) }
            // Both go to MainActivity and finish, so back does not return to login.
            R.id.tv_guest_login, R.id.tv_back_to_login -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    // Does nothing when the layout has no error view.
    private fun showValidationError(message: String) {
        val errorView = binding.root.findViewById<TextView>(R.id.tv_validation_error_login)
        if (errorView != null) {
            errorView.text = message
            errorView.visibility = View.VISIBLE
        }
    }

    private fun requestOtp() {
        // Checks run in order (empty, invalid, captcha, network) and the first failure returns.
        // Parsing uses no region, so the number needs the "+" dial code in front: "+91" with
        // "9876543210" parses, while a null countryCode gives "null9876543210", which fails and
        // counts as invalid.
        val number = binding.root.findViewById<EditText>(R.id.et_mobile_no)?.text?.toString()?.trim() ?: ""
        if (number.isEmpty()) {
            showValidationError(getString(R.string.IDS_enter_phone_address))
            return
        }
        val valid = try {
            PhoneNumberUtil.getInstance().isValidNumber(PhoneNumberUtil.getInstance().parse(countryCode + number, null))
        } catch (e: Exception) {
            false
        }
        if (!valid) {
            showValidationError(getString(R.string.IDS_enter_valid_mobile))
            return
        }
        if (isCaptchaRequired && !isCaptchaVerified) {
            showValidationError(getString(R.string.login_captcha_required))
            return
        }
        if (!isNetworkAvailable(this)) {
            showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
            return
        }
        // Saved only after all checks pass, for openOtpVerify to forward.
        contactMobile = number
        loginMethod = "OTP"
        // Assigned right before the request so the !! below reads a non-null value.
        trackingQuery = buildTrackingQuery()
        val request = LoginViaOtpRequest(
            contactMobile = number,
            mobCode = countryCode,
            macaddress = androidId ?: "",
            resendOtp = false,
            role = 4,
            platformType = 1,
            ipAddress = sharedPrefUtil.getGenericString("IP") ?: "",
            trackingUrl = trackingQuery!!,
            referralCode = Constants.USER_REFERRAL_CODE_FROM_DEEP_LINK,
            countryCode = Constants.USER_COUNTRY_CODE,
            isOtpDigitFour = true
        )
        dialog.setMessage(getString(R.string.authenticating))
        dialog.show()
        apiViewModel.loginViaOtpResponse(request)
    }

    /** "?<referral query>&locale_code=..&locale_changed=..", as the OTP screen builds it. */
    private fun buildTrackingQuery(): String {
        // Records whether the referral part arrived blank before building on it.
        val referralQuery = referInfoAndTracking.getQueryParam()
        referInfoAndTracking.setBlankReceivedAtLogin(referralQuery.isBlank())
        var query = "?$referralQuery"
        try {
            val localParam = "locale_code=" + LocaleHelper.getPersistedLocale(this) +
                "&locale_changed=" + sharedPrefUtil.getGenericBoolean("is_locale_changed")
            // Examples: referral "a=1&" gives "?a=1&locale_code=…"; "a=1" gives
            // "?a=1&locale_code=…"; a blank referral gives "?&locale_code=…", because "?" does not
            // end with "&".
            query = if (query.endsWith("&")) query + localParam else "$query&$localParam"
        } catch (e: Exception) {
            // On failure the query keeps only the referral part.
            e.message
        }
        return query
    }

    /** The server sent the OTP: the code is entered on OtpVerifyActivity. */
    fun openOtpVerify(userId: Int) {
        val intent = Intent(this, OtpVerifyActivity::class.java)
            .putExtra("extra_userid_from_otp", userId)
            .putExtra("extra_contact_mobile", contactMobile)
            .putExtra("extra_country_code", countryCode)
            .putExtra("isFromMobile", true)
        // Forwarded only when a notification started this login.
        if (notificationAction != 0) intent.putExtra("NOTIFICATION_ACTION", notificationAction)
        startActivity(intent)
    }

    fun trackEvent(className: String, module: String, event: String, action: String, extraContent: String) {
        AppController.getInstance().logger.writeDebugLog(TAG, "CallTrackEvent")
        // A new tracker per call; utmContent is set only for non-empty extra content.
        val customTrackingEvent = CustomTrackingEvent(this)
        if (extraContent.isNotEmpty()) {
            customTrackingEvent.utmContent = extraContent
        }
        customTrackingEvent.trackEvent(className, module, event, action)
    }

    fun logAnalyticsEvent(className: String, module: String, event: String, action: String, extraContent: String) =
        trackEvent(className, module, event, action, extraContent)

    /**
     * Result of an email and password sign-in (FirebaseSignInListener). A null user is a failed
     * sign-in.
     */
    fun handleFirebaseUser(firebaseUser: FirebaseUser?, email: String?, password: String?) {
        // Cleared whatever the outcome, so another social login can start.
        socialLoginInProgress = false
        if (firebaseUser == null) {
            showStatusError(this)
        } else {
            loginMethod = "Email"
            finishWithResult()
        }
    }

    /** Login is complete: route once to the screen chosen before login. */
    fun finishWithResult() {
        isNavigationPending = true
        // Posting defers the navigation until the current main-thread work has finished.
        Handler(Looper.getMainLooper()).post(LoginNavigationRunnable(this, 1))
    }

    /**
     * After an OTP login: asks for the notification permission at most once a day, else routes on.
     */
    fun checkNotificationPermission2() {
        // A stored 0 means never asked. Hours use integer division, so 23 h 59 min counts as 23
        // and does not ask again, while 30 h does.
        val lastCheckTime = sharedPrefUtil.getGenericLong("PERMISSION_NOTIFICATION_TIMESTAMP")
        val shouldCheck = lastCheckTime == 0L ||
            (lastCheckTime > 0 && (System.currentTimeMillis() - lastCheckTime) / (1000 * 60 * 60) >= 24)
        // If the permission is already granted or the last ask is too recent, the user goes
        // straight on via finishWithResult.
        if (shouldCheck && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                startActivity(Intent(this, NotificationSettingsActivity::class.java))
            } else {
                startActivity(Intent(this, NotificationPermissionActivity::class.java))
            }
            // Stamped whenever a permission screen opens; this path does not call finishWithResult
            // itself.
            sharedPrefUtil.saveGenericLong(System.currentTimeMillis(), "PERMISSION_NOTIFICATION_TIMESTAMP")
        } else {
            finishWithResult()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google sign-in (9001): the returned data is not read; only a user already signed in to Firebase is handled.
        if (requestCode == 9001) {
            socialLoginInProgress = false
            // With no signed-in user only the progress flag is cleared, and the screen stays.
            if (firebaseAuth.currentUser != null) {
                handleFirebaseUser(firebaseAuth.currentUser, null, null)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        wasStopped = false
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    override fun onDestroy() {
        // Stops pending captcha requests before the activity is torn down.
        requestQueue?.stop()
        super.onDestroy()
    }

    companion object {
        /**
         * Tag used by trackEvent's debug log.
         */
        @JvmField
        val TAG: String = LoginActivityNew::class.java.simpleName

        /** The reCAPTCHA site key (the app's own key is not among the sources). */
        const val RECAPTCHA_SITE_KEY = "login-recaptcha-site-key"

        /** Log tag of the login completion steps. */
        val orderId: String = TAG
    }
}
