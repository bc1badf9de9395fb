/*
 * Signs the user in from the alternative-options screen. A phone number is sent as an OTP login
 * request, and the observed response opens OtpVerifyActivity. Google sign-in is resolved through
 * the current Firebase user, and email hands off to NewLoginActivity. The pending order (astroId,
 * orderId, transactionId, enumValue) arrives on the launching intent and is forwarded to the email
 * screen or re-attached by addPostOrderExtras. The isCaptchaRequired and isCaptchaVerified flags
 * gate requestOtp and are set by showCaptchaUnchecked and showCaptchaVerified.
 */
package com.valmedor.valmedor.logins

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialogs.LoginOptionsCallbacks
import app.dialogs.LoginRedirectTask
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.google.android.gms.safetynet.SafetyNet
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.valmedor.AppController
import com.valmedor.activities.LoginActivityNew
import com.valmedor.activities.OtpVerifyActivity
import com.valmedor.activities.RecaptchaCallbackFactory
import com.valmedor.databinding.LayoutOtherSignInOptionsBinding
import com.valmedor.di.BackendHostInterceptor
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showStatusError
import com.valmedor.valmedor.tarotutil.TarotUtils
import dagger.hilt.android.AndroidEntryPoint
import java.net.HttpURLConnection
import java.net.URL

/**
 * The other sign-in options, opened from the passkey screen: phone number with OTP, Google, or
 * email (NewLoginActivity). A completed login routes once through LoginRedirectTask. Its callbacks
 * are LoginOptionsCallbacks, CompleteHandler (0) and FailureHandler (0).
 */
@AndroidEntryPoint
class LoginViaOtherOptionsActivity : Hilt_LoginViaOtherOptionsActivity(), View.OnClickListener {
    /**
     * Null until onCreate inflates it. onClick and requestOtp dereference it with !!, so they
     * assume onCreate has run; the captcha helpers use ?. instead.
     */
    var binding: LayoutOtherSignInOptionsBinding? = null
    var activityContext: Context? = null
    var requestQueue: RequestQueue? = null
    /**
     * Read in onActivityResult to find the signed-in user after Google sign-in returns.
     */
    var firebaseAuth3: FirebaseAuth? = null

    /**
     * countryCode always holds the picker's "+NN" code, and it is the value sent with the OTP
     * request and passed to OtpVerifyActivity.
     */
    var countryCode = ""
    var selectedCountryCodeWithPlus = ""
    /**
     * Failed OTP attempts passed in as OTPFAILCOUNT. It defaults to 0, which keeps the captcha
     * hidden.
     */
    var otpFailCount = 0
    var isCaptchaRequired = false
    var isCaptchaVerified = false

    /**
     * The defaults 0 and "" mean "no pending order". addPostOrderExtras skips any field that still
     * has its default.
     */
    var enumValue = 0
    var astroId = 0
    var orderId = ""
    var transactionId = 0
    var isComingFromChat = false
    val comeFromScreen = "Login"
    val updateCurrentChatOffer = true

    var socialProvider = 0
    var socialSignInInProgress = false
    var isReturnedFromBackground = false
    var mobileLoginEnabled = false
    /**
     * The number is captured when the request is sent, so openOtpVerify forwards the submitted
     * number even if the field is edited while the request is in flight.
     */
    private var contactMobile = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutOtherSignInOptionsBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        activityContext = this
        // Shared loading dialog. requestOtp shows it, and every OTP response dismisses it, whether
        // it succeeded or failed.
        dialog = LoadingDialog(this)
        // The captcha's verification request goes out through the app's placeholder-host redirect, as its API calls do.
        requestQueue = Volley.newRequestQueue(this, object : HurlStack() {
            override fun createConnection(url: URL) = BackendHostInterceptor.openConnection(url) as HttpURLConnection
        })
        firebaseAuth3 = FirebaseAuth.getInstance()
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this

        intent?.let {
            enumValue = it.getIntExtra("ENUMVALUE", 0)
            astroId = it.getIntExtra("astro_id", 0)
            orderId = it.getStringExtra("order_id") ?: ""
            transactionId = it.getIntExtra("TRANSACTION_ID", 0)
            isComingFromChat = it.getBooleanExtra("isComingFromChat", false)
            otpFailCount = it.getIntExtra("OTPFAILCOUNT", 0)
            selectedCountryCodeWithPlus = it.getStringExtra("CountryCode") ?: ""
        }

