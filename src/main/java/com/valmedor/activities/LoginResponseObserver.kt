/*
 * Handles three LiveData results for LoginActivityNew, with kind choosing which. Kind 0 stores an
 * OTP auth token, kind 1 handles OTP verification, and any other value handles the request that
 * sends an OTP. A non-null verification response starts Firebase sign-in with its custom token,
 * with completion going to TaskCompleteHandler and failures to LoginFailureListener. A null
 * response in kinds 1 and 2 is turned into a user message by reading AppController.pendingCount as
 * a StatusCode. PreconditionFailed shows AppController.errorMessage, and unmatched codes show a
 * snackbar.
 */
package com.valmedor.activities

import androidx.lifecycle.Observer
import com.google.android.gms.tasks.Task
import com.valmedor.util.SharedSteps
import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.GetTokenResponse
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showSnackbar

/**
 * Observer for login / OTP / auth responses in [LoginActivityNew].
 */
class LoginResponseObserver(private val loginActivity: LoginActivityNew, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A null token response is ignored, leaving any stored token and expiry as they were.
            0 -> {
                // OTP auth token
                val response = value as GetTokenResponse?
                if (response != null) {
                    AppPref.putStringPref(loginActivity, "otp_auth_token", response.token)
                    // The expiry is stored as a long timestamp beside the token, under its own
                    // key.
                    AppPref.putLongPref(loginActivity, "otp_auth_token_expiry_timestamp", response.expiryTimestamp)
                }
            }

            1 -> {
                // verify login OTP
                val response = value as AccountViewModel?
                if (response != null) {
                    val firebaseAuth = loginActivity.firebaseAuth
                    // signInWithCustomToken returns a Task of AuthResult, and the cast to
                    // Task<Any> lets it take listeners typed for Any.
                    @Suppress("UNCHECKED_CAST")
                    (firebaseAuth.signInWithCustomToken(response.firebaseToken) as Task<Any>)
                            .addOnCompleteListener(TaskCompleteHandler(loginActivity, response, 1))
                            .addOnFailureListener(LoginFailureListener(loginActivity, 0))
                } else {
                    // The progress dialog is dismissed here only when the response is null, and
                    // not when sign-in starts.
                    loginActivity.dialog.dismiss()
                    val logger = AppController.instance.logger
                    val TAG = LoginActivityNew.TAG
                    // After the null response is logged, the logger taken from the returned value
                    // is also used for the status code line.
                    val statusLogger = SharedSteps.logAndGetApp(logger, TAG, "verify Login otp response returns null").logger
                    SharedSteps.logInt("Status Code:", AppController.pendingCount, statusLogger, TAG)
                    // forValue maps the raw pendingCount to a StatusCode, and any code not listed
                    // falls to the snackbar branch.
                    when (StatusCode.forValue(AppController.pendingCount)) {
                        StatusCode.Unauthorized -> SharedSteps.showMessage(loginActivity, R.string.login_conflict, "getString(...)", loginActivity)
                        StatusCode.InternalServerError -> SharedSteps.showMessage(loginActivity, R.string.something_wrong, "getString(...)", loginActivity)
                        StatusCode.NO_INTERNET -> SharedSteps.showMessage(loginActivity, R.string.poor_network, "getString(...)", loginActivity)
                        // In this branch BadRequest means invalid credentials, while in the
                        // send-OTP branch it shows the generic something_wrong message.
                        StatusCode.BadRequest -> SharedSteps.showMessage(loginActivity, R.string.invalid_credentials, "getString(...)", loginActivity)
                        StatusCode.ProxyAuthenticationRequired -> SharedSteps.showMessage(loginActivity, R.string.verify_error, "getString(...)", loginActivity)
                        StatusCode.Forbidden -> SharedSteps.showMessage(loginActivity, R.string.msg_for_banned_ip, "getString(...)", loginActivity)
                        StatusCode.PreconditionFailed -> {
                            // PreconditionFailed shows the server's text from
                            // AppController.errorMessage instead of a fixed string resource.
                            val errorMessage = AppController.errorMessage
                            showMessageDialog(loginActivity, errorMessage)
                        }

                        else -> {
                            // Errors from the snackbar are caught and printed, so a failure there
                            // does not escape the observer.
                            try {
                                val message = loginActivity.getString(R.string.some_wrong_try_later)
                                showSnackbar(loginActivity.binding.root, message)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }
                }
            }

            else -> {
                // login via OTP
                val response = value as LoginViaOtpResponse?
                loginActivity.dialog.dismiss()
                // The dialog above is dismissed for both outcomes here, unlike in the verification
                // branch.
                if (response != null) {
                    loginActivity.logAnalyticsEvent(LoginActivityNew::class.java.simpleName, "Login_via_OTP", "login_via_otp, identification: " + loginActivity.androidId, "OTP_api_success", "testReferrerWithQuestionMark: " + loginActivity.trackingQuery)
                    // currentUserName is cleared and the OTPRequestId is kept in
                    // Constants.currentPushToken before openOtpVerify runs with the userId.
                    Constants.currentUserName = ""
                    Constants.currentPushToken = response.OTPRequestId
                    loginActivity.openOtpVerify(response.userId)
                } else {
                    when (StatusCode.forValue(AppController.pendingCount)) {
                        StatusCode.Unauthorized -> SharedSteps.showMessage(loginActivity, R.string.login_conflict, "getString(...)", loginActivity)
                        StatusCode.InternalServerError -> SharedSteps.showMessage(loginActivity, R.string.something_wrong, "getString(...)", loginActivity)
                        StatusCode.NO_INTERNET -> SharedSteps.showMessage(loginActivity, R.string.poor_network, "getString(...)", loginActivity)
                        StatusCode.BadRequest -> SharedSteps.showMessage(loginActivity, R.string.something_wrong, "getString(...)", loginActivity)
                        // ProxyAuthenticationRequired uses verify_error_mob here, but verify_error
                        // in the verification branch.
                        StatusCode.ProxyAuthenticationRequired -> SharedSteps.showMessage(loginActivity, R.string.verify_error_mob, "getString(...)", loginActivity)
                        // SERVICE_UNAVAILABLE_CODE has its own message only in this branch. In the
                        // verification branch it falls to the snackbar.
                        StatusCode.SERVICE_UNAVAILABLE_CODE -> SharedSteps.showMessage(loginActivity, R.string.verify_error_vonage_api, "getString(...)", loginActivity)

                        StatusCode.PreconditionFailed -> {
                            val errorMessage = AppController.errorMessage
                            showMessageDialog(loginActivity, errorMessage)
                        }

                        else -> {
                            try {
                                val message = loginActivity.getString(R.string.some_wrong_try_later)
                                showSnackbar(loginActivity.binding.root, message)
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
