/*
 * Sends a phone number for an OTP login and, when the server answers, opens OtpVerifyActivity with
 * the returned user id. onCreate must run first: it builds the binding, loading dialog and view
 * model, reads the launch extras into fields and wires every click. requestOtp checks the input
 * and shows the loading dialog; the loginViaOtpResult observer dismisses it and either opens the
 * OTP screen or shows an error. Skip, back and navigateAfterLogin all set isLoginFlowEnabled and
 * post a LoginRedirectTask2, and addPsychicExtras carries the launch extras onto a later intent.
 * The captcha gate is kept in two flags that requestOtp reads.
 */
package com.valmedor.valmedor.logins

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialogs.LoginRedirectTask2
import app.dialogs.TutorialLoginCallbacks
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.valmedor.activities.OtpVerifyActivity
import com.valmedor.databinding.ActivityNewTutorialBinding
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.models.LoginOptionItem
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * The first-run sign-in screen: phone number with OTP, Google, or the email login
 * (NewLoginActivity), or skip. A completed login routes once through LoginRedirectTask2. Its
 * callbacks are TutorialLoginCallbacks and SignInFailureListener.
 */
@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity(), View.OnClickListener {
    lateinit var binding: ActivityNewTutorialBinding
    var activityContext: Context? = null
    var requestQueue: RequestQueue? = null

    var loginOptionList: ArrayList<LoginOptionItem>? = null
    var countryCode = ""
    var countryCodeWithPlus = ""
    /**
     * Read from the OTPFAILCOUNT extra; at 3 or more the captcha step is shown from the start.
     */
    var otpFailCount = 0
    /**
     * isCaptchaRequired gates requestOtp only together with isCaptchaVerified; both are reset by
     * setCaptchaVisibility.
     */
    var isCaptchaRequired = false
    var isCaptchaVerified = false

    var enumValue = 0
    var astroId = 0
    var orderId = ""
    var transactionId = 0
    var transCode = 0
    var isComingFromChat = false
    val comeFrom = "Login"
    val isUpdateCurrentChatOffer = true

    /**
     * Set in onStop and cleared in onStart, so it is true only while the screen is stopped.
     */
    var wasStopped = false
    var socialLoginPending = false
    var isLoginFlowEnabled = false
    var loginType = 0
    var urlParams: String? = null
    /**
     * Set only after requestOtp's checks pass, then handed to the OTP screen; it stays empty if no
     * request was sent.
     */
    private var contactMobile = ""

    /**
     * Read anew on each access and may be null; the request then sends an empty string.
     */
    val androidId: String?
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityContext = this
        dialog = LoadingDialog(this)
        requestQueue = Volley.newRequestQueue(this)
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this

        intent?.let {
            enumValue = it.getIntExtra("ENUMVALUE", 0)
            astroId = it.getIntExtra("astro_id", 0)
            orderId = it.getStringExtra("order_id") ?: ""
            transactionId = it.getIntExtra("TRANSACTION_ID", 0)
            transCode = it.getIntExtra("TRANS_CODE", 0)
            isComingFromChat = it.getBooleanExtra("isComingFromChat", false)
            otpFailCount = it.getIntExtra("OTPFAILCOUNT", 0)
        }

        // Takes the picker's initial selection; later picks go to the TutorialLoginCallbacks
        // listener.
        countryCode = binding.countryCode.selectedCountryCodeWithPlus
        countryCodeWithPlus = countryCode
        binding.txtCountryNumber.text = countryCode
        val callbacks = TutorialLoginCallbacks(this)
        binding.countryCode.setOnCountryChangeListener(callbacks)
        // For example, OTPFAILCOUNT 3 shows the captcha unchecked, while 2 hides it.
        setCaptchaVisibility(otpFailCount >= 3)

        loginOptionList = arrayListOf(
            LoginOptionItem(1, getString(R.string.login_option_google)),
            LoginOptionItem(2, getString(R.string.login_option_email))
        )
        // The two rows pass positions 0 and 1, the same order as loginOptionList (Google, then
        // email).
        binding.llGLCLick.setOnClickListener { v -> callbacks.onPaymentItemClick(0, v) }
        binding.llOtherSignIn.setOnClickListener { v -> callbacks.onPaymentItemClick(1, v) }
        binding.txtContinue.setOnClickListener(this)
        binding.txtSkip.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)

        // Every result dismisses the dialog shown by requestOtp; a null response counts as
        // failure.
        apiViewModel.loginViaOtpResult.observe(this, Observer<Any?> { value ->
            dialog.dismiss()
            val response = value as LoginViaOtpResponse?
            if (response != null) {
                trackCustomEvent(
                    "TutorialActivity", "Login_via_OTP", "login_via_otp, identification: $androidId",
                    "OTP_api_success", "testReferrerWithQuestionMark: $urlParams"
                )
                Constants.currentUserName = ""
                // The OTP request id is kept in this shared field before the verify screen opens.
                Constants.currentPushToken = response.OTPRequestId
                openOtpVerify(response.userId)
            } else {
                showStatusError(getString(R.string.some_wrong_try_later))
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtContinue -> requestOtp()
            R.id.txtSkip, R.id.imgBack -> {
                isLoginFlowEnabled = true
                // Posting runs the redirect after this click handler returns rather than inside
                // it.
                Handler(Looper.getMainLooper()).post(LoginRedirectTask2(this, 1))
            }
        }
    }

    private fun requestOtp() {
        // Surrounding spaces are trimmed, so input of only spaces is treated as empty.
        val number = binding.etMobileNumberOrEmail.text?.toString()?.trim() ?: ""
        if (number.isEmpty()) {
            showStatusError(getString(R.string.IDS_enter_phone_address))
            return
        }
        // Checks run in order (empty number, captcha, network); the first that fails shows its
        // message and no request is sent.
        if (isCaptchaRequired && !isCaptchaVerified) {
            showStatusError(getString(R.string.login_captcha_required))
            return
        }
        if (!isNetworkAvailable(this)) {
            showStatusError(getString(R.string.noConnectionError))
            return
        }
        contactMobile = number
        // The locale part is appended directly when the query already ends in "&", e.g. "?a=1&"
        // becomes "?a=1&locale_code=…"; otherwise it is joined with "&".
        var query = "?" + referInfoAndTracking.getQueryParam()
        try {
            val localParam = "locale_code=" + LocaleHelper.getPersistedLocale(this) +
                "&locale_changed=" + sharedPrefUtil.getGenericBoolean("is_locale_changed")
            query = if (query.endsWith("&")) query + localParam else "$query&$localParam"
        } catch (e: Exception) {
            e.message
        }
        // Kept so the success event in the observer can log the URL sent.
        urlParams = query
        val request = LoginViaOtpRequest(
            contactMobile = number,
            mobCode = countryCode,
            macaddress = androidId ?: "",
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
        // Stays open until the loginViaOtpResult observer dismisses it.
        dialog.show()
        apiViewModel.loginViaOtpResponse(request)
    }

    fun openOtpVerify(userId: Int) {
        startActivity(
            Intent(this, OtpVerifyActivity::class.java)
                .putExtra("extra_userid_from_otp", userId)
                .putExtra("extra_contact_mobile", contactMobile)
                .putExtra("extra_country_code", countryCode)
                .putExtra("isFromMobile", true)
        )
    }

    fun showStatusError(message: String?) {
        // A null message falls back to the generic try-later text.
        showMessageDialog(this, message ?: getString(R.string.some_wrong_try_later))
    }

    /** Shows (unchecked) or hides the captcha step. */
    fun setCaptchaVisibility(required: Boolean) {
        isCaptchaRequired = required
        // Verification is cleared on every call, so showing the step again needs a new check.
        isCaptchaVerified = false
        binding.llRecaptcha.visibility = if (required) View.VISIBLE else View.GONE
    }

    fun enableCaptcha() {
        setCaptchaVisibility(true)
    }

    fun onCaptchaVerified() {
        isCaptchaVerified = true
    }

    /** Routes once to the screen chosen before login. */
    fun navigateAfterLogin() {
        // Same redirect as Skip and Back in onClick.
        isLoginFlowEnabled = true
        Handler(Looper.getMainLooper()).post(LoginRedirectTask2(this, 1))
    }

    /** Puts the extras of the expert or order this login was started for on [intent]. */
    fun addPsychicExtras(intent: Intent) {
        // Zero and empty mean not set, so those extras are left off; isComingFromChat is always
        // put.
        if (astroId != 0) intent.putExtra("astro_id", astroId)
        if (orderId.isNotEmpty()) intent.putExtra("order_id", orderId)
        intent.putExtra("isComingFromChat", isComingFromChat)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google sign-in (9001): no account is read from the result; only the pending flag is
        // cleared.
        if (requestCode == 9001) {
            socialLoginPending = false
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

    companion object {
        @JvmField
        val TAG4: String = TutorialActivity::class.java.simpleName
    }
}
