/*
 * Runs the one-time-code login step for a phone number or an email address, chosen by the
 * isFromMobile intent extra. onCreate reads the target, starts a 60-second countdown that unlocks
 * resend through resendState, and wires the buttons. A verify tap posts the typed code through
 * ApiViewModel, and verifyObserver signs the returned token in to Firebase. A second path runs
 * TcSdk OAuth, receives user info through the TrueCallerInterface callbacks and posts an OTP-less
 * login that leads to checkNotificationPermission. Each observer dismisses the shared loading
 * dialog first and hands a null result to showErrorForStatus.
 */
package com.valmedor.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.valmedor.AppController
import com.valmedor.activities.newdesign.NotificationPermissionActivity
import com.valmedor.activities.newdesign.NotificationSettingsActivity
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.ActivityOtpBinding
import com.valmedor.di.EventTracking
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.DeviceLoginOtp
import com.valmedor.model.request.DeviceOtpLess
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.request.OtpLessLoginRequest
import com.valmedor.model.request.ResendOtpRequest
import com.valmedor.model.request.VerifyEmailOtpRequest
import com.valmedor.model.request.VerifyLoginOtpRequest
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.ResendOtpResponse
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.model.response.TrueCallerUserInfoResponse
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.StringUtils
import com.valmedor.util.TrueCallerInterface
import com.valmedor.util.TrueCallerUtils
import com.valmedor.util.Utils
import com.valmedor.util.SharedSteps
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showSnackbar
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.viewmodel.LoginViewModel
import com.obromex.android.sdk.oAuth.TcOAuthData
import com.obromex.android.sdk.oAuth.TcOAuthError
import com.obromex.android.sdk.oAuth.TcSdk
import dagger.hilt.android.AndroidEntryPoint
import `in`.aabhasjindal.otptextview.OTPListener
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Hilt injects eventTracking. The dialog, sharedPrefUtil, cleverTapTrackingEvent and
 * referInfoAndTracking used throughout are not declared in this class; onCreate assigns the first
 * three before any click handler or observer can read them.
 */
@AndroidEntryPoint
class OtpVerifyActivity : Hilt_OtpVerifyActivity(), View.OnClickListener, TrueCallerInterface {
    /**
     * Being lateinit, reading it before Hilt has injected it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventTracking: EventTracking
    /**
     * Starts from the extra_userid_from_otp extra, or 0 when that is absent. Each successful
     * resend answer replaces it, and the verify requests send whatever it holds at the time of the
     * tap.
     */
    @JvmField var userId = 0
    var contactMobile: String? = null
    var email: String? = null
    /**
     * Holds 0 while the countdown runs and 1 once it finishes. The resend tap does nothing unless
     * this is 1.
     */
    var resendState = 0
    /**
     * Set by the OTP listener: 1 as soon as any digit is entered, back to 0 when the box is
     * emptied. The verify tap acts only on 1.
     */
    var otpFlowType = 0
    var pendingValue: String? = null
    /**
     * Rebuilt before each login request as "?" plus the referral query plus the locale parameters,
     * then sent as trackingUrl.
     */
    var queryParams: String? = null
    lateinit var binding: ActivityOtpBinding
    var showAfterSignUpForm = false
    /**
     * Read from the NOTIFICATION_ACTION extra in onCreate and defaults to 0.
     */
    var notificationAction = 0
    /**
     * Dial code taken from the extra_country_code extra, empty when absent. It is shown before the
     * number in the sent-to text and sent as mobCode. Local vals in onCreate, onUserInfoReceived
     * and the resend branch shadow this name.
     */
    private var countryCode: String? = null
    /**
     * Null when the show_tc_login preference is false or its constructor threw. Later uses go
     * through ?. and are skipped in that case.
     */
    private var trueCallerUtils: TrueCallerUtils? = null
    /**
     * Holds the running resend countdown. onFinish and onDestroy set it back to null, and
     * onResendOtpResponse checks for null to decide whether it may start a new one.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var apiViewModel: ApiViewModel
    var firebaseAuth: FirebaseAuth? = null
    val logTag: String? = OtpVerifyActivity::class.simpleName
    var isFromMobile = true
    /**
     * Latest code read from the OTP view; the verify tap sends it as the otp field.
     */
    var otpText = ""
    var placeholderText = ""
    /**
     * Set only in onUserInfoReceived, as "+" plus the parsed country code. It stays empty
     * otherwise, and the email resend sends it as mobCode.
     */
    private var dialCode = ""
    val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Handles the phone-number resend result. A null value means the request failed, and
     * showErrorForStatus picks the message.
     */
    private val resendObserver = Observer<Any?> { `object` ->
        dialog.dismiss()
        // A non-null value must be a ResendOtpResponse, or the cast throws ClassCastException.
        if (`object` != null) {
            onResendOtpResponse(`object` as ResendOtpResponse)
        } else {
            showErrorForStatus()
        }
    }
    /**
     * Observes loginViaOtpResult, which only the email resend path fills.
     */
    private val loginObserver = Observer<Any?> { `object` ->
        dialog.dismiss()
        if (`object` != null) {
            // The email login call answers a LoginViaOtpResponse, which holds the same three
            // fields as a resend answer.
            onResendOtpResponse(
                if (`object` is LoginViaOtpResponse) ResendOtpResponse(
                    `object`.userId, `object`.message, `object`.OTPRequestId ?: ""
                ) else `object` as ResendOtpResponse
            )
        } else {
            showErrorForStatus()
        }
    }
    /**
     * Shared by the phone and email verify requests, since both fill verifyOtpResult.
     */
    private val verifyObserver = Observer<Any?> { `object` ->
        dialog.dismiss()
        if (`object` != null) {
            // The backend's custom token signs in to Firebase; OtpVerifyCompleteListener (1) then stores the
            // login and routes on.
            firebaseAuth = FirebaseAuth.getInstance()
            @Suppress("UNCHECKED_CAST")
            (firebaseAuth!!.signInWithCustomToken((`object` as AccountViewModel).firebaseToken) as Task<Any?>)
                .addOnCompleteListener(OtpVerifyCompleteListener(this, `object`, 1))
        } else {
            showErrorForStatus()
        }
    }
    /**
     * Receives the OTP-less login result posted from onUserInfoReceived. Any non-null answer
     * counts as success and moves on to the notification check.
     */
    private val otpLessObserver = Observer<Any?> { response ->
        dialog.dismiss()
        if (response != null) {
            checkNotificationPermission()
        } else {
            showErrorForStatus()
        }
    }