        val picker = binding!!.countryCode
        // The picker starts on the user's country, which the start stores as COUNTRY_CODE (as on the login screen).
        picker.setCountryForNameCode(sharedPrefUtil.getGenericString("COUNTRY_CODE"))
        countryCode = picker.selectedCountryCodeWithPlus
        // Example: with no CountryCode extra the value is "", so it takes the picker's code, such
        // as "+91".
        if (selectedCountryCodeWithPlus.isEmpty()) selectedCountryCodeWithPlus = countryCode
        binding!!.txtCountryNumber.text = countryCode
        picker.setOnCountryChangeListener(LoginOptionsCallbacks(this))
        // The captcha is asked for from the third failed OTP attempt on.
        isCaptchaRequired = otpFailCount >= 3
        // Shows the captcha row with an unchecked box. requestOtp then refuses to send until
        // showCaptchaVerified has run.
        if (isCaptchaRequired) showCaptchaUnchecked()

        binding!!.txtContinue.setOnClickListener(this)
        binding!!.imgClearText.setOnClickListener(this)
        binding!!.tvLearnMore.setOnClickListener(this)
        // These views are looked up with ?., so a layout without one of them simply gets no
        // listener for it.
        binding!!.root.findViewById<View>(R.id.iv_google_login)?.setOnClickListener(this)
        binding!!.root.findViewById<View>(R.id.iv_email_login)?.setOnClickListener(this)
        binding!!.root.findViewById<View>(R.id.btnLoginWithPasskey)?.setOnClickListener(this)
        binding!!.root.findViewById<View>(R.id.llRecaptcha)?.setOnClickListener(this)
        TarotUtils.setEulaAndTermsNew(this, binding!!.tvPrivacyPolicy, getString(R.string.login_bottom_content))

