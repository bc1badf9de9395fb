/*
 * Runs an email login screen. It checks the typed address and the connection, builds an OTP login
 * request and sends it through LoginViewModel, then opens OtpVerifyActivity with the email and the
 * returned user id. onCreate binds the views and reads the launch extras into fields. For a deep
 * link it can jump straight to MainActivity when the user is already logged in with a profile.
 * onClick and onBackPressed rely on the fields onCreate sets, such as binding, netLayout,
 * notificationAction and comeFromPasskeyScreen, so they only work once onCreate has run.
 */
package com.valmedor.valmedor.logins

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.valmedor.AppController
import com.valmedor.activities.LoginActivityNew
import com.valmedor.activities.MainActivity
import com.valmedor.activities.OtpVerifyActivity
import com.valmedor.api.ReqResponse
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.databinding.ActivityNewLoginBinding
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.request.LoginViaOtpRequest
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.viewmodel.OnLoggedInViewModel
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.LocaleHelper
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showSnackbarMessage
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.viewmodel.GetLastTransactionDetailViewModel
import com.valmedor.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * A single activity is both the screen and the click listener for its three controls, so onClick
 * tells them apart by view id.
 */
@AndroidEntryPoint
class NewLoginActivity : Hilt_NewLoginActivity(), View.OnClickListener {
    /**
     * Set from the launch intent in onCreate and passed on to MainActivity when a logged-in
     * deep-link user is sent there.
     */
    var isComingFromChat = false
    /**
     * Built fresh on each login tap as "?" plus the referral query, followed by the locale
     * parameters.
     */
    private var deepLinkQuery: String? = null
    /**
     * Sent as the "comeFrom" extra to MainActivity from the deep-link shortcut.
     */
    val comeFrom = "Login"
    val isUpdateCurrentChatOffer = true
    /**
     * Holds the launch intent's NOTIFICATION_ACTION, 0 when absent; it is passed to OTP
     * verification only when non-zero.
     */
    private var notificationAction = 0
    /**
     * Nullable and assigned in onCreate; onClick dereferences it with !!, so clicks depend on
     * onCreate having run.
     */
    private var binding: ActivityNewLoginBinding? = null
    private lateinit var activity: NewLoginActivity
    private val loginViewModel by viewModels<LoginViewModel>()
    private var netLayout: RelativeLayout? = null
    private var retryNetButton: Button? = null
    private var backButtonLayout: RelativeLayout? = null
    /**
     * Chooses which screen onBackPressed returns to; false unless the launch intent says
     * otherwise.
     */
    private var comeFromPasskeyScreen = false

    /**
     * Back does not pop to the previous activity. It starts a specific login screen and finishes
     * this one, so the stack does not keep this screen.
     */
    override fun onBackPressed() {
        if (comeFromPasskeyScreen) {
            startActivity(
                Intent(this, LoginViaOtherOptionsActivity::class.java)
            )
        } else {
            startActivity(
                Intent(this, LoginActivityNew::class.java)
            )
        }
        // Runs on both branches, so this screen is always closed after the replacement is started.
        finish()
    }

