/*
 * Dispatches one of four result callbacks chosen by the integer kind given at construction, with
 * target and payload cast to the types each branch expects. Kind 0 reacts to a Boolean answer by
 * launching a subscription cancellation on the activity's lifecycle scope, choosing the cancel
 * call by gateway type. Kind 1 runs after a storage download completes, hiding the loading dialog
 * and opening the downloaded file. Kind 2 and every other kind handle a verified login for
 * LoginActivityNew or OtpVerifyActivity: they log profile state, switch messaging topics and
 * record sign-up or login analytics, then in a finally block route to sign-up, notification
 * permission or the main screen and close the task stack.
 */
package com.valmedor.activities

import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.storage.FileDownloadTask
import com.valmedor.AppController
import com.valmedor.SignUpActivity
import com.valmedor.model.response.SubscriptionViewModel
import com.valmedor.util.openFile
import java.io.File
import kotlinx.coroutines.launch

/**
 * Each instance is bound to one branch for its whole life; a target or payload of the wrong type
 * is not caught at construction but throws ClassCastException when invoke runs.
 */
class ActivityResultHandler2(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> run {
        // The callback argument is a Boolean; only false goes on to cancel, and true does nothing.
        val it = p as Boolean
        if (!it) {
            val model = target as SubscriptionViewModel
            val gType = model.gatewayType
            // In this branch the model is the target and the activity is the payload, the reverse
            // of the roles used by the other branches.
            val activity = payload as ManageSubscriptionActivity
            activity.lifecycleScope.launch {
                // Gateway type 7 goes to cancelDoDoSubscription and every other value to
                // cancelSubscription; both run inside a coroutine on the activity's lifecycle
                // scope, so the work is bound to that activity's lifecycle.
                if (gType == 7)
                    activity.cancelDoDoSubscription(model.subscription)
                else
                    activity.cancelSubscription(model.subscription)
            }
        }
    }
            1 -> run {
        val taskSnapshot = p as FileDownloadTask.TaskSnapshot
        val file = payload as File
        // Here the activity is the target and the downloaded File is the payload; the snapshot
        // passed in is only cast.
        val activity = target as ChatSummaryActivity
        activity.hideChatLoadingDialog()
        openFile(activity, file)
    }
            2 -> run {
        p as Boolean
        val activity = target as LoginActivityNew
        // A null payload is treated the same as false, so only an explicit true counts as a
        // sign-up in both checks below.
        val onClickSignUp = payload as Boolean?
        AppController.getInstance().logger.writeLog(
            LoginActivityNew.TAG,
            "firstName: " + activity.userInfo!!.user.firstName
        )
        AppController.getInstance().logger.writeLog(
            LoginActivityNew.TAG,
            "isShowUpdateProfile: " + activity.showAfterSignUpForm
        )
        AppController.getInstance().logger.writeLog(
            LoginActivityNew.TAG,
            "first name empty: " + TextUtils.isEmpty(activity.userInfo!!.user.firstName)
        )
        try {
            // Moves the device from the Need_To_Register topic to Registered_User; an exception
            // anywhere in this try block is only printed, and the navigation in finally still
            // runs.
            FirebaseMessaging.getInstance().subscribeToTopic("Registered_User")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Need_To_Register")
            val token = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
            if (onClickSignUp != null && onClickSignUp) {
                // When loginMethod is null the registration is tracked with "OTP" as its method.
                activity.eventTracking.trackRegistration(activity, activity.loginMethod ?: "OTP")
                AppController.getInstance().logger.writeLog(
                    LoginActivityNew.TAG,
                    "FB_EVENT_FIRED : fb_mobile_complete_registration"
                )
            } else
                AppController.getInstance().logger.writeLog(
                    LoginActivityNew.TAG,
                    "FB_EVENT_NOT_FIRED_NOT_SIGNUP"
                )

            // Joins the Android ID, the referral query parameters and wasStopped into one string
            // that is sent with whichever analytics event fires below.
            val identifer = "identification: $token, userParams: existing: ${activity.referInfoAndTracking.getQueryParam()}, receivedInLogin: ${activity.wasStopped}"

            if (onClickSignUp != null && onClickSignUp) {
                activity.trackEvent(
                    LoginActivityNew::class.java.simpleName, "Signup_via_OTP_verified",
                    "signup_via_otp_verified", "SignUp_OTP_verified", identifer
                )
            } else {
                activity.trackEvent(
                    LoginActivityNew::class.java.simpleName, "Login_via_OTP_verified",
                    "login_via_otp_verified", "Login_OTP_verified", identifer
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Routing: an empty first name with showAfterSignUpForm set opens SignUpActivity;
            // otherwise notificationAction 0 asks for notification permission, and any other value
            // opens MainActivity with that action as an extra and CLEAR_TOP set.
            if (TextUtils.isEmpty(activity.userInfo!!.user.firstName) && activity.showAfterSignUpForm) {
                val intent = Intent(activity, SignUpActivity::class.java)
                activity.startActivity(intent)
            } else {
                if (activity.notificationAction == 0)
                    activity.checkNotificationPermission2()
                else activity.startActivity(
                    Intent(activity, MainActivity::class.java).putExtra(
                        "NOTIFICATION_ACTION",
                        activity.notificationAction
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            // The dialog is dismissed first, then finishAffinity finishes this activity and those
            // below it in the task with the same affinity, whichever screen was just started.
            activity.dialog.dismiss()
            activity.finishAffinity()
        }
    }else -> run {
        // Any kind other than 0, 1 or 2 lands here and expects an OtpVerifyActivity; it follows
        // kind 2 step by step but takes its log tag, login method and identifier fields from that
        // activity and calls checkNotificationPermission instead of checkNotificationPermission2.
        p as Boolean
        val booleanFlag = payload as Boolean?
        OtpVerifyActivity.defaultFlag
        val activity = target as OtpVerifyActivity
        AppController.getInstance().logger
            .writeLog(activity.logTag, "firstName: " + activity.userInfo!!.user.firstName)
        AppController.getInstance().logger
            .writeLog(activity.logTag, "isShowUpdateProfile: " + activity.showAfterSignUpForm)
        AppController.getInstance().logger
            .writeLog(activity.logTag, "first name empty: " + TextUtils.isEmpty(activity.userInfo!!.user.firstName))
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("Registered_User")
            FirebaseMessaging.getInstance().unsubscribeFromTopic("Need_To_Register")
            val identifier = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
            if (booleanFlag != null && booleanFlag) {
                // The tracked method is "OTP" for a mobile login and "EmailOTP" otherwise, rather
                // than kind 2's loginMethod with fallback.
                val loginProp = if (activity.isFromMobile) "OTP" else "EmailOTP"
                activity.eventTracking.trackRegistration(activity, loginProp)
                AppController.getInstance().logger.writeLog(
                    activity.logTag,
                    "FB_EVENT_FIRED : fb_mobile_complete_registration"
                )
            } else
                AppController.getInstance().logger.writeLog(
                    activity.logTag,
                    "FB_EVENT_NOT_FIRED_NOT_SIGNUP"
                )

            // Same identifier format as kind 2, with resendState in the receivedInLogin slot.
            val identifer = "identification: $identifier, userParams: existing: ${activity.referInfoAndTracking.getQueryParam()}, receivedInLogin: ${activity.resendState}"

            if (booleanFlag != null && booleanFlag) {
                activity.trackEvent(
                    OtpVerifyActivity::class.java.simpleName, "Signup_via_OTP_verified",
                    "signup_via_otp_verified", "SignUp_OTP_verified", identifer
                )
            } else {
                activity.trackEvent(
                    OtpVerifyActivity::class.java.simpleName, "Login_via_OTP_verified",
                    "login_via_otp_verified", "Login_OTP_verified", identifer
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (TextUtils.isEmpty(activity.userInfo!!.user.firstName) && activity.showAfterSignUpForm) {
                val intent = Intent(activity, SignUpActivity::class.java)
                activity.startActivity(intent)
            } else {
                if (activity.notificationAction == 0)
                    activity.checkNotificationPermission()
                else activity.startActivity(
                    Intent(activity, MainActivity::class.java).putExtra(
                        "NOTIFICATION_ACTION",
                        activity.notificationAction
                    ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            activity.dialog.dismiss()
            activity.finishAffinity()
        }
    }
        }
    }
}