    /**
     * Logs the call, then forwards it to CustomTrackingEvent. utmContent is set only when
     * extraContent is non-empty, so an empty string leaves that object's own value in place.
     */
    fun trackEvent(
        className: String,
        module: String,
        event: String,
        action: String,
        extraContent: String
    ) {
        AppController.getInstance().logger.writeDebugLog(logTag, "CallTrackEvent")
        val customTrackingEvent = CustomTrackingEvent(this)

        if (extraContent.isNotEmpty()) {
            customTrackingEvent.utmContent = extraContent
        }
        customTrackingEvent.trackEvent(className, module, event, action)
    }

    /**
     * Decides where to go after a successful OTP-less login. At most once per 24 hours, an
     * ungranted POST_NOTIFICATIONS permission diverts to one of two permission screens and
     * finishes this activity. Every other outcome calls navigateAfterLogin, which leaves this
     * activity open.
     */
    fun checkNotificationPermission() {
        // Check if we should check notification permission (once per day)
        val lastCheckTime = sharedPrefUtil?.getGenericLong("PERMISSION_NOTIFICATION_TIMESTAMP") ?: 0L
        val shouldCheckNotificationPermission = if (lastCheckTime == 0L) {
            true // First time check
        } else {
            // Elapsed milliseconds are divided by 3,600,000 with integer division. After 30 hours,
            // 108,000,000 / 3,600,000 = 30, so the check runs again; after 23 h 59 min the result
            // truncates to 23 and the check is skipped. A negative stored value never triggers a
            // check.
            lastCheckTime > 0 && (System.currentTimeMillis() - lastCheckTime) / (1000 * 60 * 60) >= 24
        }

        AppController.getInstance().logger.writeLog(logTag, "shouldCheckNotificationPermission: $shouldCheckNotificationPermission")

        if (shouldCheckNotificationPermission) {
            // Check if notification permission is granted
            val notificationPermissionStatus = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            // The timestamp is written only on this branch. Once the permission is granted, every
            // later login checks again and goes straight to navigateAfterLogin.
            if (notificationPermissionStatus != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                // Permission not granted
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    // Permission has been denied before, show the notification settings screen
                    val intent = Intent(this, NotificationSettingsActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    // No rationale needed, show custom permission screen
                    val intent = Intent(this, NotificationPermissionActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                // Update last check time
                sharedPrefUtil?.saveGenericLong(System.currentTimeMillis(), "PERMISSION_NOTIFICATION_TIMESTAMP")
            } else {
                // Permission already granted, continue to the next screen
                navigateAfterLogin()
            }
        } else {
            // Should not check permission, continue to the next screen
            navigateAfterLogin()
        }
    }

    /**
     * Opens the intent from TarotUtils.getLoginIntent with FLAG_ACTIVITY_CLEAR_TOP and finishes
     * this screen. Only the tv_back_to_login tap reaches it.
     */
    fun openHomeScreen() {
        val intent = TarotUtils.getLoginIntent(this)
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /**
     * The dialog is dismissed only if it is showing; then the last stored status picks the error
     * message.
     */
    override fun onLoginCancelled() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }

        showErrorForStatus()
    }

    /**
     * Maps AppController.pendingCount through StatusCode.forValue to a message. BAD_REQUEST and
     * COMMON_ERROR share one text, while CONFLICT, NO_INTERNET and ExpectationFailed each have
     * their own. NOT_FOUND shows AppController.errorMessage in a dialog, and anything else falls
     * through to a snackbar.
     */
    private fun showErrorForStatus() {
        when (StatusCode.forValue(AppController.pendingCount)) {
            StatusCode.BAD_REQUEST -> {
                SharedSteps.showMessage(
                    this@OtpVerifyActivity,
                    R.string.invalidotp,
                    "getString(...)",
                    this@OtpVerifyActivity
                )
            }
            StatusCode.CONFLICT -> {
                SharedSteps.showMessage(
                    this@OtpVerifyActivity,
                    R.string.str_invaild_otp,
                    "getString(...)",
                    this@OtpVerifyActivity
                )
            }
            StatusCode.COMMON_ERROR -> {
                SharedSteps.showMessage(
                    this@OtpVerifyActivity,
                    R.string.invalidotp,
                    "getString(...)",
                    this@OtpVerifyActivity
                )
            }
            StatusCode.NO_INTERNET -> {
                SharedSteps.showMessage(
                    this@OtpVerifyActivity,
                    R.string.poor_network,
                    "getString(...)",
                    this@OtpVerifyActivity
                )
            }
            StatusCode.ExpectationFailed -> {
                SharedSteps.showMessage(
                    this@OtpVerifyActivity,
                    R.string.verify_error_mob,
                    "getString(...)",
                    this@OtpVerifyActivity
                )
            }
            StatusCode.NOT_FOUND -> {
                showMessageDialog(
                    this@OtpVerifyActivity,
                    AppController.errorMessage
                )
            }
            else -> {
                // The snackbar needs binding.root; if showing it fails, the failure is only
                // logged.
                try {
                    showSnackbar(
                        binding.root,
                        getString(R.string.some_wrong_try_later)
                    )
                } catch (e: Exception) {
                    AppController.getInstance().logger.writeDebugLog(
                        logTag,
                        "Problem in showing something went wrong snackbar."
                    )
                }
            }
        }
    }

    /**
     * Runs for both resend paths. A non-null response shows a toast, replaces userId and sends a
     * resend event through CleverTapRelated carrying either the full number or the email. The
     * countdown is then handled whether or not the response was null.
     */
    private fun onResendOtpResponse(response: ResendOtpResponse?) {
        if (response != null) {
            Toast.makeText(
                this@OtpVerifyActivity,
                getString(R.string.str_new_otp_sent_successfull),
                Toast.LENGTH_LONG
            ).show()
            userId = response.userId
            if (isFromMobile) {
                var mobNo = ""
                // Joined with no separator. String?.plus writes a null side as the text "null".
                mobNo = countryCode + contactMobile
                // The event is sent only when cleverTapTrackingEvent, set in onCreate, is
                // non-null.
                if (cleverTapTrackingEvent != null) {
                    var clevertap =
                        CleverTapRelated(cleverTapTrackingEvent!!.appContext)
                    clevertap.trackEvent(
                        Constants.resendOtpLabel, mapOf(
                            Pair("Source", Constants.mobileLabel),
                            Pair("Mobile Number", mobNo)
                        )
                    )
                }
            } else {
                if (cleverTapTrackingEvent != null) {
                    var tempEmail = ""
                    // A null email is sent as an empty string.
                    tempEmail = if (email != null) {
                        email!!
                    } else {
                        ""
                    }

                    var clevertap =
                        CleverTapRelated(cleverTapTrackingEvent!!.appContext)
                    // Both branches tag Source with Constants.mobileLabel; only the second key
                    // differs.
                    clevertap.trackEvent(
                        Constants.resendOtpLabel, mapOf(
                            Pair("Source", Constants.mobileLabel),
                            Pair("Email", tempEmail)
                        )
                    )
                }
            }
        }
        // onFinish clears countDownTimer, so after a normal expiry a new 60-second countdown
        // starts here. If one is still running, it is cancelled and cleared instead, which leaves
        // no timer at all.
        if (countDownTimer == null) {
            countDownTimer =
                object : CountDownTimer(60 * 1000.toLong(), 1000.toLong()) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Computes the minutes and seconds within the hour. For 45,000 ms, the
                        // minutes come to 0 − 0 = 0 and the seconds to 45 − 0 = 45, shown as
                        // "00:45". The timer never exceeds 60,000 ms, so the minutes are only ever
                        // 0 or 1.
                        val hms = String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(
                                            millisUntilFinished
                                        )
                                    ),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            millisUntilFinished
                                        )
                                    )
                        )
                        binding.tvTimer.setVisibility(View.VISIBLE)
                        binding.tvResendOtp.text = getString(R.string.resend_otp)
                        // Every tick sets the state back to 0, which keeps resend locked while the
                        // countdown runs.
                        resendState = 0
                        binding.tvTimer.setText(
                            "(" + hms + " " + resources.getString(R.string.second_s) + ")"
                        )
                    }

                    // Unlocks resend and clears the field, so the next resend answer can start a
                    // fresh countdown.
                    override fun onFinish() {
                        binding.tvTimer.setVisibility(View.GONE)
                        binding.tvResendOtp.visibility = View.VISIBLE
                        binding.tvResendOtp.text =
                            StringUtils.fromHtml(getString(R.string.resend_otp_available))
                        resendState = 1
                        countDownTimer = null
                    }
                }.start()
        } else {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }
    /**
     * Picks the post-login screen from Constants.previousOfferType. For FreeWizardAIOffer, or for
     * FreeExpertWithWizardAIOffer when UtilsKotlin.isMaintainStateInQueue is false, the
     * is_logged_in flag in a private preferences file chooses WizardLaunchActivity over
     * MainActivity. Every other case opens MainActivity. This activity is not finished here.
     */
    private fun navigateAfterLogin() {
        if(Constants.previousOfferType == OfferType.FreeWizardAIOffer.value
            || (Constants.previousOfferType == OfferType.FreeExpertWithWizardAIOffer.value
                    && !UtilsKotlin.isMaintainStateInQueue(this))){
            val preferenceForAB = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
            val wizardUserLoggedIn =
                preferenceForAB.getBoolean("is_logged_in", false)
            if (wizardUserLoggedIn) {
                val intent = Intent(this, WizardLaunchActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } else {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
    }

    /**
     * The authorization code goes to trueCallerUtils.requestToken while the dialog shown in
     * onActivityResult stays up. Without a network the dialog is dismissed at once and nothing is
     * requested.
     */
    override fun onOAuthSuccess(tcOAuthData: TcOAuthData) {
        AppController.getInstance().logger.writeLog("TrueCaller", "tcOAuthData received")
        val trueCallerCode = tcOAuthData.authorizationCode
        AppController.getInstance().logger.writeLog("TrueCaller", "trueCallerCode received")
        if (isNetworkAvailable(this@OtpVerifyActivity)) {
            trueCallerUtils?.requestToken(trueCallerCode)
        } else {
            dialog.dismiss()
        }
    }

    /**
     * Logs the SDK error. For error code 14 only, focus returns to the OTP box and
     * ActivityUiRunnable(this, 3) runs 200 ms later.
     */
    override fun onOAuthFailure(tcOAuthError: TcOAuthError) {
        dialog.dismiss()
        AppController.getInstance().logger.writeLog(
            "TrueCaller",
            "onFailure: " + tcOAuthError.errorMessage + "::" + tcOAuthError.errorCode
        )
        if (tcOAuthError.errorCode == 14) {
            binding.otpView.requestFocusOTP()
            binding.otpView.postDelayed(
                ActivityUiRunnable(this, 3),
                200
            )
        }
    }

    /**
     * Only dismisses the dialog and logs; no other flow starts from this callback.
     */
    override fun onVerificationRequired(tcOAuthError: TcOAuthError?)  {
        dialog.dismiss()
        AppController.getInstance().logger.writeLog("TrueCaller", "onVerificationRequired: $tcOAuthError")
    }

    /**
     * Shows the llTrueCaller block only when the SDK reports the flow as usable.
     */
    override fun onFlowUsableChecked(isUsable: Boolean) {
        if (isUsable) {
            binding.llTrueCaller.visibility = View.VISIBLE
        } else {
            binding.llTrueCaller.visibility = View.GONE
        }
    }

    /**
     * Reads the language saved under Locale.Helper.Selected.Language in the default shared
     * preferences, with English when unset. It passes that language to LocaleHelper.setLocale
     * before super.attachBaseContext runs.
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(newBase)
        val appLocale = preferences.getString(
            "Locale.Helper.Selected.Language",
            Locale.ENGLISH.language
        )
        LocaleHelper.setLocale(newBase, appLocale)
        super.attachBaseContext(newBase)
    }

    /**
     * Only request code 100 is forwarded to TcSdk. The dialog is shown first and is dismissed
     * later by the OAuth callbacks or by otpLessObserver.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Truecaller consent screen
        if (requestCode == 100) {
            dialog.show()
            TcSdk.getInstance().onActivityResultObtained(this, requestCode, resultCode, data)
            AppController.getInstance().logger.writeLog("TrueCaller", "data: $data")
        }
    }

    /**
     * Order matters here. binding must exist before the OTP listener and the timer touch it, while
     * apiViewModel and dialog are created only near the end, so nothing above them may use them.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = DataBindingUtil.setContentView(this@OtpVerifyActivity, R.layout.activity_otp)
        cleverTapTrackingEvent = CleverTapTrackingEvent(this)
        sharedPrefUtil = SharedPrefUtil(this)
        // sharedPrefUtil is assigned on the line above, so the !! cannot fail here.
        showAfterSignUpForm = sharedPrefUtil!!.getGenericBoolean("show_after_sign_up_form")
        binding.otpView.requestFocusOTP()
        // Any non-empty entry sets otpFlowType to 1, so the verify tap sends whatever has been
        // typed, complete or not. Emptying the box returns it to 0, and then the tap is ignored.
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {
                // fired when user types something in the Otpbox
                otpText = binding.otpView.otp ?: ""
                otpFlowType = if (otpText.isNotEmpty()) 1 else 0
            }

            override fun onOTPComplete(otp: String) {
                // fired when user has entered the OTP fully.
                otpText = otp
                otpFlowType = 1
            }
        })
        sharedPrefUtil = SharedPrefUtil(this)
        if (intent != null) {
            // Each branch needs its own extra: the !! throws NullPointerException if
            // extra_contact_mobile or EXTRA_EMAIL is missing.
            userId = intent.getIntExtra("extra_userid_from_otp", 0)
            isFromMobile = intent.getBooleanExtra("isFromMobile", true)
            if (isFromMobile) {
                contactMobile = intent.getStringExtra("extra_contact_mobile")!!

                countryCode= intent.getStringExtra("extra_country_code") ?: ""

                binding.tvContactNumber.text = StringUtils.fromHtml(
                    getString(
                        R.string.str_otp_sent_to,
                        countryCode,
                        contactMobile
                    )
                )
                AppController.getInstance().logger.writeDebugLog(
                    logTag, "userId: " + userId + ", contactMobile: " + contactMobile
                )
            } else {
                email = intent.getStringExtra("EXTRA_EMAIL")!!

                // str_otp_sent_to takes two arguments, and this branch passes an empty first one
                // where the dial code would go.
                binding.tvContactNumber.text = StringUtils.fromHtml(
                    getString(
                        R.string.str_otp_sent_to,
                        "",
                        email
                    )
                )
                AppController.getInstance().logger.writeDebugLog(
                    logTag, "userId: " + userId + ", email: " + email
                )
            }
            notificationAction = intent.getIntExtra("NOTIFICATION_ACTION", 0)
            val screenType = intent.getStringExtra("to_screen")
        }
        // The title follows the same isFromMobile value, which defaults to true when the intent
        // lacks it.
        if (isFromMobile) {
            binding.toolbar.titleText.text = getString(R.string.str_verify_phone)
        } else {
            binding.toolbar.titleText.text = getString(R.string.str_verify_email)
        }
        binding.toolbar.subtitleText.text = ""
        binding.toolbar.firstIcon.visibility = View.GONE
        binding.toolbar.leftIcon.visibility = View.VISIBLE
        binding.tvVerifyOtp.setOnClickListener(this)
        binding.tvResendOtp.setOnClickListener(this)
        binding.toolbar.leftIcon.setOnClickListener(this)
        binding.btnLoginTruecaller.setOnClickListener(this)
        // countDownTimer is null on every new instance, so onCreate starts the first 60-second
        // countdown and resend stays locked until it ends.
        if (countDownTimer == null) {
            countDownTimer =
                object : CountDownTimer(60 * 1000.toLong(), 1000.toLong()) {
                    override fun onTick(millisUntilFinished: Long) {
                        val hms = String.format(
                            "%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                    TimeUnit.HOURS.toMinutes(
                                        TimeUnit.MILLISECONDS.toHours(
                                            millisUntilFinished
                                        )
                                    ),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(
                                            millisUntilFinished
                                        )
                                    )
                        )
                        binding.tvTimer.setVisibility(View.VISIBLE)
                        binding.tvResendOtp.text = getString(R.string.resend_otp)
                        resendState = 0
                        binding.tvTimer.text =
                            "(" + hms + " " + resources.getString(R.string.second_s) + ")"
                    }

                    override fun onFinish() {
                        binding.tvTimer.setVisibility(View.GONE)
                        binding.tvResendOtp.visibility = View.VISIBLE
                        binding.tvResendOtp.text =
                            StringUtils.fromHtml(getString(R.string.resend_otp_available))
                        resendState = 1
                        countDownTimer = null
                    }
                }.start()
        } else {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        // ViewModelProvider scopes ApiViewModel to this activity, and it is given this activity as
        // its context before any request is posted.
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this
        dialog = LoadingDialog(this)
        var showTcLogin = true

        // When sharedPrefUtil is null, the default is to set up the TcSdk login.
        showTcLogin =
            sharedPrefUtil?.getGenericBoolean("show_tc_login") ?: true
        val countryCode = Constants.USER_COUNTRY_CODE

        if (showTcLogin) {
            try {
                trueCallerUtils =
                    TrueCallerUtils(this@OtpVerifyActivity, this, this, apiViewModel)
                // The !! is safe right after assignment. A throw from either the constructor or
                // initSdk lands in the catch; only a constructor throw leaves trueCallerUtils
                // null.
                trueCallerUtils!!.initSdk()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.otpView.requestFocusOTP()
    }

    /**
     * Cancelling the timer stops ticks from writing to the views of a destroyed activity.
     * TcSdk.clear() runs on every destroy, whether or not setup ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        TcSdk.clear()
    }

    /**
     * Builds an OTP-less login request from the profile the SDK returned and posts it;
     * otpLessObserver handles the answer.
     */
    override fun onUserInfoReceived(response: TrueCallerUserInfoResponse, trueCallerAccessToken: String) {
        val firstName = response.getFirstName() ?: ""
        val lastName = response.getLastName() ?: ""
        val phoneNumber = response.getPhoneNumber().toString()
        val profileUrl = response.getPicture() ?: ""
        val devicePhoneNumber: String?

        val countryCode = sharedPrefUtil?.getGenericString("COUNTRY_CODE") ?: ""
        // The national number is parsed with the region taken from the COUNTRY_CODE preference. If
        // PhoneNumberUtil throws, the raw phone string is sent instead.
        devicePhoneNumber = try {
            PhoneNumberUtil.getInstance().parse(phoneNumber, countryCode).nationalNumber.toString()
        } catch (e: Exception) { phoneNumber }

        // The dial code is parsed with the activity's countryCode field as the region, not the
        // local above. A parse failure falls back to 91, which gives dialCode "+91".
        val countryCodeValue = try {
            PhoneNumberUtil.getInstance().parse(phoneNumber, this.countryCode ?: "").countryCode
        } catch (e: Exception) { 91 }
        dialCode = "+$countryCodeValue"

        // Device fields in order: type 2, the ANDROID_ID, os type 1, then Build.BRAND and
        // Build.MANUFACTURER. This is the same order the verify tap uses for DeviceLoginOtp.
        val deviceData = DeviceOtpLess(
            2,
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
            1, Build.BRAND, Build.MANUFACTURER
        )
        // Never changes, so isMobileOs is always sent as false.
        var OTPLESS_SUCCESS=false

        // setBlankReceivedAtLogin learns whether the referral query was blank before it is
        // wrapped. A blank query still becomes "?" and then "?&locale_code=…".
        val tempQueryParams = referInfoAndTracking.getQueryParam()
        referInfoAndTracking.setBlankReceivedAtLogin(tempQueryParams.isBlank())
        queryParams = "?$tempQueryParams"
        val changedLocale = SharedPrefUtil(this).getGenericBoolean("is_locale_changed")
        var localParam = ""
        // If the locale lookup throws, localParam stays empty and the query ends in "&".
        try {
            localParam = "locale_code=" + LocaleHelper.getPersistedLocale(this) +"&locale_changed="+changedLocale
        } catch (e: Exception) {
            e.message
        }
        try {
            // If the referral query already ends with an "&", the locale parameters are appended as
            // they are; otherwise a "&" is added first. A query of "utm_source=x" becomes
            // "?utm_source=x&locale_code=…&locale_changed=false".
            if (queryParams?.endsWith("&") == true) {
                queryParams = queryParams + localParam
            } else {
                queryParams = queryParams + "&" + localParam
            }
        } catch (e: Exception) {
            e.message
        }

        val ipAddress = sharedPrefUtil?.getGenericString("IP")

        // Role 4, platform 1 and externalProvider 4 are fixed, and email is empty. displayName
        // joins the names with one space, so two empty names give a single space.
        val trueCallerData = OtpLessLoginRequest(
            contactMobile = devicePhoneNumber,
            mobCode = dialCode,
            platformType = 1,
            role = 4,
            externalProvider = 4,
            firstName = firstName,
            lastName = lastName,
            email = "",
            picture = profileUrl,
            providerToken = trueCallerUtils?.trueCallerCode,
            displayName = firstName + " " + lastName,
            device = deviceData,
            fcmToken = AppPref.getStringPref(this, "fcm_token"),
            appVersion = "13.42",
            osVersion = Utils.getPlatformVersion(),
            macaddress = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID),
            ipAddress = ipAddress,
            trackingUrl = queryParams,
            referralCode = Constants.USER_REFERRAL_CODE_FROM_DEEP_LINK,
            freeOfferId = Constants.masterOfferType,
            isMobileOs = OTPLESS_SUCCESS,
            sMobileOsName = Build.VERSION.SDK_INT.toString(),
            countryCode = Constants.USER_COUNTRY_CODE,
            offerConfigNotRequired = true)
        // The request is posted before the observer is attached. LiveData delivers its latest
        // value to a newly attached active observer, so an answer that arrives first is not lost.
        apiViewModel.getOtpLessLoginResponse(trueCallerData)
        apiViewModel.otpLessLoginResult.observe(this, otpLessObserver)
    }

    /**
     * Routes taps by view id. Verify and resend each show the dialog before posting a request and
     * attach their observer afterwards. LiveData ignores a second observe of the same observer
     * with the same owner, so repeated taps do not stack handlers.
     */
    override fun onClick(v: View?) {
        val viewId = v?.id
        when (viewId) {
            R.id.tv_verify_otp -> {
                // Logic for verification
                if (otpFlowType == 1) {
                    if (!isNetworkAvailable(this@OtpVerifyActivity)) {
                        showTitledMessageDialog(
                            this@OtpVerifyActivity,
                            getString(R.string.no_internet_title),
                            getString(R.string.no_internet_desc)
                        )
                    } else {
                        val otpString = otpText
                        val deviceId = Settings.Secure.getString(
                            contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                        val deviceManufacturer = Build.BRAND
                        val modelInfo = Build.MANUFACTURER
                        val osType = 1
                        val deviceType = 2
                        val deviceOtp = DeviceLoginOtp(
                            deviceType,
                            deviceId,
                            osType,
                            deviceManufacturer,
                            modelInfo
                        )
                        val tempQueryParams = referInfoAndTracking.getQueryParam()
                        // Unlike the OTP-less and email-resend paths, this one does not call
                        // setBlankReceivedAtLogin.
                        queryParams = "?$tempQueryParams"

                        val changedLocale = SharedPrefUtil(this).getGenericBoolean("is_locale_changed")

                        var localParam = ""
                        try {
                            localParam = "locale_code=" + LocaleHelper.getPersistedLocale(this) +"&locale_changed="+changedLocale
                        } catch (e: Exception) {
                            e.message
                        }
                        // A blank referral query yields "?&locale_code=…&locale_changed=…". A
                        // query already ending in "&" gets the locale part with no extra
                        // separator.
                        try {
                            if (queryParams?.endsWith("&") == true) {
                                queryParams = queryParams + localParam
                            } else {
                                queryParams = queryParams + "&" + localParam
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                        // A new LoadingDialog replaces the one from onCreate, so the observers
                        // dismiss this one.
                        dialog = LoadingDialog(this)
                        dialog.setMessage(getString(R.string.authenticating))
                        if (!dialog.isShowing) {
                            try {
                                dialog.show()
                            } catch (e: Exception) {
                                e.message
                            }
                        }
                        // Phone verification sends contactMobile, the text of the countryCode
                        // field as mobCode (a null field becomes "null") and provider 7. The email
                        // request takes otpRequestId from Constants.currentPushToken and sends an
                        // empty trackingUrl. Both go through the same verifyLoginOtpResponse name.
                        if (isFromMobile) {
                            apiViewModel.verifyLoginOtpResponse(
                                VerifyLoginOtpRequest(
                                    otp = otpString,
                                    userId = userId,
                                    verificationType = 1,
                                    macaddress = Settings.Secure.getString(
                                        contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    ),
                                    Device = deviceOtp,
                                    fcmToken = AppPref.getStringPref(
                                        this,
                                        "fcm_token"
                                    ),
                                    role = 4,
                                    appVersion = "13.42",
                                    osVersion = Build.VERSION.RELEASE,
                                    trackingUrl = queryParams,
                                    contactMobile = contactMobile,
                                    mobCode = countryCode.toString(),
                                    provider = 7,
                                    ipAddress = SharedPrefUtil.getInstance(this).getGenericString("IP"),
                                    countryCode = SharedPrefUtil.getCountryCode(this)
                                )
                            )
                            apiViewModel.verifyOtpResult.observe(this, verifyObserver)
                        } else {
                            apiViewModel.verifyLoginOtpResponse(
                                VerifyEmailOtpRequest(
                                    appVersion = "13.42",
                                    device = deviceOtp,
                                    fcmToken = AppPref.getStringPref(
                                        this,
                                        "fcm_token"
                                    ),
                                    freeOfferId = Constants.masterOfferType,
                                    macaddress = Settings.Secure.getString(
                                        contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    ),
                                    offerConfigNotRequired = true,
                                    osVersion = Build.VERSION.RELEASE,
                                    otp = otpString,
                                    otpRequestId = Constants.currentPushToken,
                                    role = 4,
                                    trackingUrl = "",
                                    userId = userId,
                                    verificationType = 1
                                )
                            )
                            apiViewModel.verifyOtpResult.observe(this, verifyObserver)
                        }
                    }
                }
            }

            R.id.tv_resend_otp -> {
                // Ignored while the countdown runs; see resendState.
                if (resendState == 1) {
                    if (isFromMobile) {
                        if (!isNetworkAvailable(this@OtpVerifyActivity)) {
                            showTitledMessageDialog(
                                this@OtpVerifyActivity,
                                getString(R.string.no_internet_title),
                                getString(R.string.no_internet_desc)
                            )
                        } else {
                            val contact = contactMobile
                            val countryCode = this.countryCode
                            val deviceId = Settings.Secure.getString(
                                contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                            val role = 4
                            val resendOtpRequest = ResendOtpRequest(
                                contactMobile = contact,
                                mobCode = countryCode,
                                macaddress = deviceId,
                                resendOtp = true,
                                role = role,
                                OTPRequestId = "",
                                isOtpDigitFour = true
                            )

                            dialog.setMessage(getString(R.string.authenticating))
                            dialog.show()

                            // resendOtpResponseV2 is used whenever an otp_auth_token is saved; an
                            // empty or missing token falls back to resendOtpResponse. Both fill
                            // resendOtpResult.
                            val authToken = AppPref.getStringPref(this,"otp_auth_token")

                             if(TextUtils.isEmpty(authToken)){
                                 AppController.getInstance().logger.writeLog(logTag, "Request Resend OTP V1 API")
                                 apiViewModel.resendOtpResponse(resendOtpRequest)
                            } else {
                                AppController.getInstance().logger.writeLog(logTag, "Request Resend OTP V2 API")
                                apiViewModel.resendOtpResponseV2(resendOtpRequest)
                            }

                            apiViewModel.resendOtpResult.observe(this, resendObserver)
                        }
                    } else {
                        if (!isNetworkAvailable(this@OtpVerifyActivity)) {
                            showTitledMessageDialog(
                                this@OtpVerifyActivity,
                                getString(R.string.no_internet_title),
                                getString(R.string.no_internet_desc)
                            )
                        } else {
                            // The email resend goes out as a new login request with resendOtp
                            // false and contactMobile null. Its answer comes back through
                            // loginViaOtpResult.
                            val ipAddr = sharedPrefUtil?.getGenericString("IP") ?: ""
                            val queryParam = referInfoAndTracking.getQueryParam()
                            referInfoAndTracking.setBlankReceivedAtLogin(queryParam.isBlank())
                            queryParams = "?$queryParam"

                            val changedLocale = sharedPrefUtil?.getGenericBoolean("is_locale_changed")
                            var localParam = ""
                            try {
                                localParam = "locale_code=" + LocaleHelper.getPersistedLocale(this) +"&locale_changed="+changedLocale
                            } catch (e: Exception) {
                                e.message
                            }
                            try {
                                if (queryParams?.endsWith("&") == true) {
                                    queryParams = queryParams + localParam
                                } else {
                                    queryParams = queryParams + "&" + localParam
                                }
                            } catch (e: Exception) {
                                e.message
                            }
                            // mobCode is dialCode, which stays empty unless onUserInfoReceived has
                            // run. The !! on trackingUrl cannot fail, since queryParams was just
                            // assigned.
                            val verifyOtpRequest = LoginViaOtpRequest(
                                contactMobile = null,
                                mobCode = dialCode,
                                macaddress = Settings.Secure.getString(
                                    contentResolver,
                                    Settings.Secure.ANDROID_ID
                                )!!,
                                resendOtp = false,
                                role = 4,
                                platformType = 1,
                                ipAddress = ipAddr,
                                trackingUrl = queryParams!!,
                                referralCode = Constants.USER_REFERRAL_CODE_FROM_DEEP_LINK,
                                OTPRequestId = "",
                                countryCode = Constants.USER_COUNTRY_CODE,
                                isOtpDigitFour = true,
                                email = email
                            )
                            dialog.setMessage(getString(R.string.authenticating))
                            dialog.show()
                            apiViewModel.loginViaEmailOtpResponseV2(verifyOtpRequest)
                            apiViewModel.loginViaOtpResult.observe(this, loginObserver)
                        }
                    }
                }
            }

            R.id.tv_back_to_login -> {
                openHomeScreen()
            }

            R.id.iv_back -> {
                // Back navigation
                onBackPressed()
            }

            // When trueCallerUtils is null nothing happens. Exceptions from starting the OAuth
            // flow are printed, and the tap is otherwise ignored.
            R.id.btn_login_truecaller -> {
               try{
                   trueCallerUtils?.startOAuthLogin()
               }catch (ex:Exception)
               {
                   ex.printStackTrace()
               }

            }
        }

    }

    companion object {
        const val defaultFlag = 0
    }
}
