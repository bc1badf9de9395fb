/*
 * Observes login results for TutorialActivity and reacts by mode. Mode 0 handles the OTP
 * verification account response, mode 1 handles the login-via-OTP response, and any other mode
 * stores a fetched auth token. A null response means the call failed; modes 0 and 1 then map
 * AppController.pendingCount to a StatusCode, show a matching message and return. A successful
 * verification goes on to Firebase custom-token sign-in, whose completion and failure listeners
 * continue the flow. A successful OTP request opens the code-entry step through openOtpVerify.
 */
package app.dialogs

import androidx.lifecycle.Observer
import com.valmedor.util.SharedSteps
import app.support.CommonHelpers
import com.valmedor.AppController
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.GetTokenResponse
import com.valmedor.model.response.LoginViaOtpResponse
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.showSnackbar
import com.valmedor.util.showStatusError

class LoginResponseObserver(val activity: TutorialActivity, val mode: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // The cast is not checked against the mode. The observer must be registered with
                // the mode that matches its data type, or a non-null value of another type throws
                // ClassCastException.
                val response = t as AccountViewModel?
                val logTag = TutorialActivity.TAG4
                if (response == null) {
                    // The progress dialog is dismissed only on this null path. On success it stays
                    // up while Firebase sign-in runs, and SignInFailureListener mode 0 dismisses
                    // it if that sign-in fails.
                    activity.dialog.dismiss()
                    val logger = AppController.getInstance().logger
                    val statusLogger = SharedSteps.logAndGetApp(logger, logTag, "verify Login otp response returns null").logger
                    // The failing status is taken from AppController.pendingCount and logged
                    // before it selects the message below.
                    SharedSteps.logInt("Status Code:", AppController.pendingCount, statusLogger, logTag)
                    // StatusCode.forValue turns the stored number into an enum. Values with no
                    // branch of their own fall to the snackbar in else.
                    when (StatusCode.forValue(AppController.pendingCount)) {
                        StatusCode.SERVICE_DOWN -> {
                            CommonHelpers.showResourceMessage(activity, R.string.something_wrong, "getString(...)", activity)
                            return
                        }
                        StatusCode.PASSWORD -> {
                            CommonHelpers.showResourceMessage(activity, R.string.poor_network, "getString(...)", activity)
                            return
                        }
                        StatusCode.OTP -> {
                            CommonHelpers.showResourceMessage(activity, R.string.verify_error, "getString(...)", activity)
                            return
                        }
                        StatusCode.IP_BANNED -> {
                            CommonHelpers.showResourceMessage(activity, R.string.msg_for_banned_ip, "getString(...)", activity)
                            return
                        }
                        StatusCode.INACTIVE_USER -> {
                            val msg = AppController.errorMessage
                            // Inactive users see the server's own text from
                            // AppController.errorMessage instead of a fixed string resource.
                            activity.showStatusError(msg)
                            return
                        }
                        StatusCode.FORCE_UPDATE -> {
                            CommonHelpers.showResourceMessage(activity, R.string.invalid_credentials, "getString(...)", activity)
                            return
                        }
                        StatusCode.ACCOUNT_LINKED -> {
                            CommonHelpers.showResourceMessage(activity, R.string.login_conflict, "getString(...)", activity)
                            return
                        }
                        else -> {
                            // showSnackbar needs activity.binding.root. Any exception from it is
                            // printed and swallowed, so the observer returns without showing
                            // anything.
                            try {
                                showSnackbar(activity.binding.root, activity.getString(R.string.some_wrong_try_later))
                                return
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return
                            }
                        }
                    }
                } else {
                    // getFirebaseToken supplies the custom token. SignInCompleteListener gets mode
                    // 0 and the response, so the account data is still available once Firebase
                    // finishes.
                    activity.firebaseAuth
                        .signInWithCustomToken(response.getFirebaseToken())
                        .addOnCompleteListener(SignInCompleteListener(0, activity, response))
                        ?.addOnFailureListener(SignInFailureListener(activity, 0))
                }
            }
            1 -> {
                val response = t as LoginViaOtpResponse?
                val logTag2 = TutorialActivity.TAG4
                // In this mode the dialog is dismissed before the null check, so both the failure
                // and the success paths close it.
                activity.dialog.dismiss()
                if (response == null) {
                    when (StatusCode.forValue(AppController.pendingCount)) {
                        // Mode 1 groups codes differently from mode 0. SERVICE_DOWN and
                        // FORCE_UPDATE share one message, the three Vonage codes share another,
                        // and OTP failures use verify_error_mob.
                        StatusCode.SERVICE_DOWN,
                        StatusCode.FORCE_UPDATE -> {
                            CommonHelpers.showResourceMessage(activity, R.string.something_wrong, "getString(...)", activity)
                            return
                        }
                        StatusCode.PASSWORD -> {
                            CommonHelpers.showResourceMessage(activity, R.string.poor_network, "getString(...)", activity)
                            return
                        }
                        StatusCode.OTP -> {
                            CommonHelpers.showResourceMessage(activity, R.string.verify_error_mob, "getString(...)", activity)
                            return
                        }
                        StatusCode.VONAGE_ERROR,
                        StatusCode.VONAGE_LIMIT_EXCEEDED,
                        StatusCode.VONAGE_FRAUD -> {
                            CommonHelpers.showResourceMessage(activity, R.string.verify_error_vonage_api, "getString(...)", activity)
                            return
                        }
                        StatusCode.INACTIVE_USER -> {
                            val msg2 = AppController.errorMessage
                            activity.showStatusError(msg2)
                            return
                        }
                        StatusCode.ACCOUNT_LINKED -> {
                            CommonHelpers.showResourceMessage(activity, R.string.login_conflict, "getString(...)", activity)
                            return
                        }
                        else -> {
                            try {
                                showSnackbar(activity.binding.root, activity.getString(R.string.some_wrong_try_later))
                                return
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                                return
                            }
                        }
                    }
                } else {
                    // The tracked event carries activity.androidId and activity.urlParams under
                    // the OTP_api_success label, and it is sent before the code-entry step opens.
                    activity.trackCustomEvent(
                        "TutorialActivity", "Login_via_OTP",
                        CommonHelpers.concatTwo("login_via_otp, identification: ", activity.androidId),
                        "OTP_api_success",
                        CommonHelpers.concatTwo("testReferrerWithQuestionMark: ", activity.urlParams)
                    )
                    // Both Constants fields are process-wide. They are set before openOtpVerify,
                    // which receives the user id from the same response.
                    Constants.currentUserName = ""
                    Constants.currentPushToken = response.getOtpRequestId()
                    activity.openOtpVerify(response.getUserId())
                }
            }
            else -> {
                // A null token response is ignored, which leaves any previously stored token and
                // expiry in place.
                val response = t as GetTokenResponse?
                val logTag3 = TutorialActivity.TAG4
                if (response != null) {
                    // Token and expiry are written one after the other from the same response, so
                    // the stored expiry pairs with the stored token.
                    AppPref.putStringPref(activity, "otp_auth_token", response.getToken())
                    AppPref.putLongPref(activity, "otp_auth_token_expiry_timestamp", response.getExpiryTimestamp())
                }
            }
        }
    }
}