    /**
     * The three id checks are independent ifs, not else-ifs. A view with none of these ids does
     * nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnLoginWithEmail) {
            // An empty field gets the "enter email" snackbar in the else branch at the end. A
            // non-empty one is trimmed of whitespace and control characters before the format
            // check.
            if (!TextUtils.isEmpty(binding!!.etEmail.text.toString())) {
                if (!TarotUtils.isValidEmail(binding!!.etEmail.text.toString().trim { it <= ' ' })) {
                    ParentAdActivity.showSnackbar(
                        binding!!.parentConstraintLayout,
                        getString(R.string.str_enter_valid_email)
                    )
                    binding!!.etEmail.isFocusable = true
                    binding!!.etEmail.requestFocus()
                } else {
                    // The first connectivity check shows the inline retry panel and stops. The
                    // second, below, shows a dialog instead.
                    if (!TarotUtils.isOnline(activity)) {
                        netLayout!!.visibility = View.VISIBLE
                        return
                    }
                    // Hides a retry panel left open by an earlier failed tap once the device is
                    // back online.
                    if (netLayout!!.visibility == View.VISIBLE) {
                        netLayout!!.visibility = View.GONE
                    }

                    if (!isNetworkAvailable(this)) {
                        showTitledMessageDialog(
                            this,
                            getString(R.string.no_internet_title),
                            getString(R.string.no_internet_desc)
                        )
                    } else {
                        // Stays empty if the locale lookup throws, so the request still goes out
                        // without locale parameters.
                        var lanQueryString = ""
                        // The trimmed email both goes into the request and appears again in the
                        // success branch.
                        val email = binding?.etEmail?.text.toString().trim()
                        val ipAddress = sharedPrefUtil.getGenericString("IP")
                        // For example, a referral query "a=1&" and locale "en" give
                        // "?a=1&locale_code=en&locale_changed=false". A query "a=1" gets "&"
                        // inserted, which gives the same result.
                        val referralQuery = referInfoAndTracking.getQueryParam()
                        // ReferInfoAndTracking keeps its query private (read-only here), so the
                        // trimIndent() form is not written back; deepLinkQuery below is built
                        // from the value as it was read.
                        deepLinkQuery = "?" + referralQuery

                        // Read before the locale is built, so the stored flag appears as it stands
                        // at the time of the tap.
                        val languageChanged =
                            sharedPrefUtil.getGenericBoolean("is_locale_changed")
                        try {
                            val locale = LocaleHelper.getPersistedLocale(activity)
                            lanQueryString =
                                "locale_code=$locale&locale_changed=$languageChanged"
                        } catch (e: Exception) {
                            // The exception is swallowed and has no effect beyond leaving
                            // lanQueryString empty.
                            e.message
                        }

                        try {
                            // Only skip the separator when the query already ends with one
                            deepLinkQuery = if (deepLinkQuery != null &&
                                deepLinkQuery!!.endsWith("&")
                            ) {
                                "$deepLinkQuery$lanQueryString"
                            } else {
                                "$deepLinkQuery&$lanQueryString"
                            }
                        } catch (e: Exception) {
                            e.message
                        }

                        // This is the platform's per-device id, and it is sent as part of the
                        // request.
                        val androidId = Settings.Secure.getString(
                            contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                        // The arguments are positional, so their order must match the
                        // LoginViaOtpRequest constructor. The !! calls throw if the device id or
                        // stored "IP" value is null.
                        val loginViaEmailOtpRequest = LoginViaOtpRequest(
                            null,
                            null,
                            androidId!!,
                            false,
                            4,
                            1,
                            ipAddress!!,
                            deepLinkQuery!!,
                            Constants.USER_REFERRAL_CODE_FROM_DEEP_LINK,
                            "",
                            Constants.USER_COUNTRY_CODE,
                            true,
                            email,
                            5
                        )
                        // The collection is tied to the activity lifecycle, so it is cancelled
                        // when the activity is destroyed. The emitted states drive the progress
                        // dialog.
                        lifecycleScope.launch {
                            loginViewModel.loginViaEmailOTPv2(loginViaEmailOtpRequest)
                                .collect { response ->
                                    when (response) {
                                        // LOADING is matched by value, not by type. The dialog
                                        // text is set each time before it is shown.
                                        ReqResponse.LOADING -> {
                                            dialog.setMessage(getString(R.string.authenticating))
                                            dialog.show()
                                        }

                                        is ReqResponse.SUCCESS -> {
                                            // The dialog is dismissed first on both SUCCESS and
                                            // ERROR, so it never stays over the next screen or an
                                            // error dialog.
                                            dialog.dismiss()
                                            // A referral code taken from a deep link is cleared
                                            // once the server accepts the login, so it is not sent
                                            // again.
                                            Constants.USER_REFERRAL_CODE_FROM_DEEP_LINK = ""
                                            val mSendOtpResponseModel =
                                                response.response

                                            // The OTP request id is kept in a global, so
                                            // OtpVerifyActivity and later code can read it without
                                            // an extra.
                                            Constants.currentPushToken =
                                                mSendOtpResponseModel.OTPRequestId
                                            val userid: Int = mSendOtpResponseModel.userId
                                            val intent =
                                                Intent(this@NewLoginActivity, OtpVerifyActivity::class.java)

                                            // false marks the email path, as opposed to mobile,
                                            // for OtpVerifyActivity.
                                            intent.putExtra("isFromMobile", false)
                                            // This re-reads the field and trims it, so the extra
                                            // and the tracking event match the trimmed email
                                            // sent in the request.
                                            val email = binding?.etEmail?.text.toString().trim()
                                            // Tracking fires only when cleverTapTrackingEvent is
                                            // non-null. Inside apply, "this" is that object, and
                                            // its appContext builds the CleverTapRelated helper.
                                            cleverTapTrackingEvent?.apply {
                                                CleverTapRelated(this.appContext).trackEvent(
                                                    Constants.getOtpLabel,
                                                    mapOf(
                                                        "Source" to Constants.mobileLabel,
                                                        "Email" to email
                                                    )
                                                )
                                            }

                                            intent.putExtra("EXTRA_EMAIL", email)
                                            // OtpVerifyActivity needs the server user id to finish
                                            // verification.
                                            intent.putExtra("extra_userid_from_otp", userid)
                                            // A zero action is left out, so the next screen sees
                                            // no NOTIFICATION_ACTION extra.
                                            if (notificationAction != 0) {
                                                intent.putExtra(
                                                    "NOTIFICATION_ACTION",
                                                    notificationAction
                                                )
                                            }
                                            // This activity is not finished, so Back from OTP
                                            // verification returns to the email form.
                                            startActivity(intent)
                                        }

                                        is ReqResponse.ERROR -> {
                                            dialog.dismiss()
                                            // The numeric status is mapped through
                                            // StatusCode.forValue. Several codes share a message;
                                            // for example, BAD_REQUEST and COMMON_ERROR both show
                                            // "something wrong".
                                            when (StatusCode.forValue(response.statusCode)) {
                                                StatusCode.BAD_REQUEST -> showMessageDialog(
                                                    this@NewLoginActivity,
                                                    getString(R.string.something_wrong)
                                                )
                                                StatusCode.CONFLICT -> showMessageDialog(
                                                    this@NewLoginActivity,
                                                    getString(R.string.login_conflict_email)
                                                )
                                                StatusCode.COMMON_ERROR -> showMessageDialog(
                                                    this@NewLoginActivity,
                                                    getString(R.string.something_wrong)
                                                )
                                                StatusCode.NO_INTERNET -> showMessageDialog(
                                                    this@NewLoginActivity,
                                                    getString(R.string.poor_network)
                                                )
                                                StatusCode.ExpectationFailed -> showMessageDialog(
                                                    this@NewLoginActivity,
                                                    getString(R.string.verify_error_mob)
                                                )
                                                // Server error, invalid request and rate limit all
                                                // show the same verification-service message.
                                                StatusCode.InternalServerError -> showMessageDialog(
                                                    this@NewLoginActivity,
                                                    getString(R.string.verify_error_vonage_api)
                                                )
                                                StatusCode.INVALID_REQUEST -> showMessageDialog(
                                                    this@NewLoginActivity,
                                                    getString(R.string.verify_error_vonage_api)
                                                )
                                                StatusCode.RATE_LIMIT_EXCEED -> showMessageDialog(
                                                    this@NewLoginActivity,
                                                    getString(R.string.verify_error_vonage_api)
                                                )
                                                // This case shows a message held globally in
                                                // AppController rather than a string resource.
                                                StatusCode.NOT_FOUND -> showMessageDialog(
                                                    this@NewLoginActivity,
                                                    AppController.errorMessage
                                                )
                                                else -> {
                                                    // Unmapped codes get a snackbar on the root view.
                                                    // The try keeps a failure here, such as a detached
                                                    // view, from escaping the collector.
                                                    try {
                                                        binding?.root?.let {
                                                            showSnackbarMessage(
                                                                it,
                                                                getString(R.string.some_wrong_try_later)
                                                            )
                                                        }
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
            } else {
                // The field was empty or blank. Focus moves back to it so the user can type
                // straight away.
                ParentAdActivity.showSnackbar(
                    binding!!.parentConstraintLayout,
                    getString(R.string.str_enter_emial)
                )
                binding!!.etEmail.isFocusable = true
                binding!!.etEmail.requestFocus()
            }
        }

        if (v.id == R.id.back_button) {
            // Routes through onBackPressed so the header button and system Back go to the same
            // screen.
            onBackPressed()
        }

        if (v.id == R.id.retry_net) {
            // Retry only hides the panel. It does not resend the request, so the user has to tap
            // login again.
            if (TarotUtils.isOnline(activity)) {
                netLayout!!.visibility = View.GONE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Data binding inflates the layout and sets it as the content. The rest of the screen
        // reads views through binding or findViewById on the same hierarchy.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_login)
        ViewModelProvider(this)[OnLoggedInViewModel::class.java]
        val lastTransactionDetailViewModel =
            ViewModelProvider(this)[GetLastTransactionDetailViewModel::class.java]
        activity = this@NewLoginActivity
        // ApiViewModel is given this activity as its context, which ties it to this screen's
        // lifetime.
        val mViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        mViewModel.context = this
        // The store is assigned before any click can use it, since onClick reads "IP" and
        // "is_locale_changed" from it.
        sharedPrefUtil = SharedPrefUtil.getInstance(activity)

        // 0 means no notification action; onClick only forwards non-zero values.
        notificationAction = intent.getIntExtra("NOTIFICATION_ACTION", 0)

        netLayout = findViewById(R.id.net_layout)
        retryNetButton = findViewById(R.id.retry_net)

        backButtonLayout = findViewById(R.id.back_button)
        val titleTv = findViewById<TextView>(R.id.title_center_tv)
        // The shared header layout gets the login title here, not from the XML.
        titleTv.text = getString(R.string.str_login)


        // The listeners are attached only after every view reference is assigned, so onClick never
        // sees an unset netLayout.
        retryNetButton?.setOnClickListener(this)
        backButtonLayout?.setOnClickListener(this)
        binding?.btnLoginWithEmail?.setOnClickListener(this)

        val appLinkData = intent.data
        // A deep link is tracked first. If the user is already logged in with a profile,
        // MainActivity starts and finishAffinity() clears this task, so the login form is never
        // used. isComingFromChat is read from the intent here, before it is forwarded.
        if (appLinkData != null) {
            // The campaign is tracked for every deep link, whether or not the user goes on to
            // MainActivity.
            TarotUtils.trackUtmCampaign(appLinkData, "TLA_login_src_Deep")

            isComingFromChat = intent.getBooleanExtra("isComingFromChat", false)
            val loggedIn = AppPref.getBooleanPref(activity, "is_logged_in")
            // Both conditions are required: a login flag alone, with no stored profile, keeps the
            // user on this form.
            if (loggedIn && SharedPrefUtil.isProfileIn(activity)) {
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("comeFrom", comeFrom)
                    .putExtra("isUpdateCurrentChatOffer", isUpdateCurrentChatOffer)
                    .putExtra("isComingFromChat", isComingFromChat)
                // NEW_TASK together with finishAffinity() makes MainActivity the start of a fresh
                // stack, with the login activities removed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finishAffinity()
            }
        }

        if (intent != null && intent.hasExtra("ENUMVALUE")) {
            val enumValue = intent.getIntExtra("ENUMVALUE", 0)
        }

        // This runs for every launch, deep link or not, so the flag is set even when the deep-link
        // branch did not run.
        if (intent != null && intent.hasExtra("isComingFromChat")) {
            isComingFromChat = intent.getBooleanExtra("isComingFromChat", false)
        }

        if (intent != null && intent.hasExtra("astro_id")) {
            val id = intent.getIntExtra("astro_id", 0)
        }

        if (intent != null && intent.hasExtra("order_id")) {
            val orderId = intent.getStringExtra("order_id")
        }

        if (intent != null && intent.hasExtra("TRANSACTION_ID")) {
            val transactionId = intent.getIntExtra("TRANSACTION_ID", 0)
        }

        if (intent != null && intent.hasExtra("TRANS_CODE")) {
            val transCode = intent.getIntExtra("TRANS_CODE", 0)
        }

        //Intent - Passkey screen
        if (intent != null && intent.hasExtra("COME_FROM_PASSKEY_SCREEN")) {
            // Missing extra leaves the field false, so Back then goes to LoginActivityNew.
            comeFromPasskeyScreen = intent.getBooleanExtra("COME_FROM_PASSKEY_SCREEN", false)
        }
    }


    /**
     * Any progress shown through TarotUtils is dismissed when the screen leaves view, so it does
     * not stay on screen after navigation.
     */
    override fun onStop() {
        super.onStop()
        TarotUtils.dismissProgress()
    }

    companion object {
        private const val DEFAULT_REQUEST_CODE = 0
        private val TAG: String = NewLoginActivity::class.java.simpleName
    }
}