        // A null response counts as a failure and shows the status error. On success the
        // OTPRequestId is kept in Constants.currentPushToken and the user name is cleared before
        // OtpVerifyActivity opens with the returned userId.
        apiViewModel.loginViaOtpResult.observe(this, Observer<Any?> { value ->
            dialog.dismiss()
            val response = value as LoginViaOtpResponse?
            if (response != null) {
                Constants.currentUserName = ""
                Constants.currentPushToken = response.OTPRequestId
                openOtpVerify(response.userId)
            } else {
                showStatusError(this)
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtContinue -> requestOtp()
            R.id.img_clear_text -> binding!!.etMobileNumber.setText("")
            R.id.iv_google_login -> {
                if (!TarotUtils.isNetworkAvailable(this)) {
                    Toast.makeText(this, getString(R.string.noConnectionError), Toast.LENGTH_SHORT).show()
                    return
                }
                socialSignInInProgress = true
                isReturnedFromBackground = false
                // Request code 9001 is the one onActivityResult matches to finish Google sign-in.
                startActivityForResult(AppController.googleSignInClient.signInIntent, 9001)
            }
            R.id.iv_email_login -> {
                startActivity(
                    Intent(this, NewLoginActivity::class.java)
                        .putExtra("COME_FROM_PASSKEY_SCREEN", true)
                        .putExtra("ENUMVALUE", enumValue)
                        .putExtra("astro_id", astroId)
                        .putExtra("order_id", orderId)
                        .putExtra("TRANSACTION_ID", transactionId)
                )
                // The email path finishes this screen rather than stacking the email screen on top
                // of it.
                finish()
            }
            // Behaves like Back, which opens LoginWithPasskeyActivity and finishes this screen.
            R.id.btnLoginWithPasskey -> onBackPressed()
            R.id.tv_learn_more -> startActivity(Intent(this, PassKeyInfoActivity::class.java))
            // The user's reCAPTCHA check; its token is verified with LoginOptionsCallbacks as the listeners.
            R.id.llRecaptcha -> SafetyNet.getClient(this).verifyWithRecaptcha(LoginActivityNew.RECAPTCHA_SITE_KEY)
                .addOnSuccessListener(this) { response ->
                    val token = response.tokenResult
                    // A null or empty token sends no verification request and shows nothing, so
                    // the box stays unchecked.
                    if (!token.isNullOrEmpty()) {
                        requestQueue?.add(
                            RecaptchaCallbackFactory.handleVerificationRequest(
                                token, LoginOptionsCallbacks(this), LoginOptionsCallbacks(this)
                            )
                        )
                    }
                }
        }
    }

    private fun requestOtp() {
        val number = binding!!.etMobileNumber.text?.toString()?.trim() ?: ""
        // The checks run in order (empty number, then missing captcha, then no network), and only
        // the first failure is shown.
        if (number.isEmpty()) {
            showSnackbar(binding!!.root, getString(R.string.IDS_enter_phone_address))
            return
        }
        if (isCaptchaRequired && !isCaptchaVerified) {
            showSnackbar(binding!!.root, getString(R.string.login_captcha_required))
            return
        }
        if (!isNetworkAvailable(this)) {
            showSnackbar(binding!!.root, getString(R.string.noConnectionError))
            return
        }
        contactMobile = number
        // Example: a query "?a=1&" becomes "?a=1&locale_code=…&locale_changed=…", while "?a=1"
        // gets a "&" inserted first. If reading the locale throws, the query is sent without these
        // parameters.
        var query = "?" + referInfoAndTracking.getQueryParam()
        try {
            val localParam = "locale_code=" + LocaleHelper.getPersistedLocale(this) +
                "&locale_changed=" + sharedPrefUtil.getGenericBoolean("is_locale_changed")
            query = if (query.endsWith("&")) query + localParam else "$query&$localParam"
        } catch (e: Exception) {
            e.message
        }
        // ANDROID_ID falls back to "" when unavailable. platformType 1 matches Platform.Android's
        // code.
        val request = LoginViaOtpRequest(
            contactMobile = number,
            mobCode = countryCode,
            macaddress = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            resendOtp = false,
            role = 4,
            platformType = 1,
            ipAddress = sharedPrefUtil.getGenericString("IP") ?: "",
            trackingUrl = query,
            referralCode = Constants.USER_REFERRAL_CODE_FROM_DEEP_LINK,
            countryCode = Constants.USER_COUNTRY_CODE,
            isOtpDigitFour = true
        )
        dialog.setMessage(getString(R.string.authenticating))
        dialog.show()
        // The answer arrives on loginViaOtpResult, which is handled by the observer set up in
        // onCreate.
        apiViewModel.loginViaOtpResponse(request)
    }

    private fun openOtpVerify(userId: Int) {
        // This screen is not finished here, so returning from OTP verification comes back to it.
        startActivity(
            Intent(this, OtpVerifyActivity::class.java)
                .putExtra("extra_userid_from_otp", userId)
                .putExtra("extra_contact_mobile", contactMobile)
                .putExtra("extra_country_code", countryCode)
                .putExtra("isFromMobile", true)
        )
    }

    /** The captcha is required again and not yet passed. */
    fun showCaptchaUnchecked() {
        isCaptchaRequired = true
        isCaptchaVerified = false
        binding?.root?.findViewById<View>(R.id.llRecaptcha)?.visibility = View.VISIBLE
        binding?.reCaptchaImage?.setImageResource(android.R.drawable.checkbox_off_background)
    }

    /**
     * isCaptchaRequired is left as it is; only the verified flag and the checkbox image change.
     */
    fun showCaptchaVerified() {
        isCaptchaVerified = true
        binding?.reCaptchaImage?.setImageResource(android.R.drawable.checkbox_on_background)
    }

    /** Result of a social sign-in (CompleteHandler 0). A null user is a failed sign-in. */
    fun handleFirebaseUser(firebaseUser: FirebaseUser?, key: String, payload: String) {
        socialSignInInProgress = false
        if (firebaseUser == null) {
            showStatusError(this)
        } else {
            // A non-null user is enough; key and payload are not read.
            navigateAfterLogin()
        }
    }

    /** Routes once to the screen chosen before login. */
    fun navigateAfterLogin() {
        mobileLoginEnabled = true
        // Posting to the main looper runs the redirect after the current callback returns, with
        // mobileLoginEnabled already set.
        Handler(Looper.getMainLooper()).post(LoginRedirectTask(this, 1))
    }

    /** Puts the order this login was started for on [intent]. */
    fun addPostOrderExtras(intent: Intent) {
        // Example: astroId 0, orderId "A1", transactionId 0 puts only order_id on the intent.
        if (astroId != 0) intent.putExtra("astro_id", astroId)
        if (orderId.isNotEmpty()) intent.putExtra("order_id", orderId)
        if (transactionId != 0) intent.putExtra("TRANSACTION_ID", transactionId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google sign-in (9001): no account is read from the result; the current Firebase user, if
        // any, is handled instead.
        if (requestCode == 9001) {
            socialSignInInProgress = false
            // Without a current user, handleFirebaseUser is not called, so no error is shown and
            // the screen stays as it was. resultCode is not consulted.
            firebaseAuth3?.currentUser?.let { handleFirebaseUser(it, "", "") }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always leads to the passkey screen, whichever screen came before.
        startActivity(Intent(this, LoginWithPasskeyActivity::class.java))
        finish()
    }

    override fun onStop() {
        super.onStop()
        // onStop sets the flag and onStart clears it, so it is true only while the screen is
        // stopped.
        isReturnedFromBackground = true
    }

    override fun onStart() {
        super.onStart()
        isReturnedFromBackground = false
    }

    companion object {
        @JvmField
        val logTag: String = LoginViaOtherOptionsActivity::class.java.simpleName
    }
}
