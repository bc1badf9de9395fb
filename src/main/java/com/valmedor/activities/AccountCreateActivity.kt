/*
 * Runs the account-creation screen: onCreate inflates the data-bound layout, reads the
 * NOTIFICATION_ACTION extra, sets up the ApiViewModel and loading dialog, and wires sign-up, back
 * and skip clicks. Sign-up is delegated to ActivityClickListener with action 0, while back and
 * skip go through this activity's onClick. Skipping decides where to go next from a
 * "PERMISSION_NOTIFICATION_TIMESTAMP" value kept in SharedPrefUtil, so the notification-permission
 * screens are offered at most once per 24 hours. trackEvent forwards analytics through
 * CustomTrackingEvent.
 */
package com.valmedor.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.auth.FirebaseAuth
import com.valmedor.AppController
import com.valmedor.activities.newdesign.NotificationPermissionActivity
import com.valmedor.activities.newdesign.NotificationSettingsActivity
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.ActivityAccountCreateBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.response.AccountViewModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.CustomTrackingEvent
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.LoadingDialog
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Logger
import com.valmedor.util.StringUtils

import javax.inject.Inject

class AccountCreateActivity : Hilt_AccountCreateActivity(), View.OnClickListener {
    val tag = AccountCreateActivity::class.simpleName

    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    lateinit var firebaseAuth: FirebaseAuth
    lateinit var apiViewModel: ApiViewModel
    lateinit var binding: ActivityAccountCreateBinding
    lateinit var loadingDialog: LoadingDialog
    lateinit var userInfo: AccountViewModel
    lateinit var accountName: String
    lateinit var accountEmail: String
    var sharedPrefUtil: SharedPrefUtil? = null
    lateinit var cleverTapEvent: CleverTapTrackingEvent
    /**
     * Stays 0 unless the launching intent carries a NOTIFICATION_ACTION extra; onCreate falls back
     * to 0 when the extra is absent.
     */
    var notificationAction: Int? = 0
    val apiObserver = ApiResponseObserver(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any access to binding, because setContentView both inflates the layout
        // and creates the binding object.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_create)
        sharedPrefUtil = SharedPrefUtil(this)
        cleverTapEvent = CleverTapTrackingEvent(this)
        binding.toolbar.firstIcon.visibility = View.GONE
        binding.tvSkip.visibility = View.VISIBLE
        binding.toolbar.titleText.text = getString(R.string.create_account_btn)
        binding.toolbar.subtitleText.text = ""
        if (intent != null) {
            notificationAction =
                intent.getIntExtra("NOTIFICATION_ACTION", 0)
        }

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        loadingDialog = LoadingDialog(this)

        binding.signup.setOnClickListener(ActivityClickListener(this, 0))

        // Any exception while building the terms-and-privacy text is caught so the rest of
        // onCreate still wires the click listeners.
        try {
            val tvPrivacy = binding.tvPrivacy
            val text_to_translte = resources.getString(R.string.termscondition)
            StringUtils.setTermsAndPrivacyText(this, tvPrivacy, text_to_translte)
        } catch (e: Exception) {
            e.message
        }
        binding.ivBack.setOnClickListener(this)
        binding.tvSkip.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.iv_back -> onBackPressed()
                R.id.tv_skip -> {
                    // Rapid repeat taps are dropped so only one navigation is started.
                    if (!CheckButtonClick.isClickTooSoon()) {
                        val lastNotifyTime = sharedPrefUtil?.getGenericLong("PERMISSION_NOTIFICATION_TIMESTAMP") ?: 0L // If null, set to 0

                        // Check if lastNotifyTime is zero (first time) or more than 24 hours has passed
                        var shouldNotify = false
                        // A stored time yields whole elapsed hours; a negative stored value
                        // matches neither branch, leaving shouldNotify false.
                        if (lastNotifyTime > 0) {
                            // Integer division truncates: 90,000,000 ms elapsed gives 25 hours
                            // (notify), while 86,399,999 ms gives 23 hours (no notify).
                            val differenceInHours = (System.currentTimeMillis() - lastNotifyTime) / (1000 * 60 * 60)  // Time passed in hours
                            shouldNotify = differenceInHours >= 24
                        } else if (lastNotifyTime == 0L) {
                            // First time, allow notification
                            shouldNotify = true
                        }
                        // Inside the 24-hour window the user goes straight to MainActivity and
                        // this screen closes.
                        if (!shouldNotify) {
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                            return
                        }
                        // If notifications are already allowed, the user goes to MainActivity and
                        // the timestamp is not updated.
                        if (ContextCompat.checkSelfPermission(
                                this, Manifest.permission.POST_NOTIFICATIONS
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            // The user has denied the permission before
                            if (ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    Manifest.permission.POST_NOTIFICATIONS
                                )
                            ) {
                                // Show the notification settings screen
                                startActivity(Intent(this, NotificationSettingsActivity::class.java))
                                finish()
                            } else {
                                // Redirect to the notification permission screen
                                startActivity(Intent(this, NotificationPermissionActivity::class.java))
                                finish()
                            }
                            // The 24-hour window restarts only when one of the two permission
                            // screens was launched.
                            sharedPrefUtil?.saveGenericLong(
                                System.currentTimeMillis(),
                                "PERMISSION_NOTIFICATION_TIMESTAMP"
                            )
                        } else {
                            startActivity(Intent(this, MainActivity::class.java))
                            finish()
                        }
                    }
                }

                R.id.iv_back -> {
                    onBackPressed()
                }
            }
        }

    }

    fun trackEvent(className: String, module: String, event: String, action: String, extraContent: String) {
        AppController.getInstance().logger
        Logger.writeDebugLog(tag, "CallTrackEvent")

        val customTrackingEvent = CustomTrackingEvent(this)
        // An empty extraContent leaves utmContent at whatever CustomTrackingEvent holds by
        // default.
        if (extraContent.isNotEmpty())
            customTrackingEvent.utmContent = extraContent
        customTrackingEvent.trackEvent(className, module, event, action)
    }



    companion object {
        const val ZERO = 0
    }

}
